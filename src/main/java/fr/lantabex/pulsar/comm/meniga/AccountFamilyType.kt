package fr.lantabex.pulsar.comm.meniga

/** Families of accounts, by their BAPI code. */
enum class AccountFamilyType(val code: String) {
    COMPTE_COURANT("COMPTE_COURANT"),
    EPARGNE_DISPONIBLE("EPARGNE_DISPONIBLE");

    companion object {
        /** The family of [code], null when it is none of these. */
        fun findByCode(code: String?): AccountFamilyType? = entries.firstOrNull { it.code == code }
    }
}
