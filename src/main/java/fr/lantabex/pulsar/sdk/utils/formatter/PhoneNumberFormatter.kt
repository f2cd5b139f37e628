package fr.lantabex.pulsar.sdk.utils.formatter

/**
 * French phone numbers shown in pairs of digits: "06 12 34 56 78". Masked digits ("X") count as
 * digits.
 */
object PhoneNumberFormatter {

    private const val NATIONAL_LENGTH = 10

    /**
     * The number in pairs when it has the ten digits of a national number; otherwise as given.
     */
    fun format(phone: String): String {
        val digits = phone.filterNot { it == ' ' || it == '.' || it == '-' }
        return if (digits.length == NATIONAL_LENGTH) digits.chunked(2).joinToString(" ") else phone
    }

    fun getMaskFormatter(): MaskFormatter = MaskFormatter

    /**
     * Shows the masked digits of a number with another character.
     */
    object MaskFormatter {
        fun mask(phone: String, replacement: String): String = format(phone).replace("X", replacement)
    }
}
