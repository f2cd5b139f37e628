package fr.lantabex.pulsar.comm.bapi.model.person

/** A postal address. */
class AddressBapi
