package fr.lantabex.pulsar.comm.bapi.model

/** Sorting of a list answer. */
class SortBapi
