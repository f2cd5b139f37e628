/*
 * Error callback that ignores the Throwable it gets and goes back to the presenter's loading step
 * with the entries, medias and postal address captured at construction.
 */
package fr.lantabex.pulsar.profile.ui.main

import fr.lantabex.pulsar.profilesdk.ui.main.adapters.UserProfileEntry
import fr.lantabex.pulsar.profilesdk.ui.model.Media
import fr.lantabex.pulsar.profilesdk.ui.model.PostalAddress

/**
 * Class LoadContactInformationError.
 * @property presenter [UserProfilePresenter]
 */
internal class LoadContactInformationError(
    private val presenter: UserProfilePresenter,
    private val entries: List<UserProfileEntry>,
    private val medias: List<Media>,
    private val postalAddress: PostalAddress
) :
    Function1<Throwable, Unit> {

    /**
     * invoke
     *
     * @param throwable [Throwable]
     */
    override fun invoke(throwable: Throwable) {
        // The throwable is neither read nor logged, so every failure leads to the same loading
        // call with the constructor's values.
        presenter.processLoading(
            entries,
            medias,
            postalAddress
        )
    }
}
