package fr.lantabex.pulsar.ui.widget.country

/**
 * Countries offered by the country code picker, with their international calling code.
 */
enum class CountryEnum(private val countryCode: String) {
    FRANCE("+33"),
    BELGIUM("+32"),
    LUXEMBOURG("+352"),
    MONACO("+377"),
    SWITZERLAND("+41"),
    GERMANY("+49"),
    SPAIN("+34"),
    ITALY("+39");

    fun getCountryCode(): String = countryCode
}
