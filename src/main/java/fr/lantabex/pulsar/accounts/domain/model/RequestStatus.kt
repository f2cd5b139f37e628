package fr.lantabex.pulsar.accounts.domain.model

/** Where a transaction download request stands, by its BAPI code. */
enum class RequestStatus(val code: String) {
    TO_PROCESS("TO_PROCESS"),
    PROCESSING("PROCESSING"),
    PROCESSED("PROCESSED"),
    FAILED("FAILED"),
    DOWNLOADED("DOWNLOADED"),
    DROPPED("DROPPED");

    companion object {
        /** Fails with NoSuchElementException on an unknown code. */
        fun fromCode(code: String?): RequestStatus = entries.first { it.code == code }
    }
}
