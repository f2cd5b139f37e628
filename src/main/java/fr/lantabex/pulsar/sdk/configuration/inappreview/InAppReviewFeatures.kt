package fr.lantabex.pulsar.sdk.configuration.inappreview

import fr.lantabex.pulsar.sdk.configuration.ConfigurationKey

/**
 * Tags used to configure in-app review.
 *
 * @param paramKey - key to match configuration block
 */
enum class InAppReviewFeatures(private val paramKey: String?) : ConfigurationKey {

    /**
     * Tag indicating global switch for in-app review feature state.
     */
    GLOBAL("General/InAppReview"),

    /**
     * Tag indicating if in-app review include logout action.
     */
    LOGOUT("UserAccess/InAppReview"),

    /**
     * Tag indicating if in-app review include transfer action.
     */
    TRANSFER("Transfer/InAppReview"),

    /**
     * Tag indicating current minimum API level available for in-app review
     */
    MINIMUM_API("General/ActivationNoteApiMin");

    /**
     * Paths take the form Section/Entry; GLOBAL and MINIMUM_API both read from the General
     * section.
     */
    override fun getParamKey(): String? = paramKey
}
