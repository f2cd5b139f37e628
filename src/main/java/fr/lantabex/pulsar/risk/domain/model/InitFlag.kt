package fr.lantabex.pulsar.risk.domain.model

/**
 * A list of initialization flags that can be used to change default behavior of the
 * trusteer engine.
 *
 * @param code is the value that will be interpreted by the trusteer engine.
 */
enum class InitFlag(val code: Int) {
    /**
     * Zero sets no bit, so adding it to a set never changes the mask.
     */
    NO_OPT(0),

    MANUAL_BG_OPS(0x02),

    DELAYED_BG_OPS(0x04),

    SUPPRESS_LOGS(0x08),

    AVOID_UPLOAD_IN_MOBILE_DATA(0x10),

    EXTRA_DRA_DATA(0x20),

    NO_SERVICE(0x40)
}
