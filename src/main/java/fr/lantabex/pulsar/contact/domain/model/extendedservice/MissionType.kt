package fr.lantabex.pulsar.contact.domain.model.extendedservice

/**
 * Mission types of the bank's extended services, by their BAPI code.
 */
enum class MissionType(val code: String) {
    PREMIUM("PREMIUM");

    companion object {
        fun fromCode(code: String): MissionType? = entries.firstOrNull { it.code == code }
    }
}
