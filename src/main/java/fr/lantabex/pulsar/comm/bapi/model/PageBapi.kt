package fr.lantabex.pulsar.comm.bapi.model

/** Paging of a list answer. */
class PageBapi
