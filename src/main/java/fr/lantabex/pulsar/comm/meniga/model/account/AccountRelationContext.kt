package fr.lantabex.pulsar.comm.meniga.model.account

/** The area an account is seen in: the private one or the professional one. */
enum class AccountRelationContext(val code: String) {
    PRIVATE("PART"),
    PROFESSIONAL("PRO");

    companion object {
        fun getCode(isPro: Boolean): String = (if (isPro) PROFESSIONAL else PRIVATE).code
    }
}
