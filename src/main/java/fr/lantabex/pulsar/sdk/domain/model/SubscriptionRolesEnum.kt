package fr.lantabex.pulsar.sdk.domain.model

/**
 * Types of roles within a subscription
 */
enum class SubscriptionRolesEnum(val code: String) {
    ADMIN("0"),
    USER("1"),
    MAIN_USER("2"),
    ADMIN_USER("3");

    companion object {
        /**
         * @param code The code of the role type.
         * @return The enum type of the role from the code.
         */
        fun getTypeFromCode(code: String?): SubscriptionRolesEnum? {
            // Returns null for a null code or any code other than "0" to "3"; matching is exact.
            return entries.find { it.code == code }
        }
    }
}
