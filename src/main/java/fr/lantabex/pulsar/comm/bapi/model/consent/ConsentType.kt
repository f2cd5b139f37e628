package fr.lantabex.pulsar.comm.bapi.model.consent

/** The data-protection consents the user is asked for. */
enum class ConsentType {
    RGPD_PAYMENT,
    RGPD_RECEIPTS
}
