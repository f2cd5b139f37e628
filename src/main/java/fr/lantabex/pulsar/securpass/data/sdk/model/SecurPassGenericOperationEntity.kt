/*
 * Immutable bundle of texts and flags that describe a generic operation: a title, label lines,
 * button captions, info-box content, messages for confirmed, expired or denied validation, and an
 * illustration. Every property defaults to an empty string or false, so callers set only the
 * fields they have. Other variants can be derived with copy().
 */
package fr.lantabex.pulsar.securpass.data.sdk.model

data class SecurPassGenericOperationEntity(
    val operationTitle: String = "",
    val labelGeneL2: String = "",
    val labelGeneL3: String = "",
    val labelGeneL4: String = "",
    val labelGeneL5: String = "",
    val textButtonValidation: String = "",
    val textButtonReject: String = "",
    val titleInfoBox: String = "",
    val textInfoBox: String = "",
    val textValidationConfirmed: String = "",
    val textValidationExpired: String = "",
    val textValidationDenied: String = "",
    val illustrationName: String = "",
    val showIllustration: Boolean = false,
    val removePhonePrefix: Boolean = false,
    val removeMailPrefix: Boolean = false,
    val removeMandatPrefix: Boolean = false,
    val showOriginOperation: Boolean = false,
    val subTitle: Boolean = false,
    val infoBox: Boolean = false,
    val descriptionNotAvailable: Boolean = false,
)
