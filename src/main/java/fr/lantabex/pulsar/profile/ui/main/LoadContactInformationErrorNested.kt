/*
 * Error callback that discards the Throwable it receives and calls the presenter's loading step
 * with the entries, medias and postal address it was built with.
 */
package fr.lantabex.pulsar.profile.ui.main

import fr.lantabex.pulsar.profilesdk.ui.main.adapters.UserProfileEntry
import fr.lantabex.pulsar.profilesdk.ui.model.Media
import fr.lantabex.pulsar.profilesdk.ui.model.PostalAddress

/**
 * Class LoadContactInformationErrorNested.
 * @property presenter [UserProfilePresenter]
 */
internal class LoadContactInformationErrorNested(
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
        // Every failure is handled alike: the error is not inspected, and loading goes on with the
        // values from the constructor.
        presenter.processLoading(
            entries,
            medias,
            postalAddress
        )
    }
}
