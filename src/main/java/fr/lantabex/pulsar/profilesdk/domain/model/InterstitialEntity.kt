package fr.lantabex.pulsar.profilesdk.domain.model

import fr.lantabex.pulsar.comm.ria.model.profile.InterstitialDto

/**
 * The help interstitial's text as the server gives it; a missing title or message stays null.
 */
data class InterstitialEntity(
    val title: String?,
    val message: String?,
) {
    constructor(dto: InterstitialDto) : this(dto.title, dto.message)
}
