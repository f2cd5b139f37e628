package fr.lantabex.pulsar.risk.domain.model

/**
 * The result of an operation.
 *
 * In case the code is known by the client, the [code] association will be returned.
 * Otherwise it will be [UNKNOWN_ERROR]
 */
enum class ResultCode(val code: Int) {
    SUCCESS(0),
    GENERAL_ERROR(-1),
    INTERNAL_ERROR(-2),
    WRONG_ARGUMENTS(-3),
    DRA_ITEM_NOT_FOUND(-4),
    NO_POLLING(-5),
    TIMEOUT(-6),
    NOT_INITIALIZED(-7),
    UNAUTHORIZED(-8),
    ALREADY_INITIALIZED(-9),
    ARCH_NOT_SUPPORTED(-10),
    INTERNAL_EXCEPTION(-11),
    INCORRECT_SETUP(-12),
    INSUFFICIENT_PERMISSIONS(-13),
    MISSING_PERMISSIONS_IN_FOLDER(-14),
    DISABLED_BY_CONFIGURATION(-15),
    NETWORK_ERROR(-16),
    CONNECTION_INTERNAL_TIMEOUT(-17),
    PINPOINT_CERTIFICATE_PROBLEM(-18),
    INVALID_CONFIGURATION(-19),
    /**
     * Int.MIN_VALUE sits far below the listed codes, so it cannot clash with any of them.
     */
    UNKNOWN_ERROR(Int.MIN_VALUE);

    /**
     * Shows both name and numeric code, for example "TIMEOUT (-6)".
     */
    override fun toString(): String {
        return "$name ($code)"
    }
}
