/*
 * Maps an exception raised while ordering a checkbook to the title, details, illustration and
 * retry flag shown for the error, and tracks an analytics event along the way. fromException
 * checks for a forbidden error first, which gets a dedicated message and a not-eligible page
 * event. Any other exception goes through buildErrorInformation, which logs an error event with
 * the exception message. It then prefers a displayable BAPI message, then the shared retryable
 * default, and otherwise returns a CheckbookErrorEffectInformation built with its defaults.
 */
package fr.lantabex.pulsar.checkbook.ui.common

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.checkbook.R
import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import fr.lantabex.pulsar.comm.bapi.error.isGlobalBapiExceptionAndHasToBeDisplayed
import fr.lantabex.pulsar.sdk.ui.error.isForbiddenError
import fr.lantabex.pulsar.sdk.ui.error.isRetryableError
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager

fun Exception.fromException(tagManager: TagManager): CheckbookErrorEffectInformation =
    if (isForbiddenError(this)) {
        tagManager.trackEvent("moyensdepaiement_application_Pageload_moyensdepaiement_cheques_nouvellecommande_noneligible")
        CheckbookErrorEffectInformation(
            title = stringFactoryOf(R.string.csc_error_order_forbidden_title),
            details = stringFactoryOf(R.string.csc_error_order_forbidden_subtitle),
            illustration = R.drawable.common_ic_error_attention_circle
        )
    } else buildErrorInformation(tagManager)

/**
 * Generic error shown for retryable failures; it offers a retry.
 */
val defaultInformation = CheckbookErrorEffectInformation(
    title = stringFactoryOf(R.string.csc_error_common_title),
    details = stringFactoryOf(R.string.csc_error_common_subtitle),
    illustration = R.drawable.common_ic_error_oups,
    retry = true
)

private fun Exception.buildErrorInformation(tagManager: TagManager): CheckbookErrorEffectInformation {
    // A null message is tracked as an empty string, so the error event is sent for every
    // non-forbidden exception.
    trackError(tagManager, this.message ?: "")
    return when {
        // Order matters: a displayable BAPI error takes precedence over the generic retryable one.
        this is BAPIException && isGlobalBapiExceptionAndHasToBeDisplayed(this) -> fromBapiException()
        isRetryableError(this) -> defaultInformation
        else -> CheckbookErrorEffectInformation()
    }
}

private fun trackError(tagManager: TagManager, error: String) {
    tagManager.trackEvent(
        "moyensdepaiement_application_Pageload_moyensdepaiement_cheques_nouvellecommande_erreur",
        "typeErreur" to error
    )
}

private fun BAPIException.fromBapiException() =
    CheckbookErrorEffectInformation(
        title = if (message.isNotEmpty()) message.toStringFactory() else stringFactoryOf(R.string.csc_error_common_title),
        details = if (additionalMessage.isNullOrEmpty().not()) (additionalMessage ?: "").toStringFactory()
        else stringFactoryOf(R.string.csc_error_bapi_subtitle),
        illustration = R.drawable.common_ic_error_oups
    )
