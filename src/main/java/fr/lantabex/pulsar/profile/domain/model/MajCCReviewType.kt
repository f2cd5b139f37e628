package fr.lantabex.pulsar.profile.domain.model

/** Which customer-file review an interstitial asks for: the sole trader's, or a targeted one. */
enum class MajCCReviewType {
    REVIEW_EI,
    REVIEW_CC_CIBLE
}
