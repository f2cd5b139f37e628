/*
 * Keeps the callbacks of the latest Trust authenticate response and derives values from them.
 * applyAuthenticateJson must run first: it stores the response, picks out the password,
 * confirmation and metadata callbacks, and finds where each option sits in the confirmation's
 * options list. The getters then read the phone number, mail address, digit range and
 * authentication id from the metadata callback. The build methods copy the confirmation callback
 * with a chosen option index as its input. Until the first apply, the fields hold
 * default-constructed callbacks and the indices hold the enum ordinals.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.trust

import fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.TrustAuthenticateJson
import fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.TrustPasswordCallback
import fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.confirmation.TrustConfirmationCallback
import fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.confirmation.TrustConfirmationOptionsOutput
import fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.confirmation.TrustIntInput
import fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.metadata.TrustMetadataCallback

internal class TrustCallbackManager {
    var passwordCallback = TrustPasswordCallback()
        private set

    var confirmationCallback = TrustConfirmationCallback()
        private set

    var metadataCallback = TrustMetadataCallback()
        private set

    var authenticateJson = TrustAuthenticateJson()
        private set

    private var validateIndex = TrustOption.VALIDATE.ordinal

    /**
     * Starts as the ordinal (1) and becomes the position of "cancel" in the server's list once
     * apply runs.
     */
    private var cancelIndex = TrustOption.CANCEL.ordinal

    /**
     * Can stay -1 after apply when the list lacks "fallback" and the metadata does not flag a
     * fallback, because no error is raised in that case.
     */
    private var fallbackIndex = TrustOption.FALLBACK.ordinal

    /**
     * Copies the confirmation callback with one int input holding the cancel index, named after
     * its first existing input, or with an empty name when there is none.
     */
    fun buildCancelConfirmation() = confirmationCallback.copy(
        input = listOf(
            TrustIntInput(
                name = confirmationCallback.input?.firstOrNull()?.name.orEmpty(),
                value = cancelIndex
            )
        )
    )

    /**
     * Works like buildCancelConfirmation but sends fallbackIndex, which may be -1 (see
     * fallbackIndex).
     */
    fun buildFallbackConfirmation() = confirmationCallback.copy(
        input = listOf(
            TrustIntInput(
                name = confirmationCallback.input?.firstOrNull()?.name.orEmpty(),
                value = fallbackIndex
            )
        )
    )

    val authenticationId: String
        get() = metadataCallback.output?.firstOrNull()?.value?.phase?.authenticationId.orEmpty()

    fun findFactor(json: TrustAuthenticateJson) = findMetadataCallback(json)?.firstFactor

    val mailAddress: String
        get() = metadataCallback.firstFactor?.mailAddress.orEmpty()

    val factorSizes: Pair<Int, Int>
        get() {
            // Each bound falls back to DEFAULT_DIGITS on its own, so a factor giving only minSize
            // 6 yields (6, 8).
            val minSize = metadataCallback.firstFactor?.minSize ?: DEFAULT_DIGITS
            val maxSize = metadataCallback.firstFactor?.maxSize ?: DEFAULT_DIGITS

            return minSize to maxSize
        }

    val phoneNumber: String
        get() = metadataCallback.firstFactor?.phoneNumber.orEmpty()

    private fun findMetadataCallback(json: TrustAuthenticateJson) =
        json.callbacks
            ?.filterIsInstance<TrustMetadataCallback>()
            ?.firstOrNull()

    fun applyAuthenticateJson(trustAuthenticateJson: TrustAuthenticateJson) {
        authenticateJson = trustAuthenticateJson
        // Each lookup takes the first callback of its type and throws if none exists.
        // authenticateJson is assigned before these lookups, so a failed apply leaves the new
        // response stored next to the earlier callbacks.
        passwordCallback = authenticateJson.callbacks
            ?.filterIsInstance<TrustPasswordCallback>()
            ?.firstOrNull()
            ?: throw IllegalStateException("No password callback")
        confirmationCallback = authenticateJson.callbacks
            ?.filterIsInstance<TrustConfirmationCallback>()
            ?.firstOrNull()
            ?: throw IllegalStateException("No confirmation callback")
        metadataCallback = findMetadataCallback(authenticateJson)
            ?: throw IllegalStateException("No metadata callback")
        // The cast is to a nullable type. With no "options" output, list is null and the validate
        // and cancel lookups below throw.
        val options = confirmationCallback
            .output
            ?.firstOrNull {
                it?.name == "options"
            } as TrustConfirmationOptionsOutput?
        val list = options?.value
        validateIndex = indexOfOption(TrustOption.VALIDATE, "No validate option", list)
        cancelIndex = indexOfOption(TrustOption.CANCEL, "No cancel option", list)
        // This must follow the metadataCallback assignment, because fallbackErrorMessage reads its
        // isFallback flag.
        fallbackIndex = indexOfOption(TrustOption.FALLBACK, fallbackErrorMessage(), list)
    }

    private fun indexOfOption(type: TrustOption, error: String?, list: List<String>?): Int {
        // A null list counts as not found. For example, the list [validate, cancel] gives 0 for
        // validate, 1 for cancel and -1 for fallback.
        val index = list?.indexOf(type.type) ?: -1
        if (index == -1 && error != null) {
            throw IllegalStateException(error)
        }
        return index
    }

    /**
     * Asks for the fallback option only when the metadata flags a fallback; returning null lets a
     * missing option pass.
     */
    private fun fallbackErrorMessage(): String? = if (metadataCallback.isFallback) {
        "No fallback option"
    } else {
        null
    }

    internal companion object {
        /**
         * Default number of digits required for authentication.
         */
        const val DEFAULT_DIGITS = 8
    }
}
