package fr.lantabex.pulsar.sdk.utils.extension.kotlin

/**
 * The ISO 3166 region code ("FR") of an international calling code ("+33") of the country
 * picker's countries, or null for another code.
 */
fun toCountryIso(countryCode: String): String? = when (countryCode) {
    "+33" -> "FR"
    "+32" -> "BE"
    "+352" -> "LU"
    "+377" -> "MC"
    "+41" -> "CH"
    "+49" -> "DE"
    "+34" -> "ES"
    "+39" -> "IT"
    else -> null
}
