package fr.lantabex.pulsar.comm.meniga.services

/** The granularity of an operation, by its BAPI code: incoming (IN), debit (XT) or credit (ST) detail. */
enum class GranularityCode(val code: String) {
    IN("IN"),
    XT("XT"),
    ST("ST")
}
