package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.sdk.configuration.TechnicalKey

/** The cards technical parameters (document URL keys), each read under its configuration path. */
enum class CardParams(private val paramKey: String?) : TechnicalKey {
    CARD_ECB_EULA("urlKeys/cguECardUrlKey"),
    CARD_GOOGLE_PAY_RGPD("urlKeys/googlePayRgpdUrlKey");

    override fun getParamKey(): String? = paramKey
}
