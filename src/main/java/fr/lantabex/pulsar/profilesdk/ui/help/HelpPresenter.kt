/*
 * Loads the help interstitial from the repository and drives the help view with it. The loader
 * shows first, then either the content appears or, on failure, the default screen opens and the
 * view closes. A title or message that is missing falls back to a string resource. Both outcomes
 * mark the interstitial as displayed unless isFromMajco is true, and each outcome sends its own
 * analytics event.
 */
package fr.lantabex.pulsar.profilesdk.ui.help

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.profilesdk.R
import fr.lantabex.pulsar.profilesdk.domain.model.InterstitialEntity
import fr.lantabex.pulsar.profilesdk.domain.repository.ProfileBapiRepository
import fr.lantabex.pulsar.profilesdk.domain.usecase.ProfileSdkUseCase
import fr.lantabex.pulsar.sdk.ui.AbstractPresenter
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.scheduler.SchedulerProvider
import timber.log.Timber

/**
 * HelpPresenter
 *
 * @property repository [ProfileBapiRepository]
 * @property useCase [ProfileSdkUseCase]
 * @property tagManager [TagManager]
 *
 * @param scheduler [SchedulerProvider]
 */
class HelpPresenter(
    scheduler: SchedulerProvider,
    private val repository: ProfileBapiRepository,
    private val useCase: ProfileSdkUseCase,
    private val tagManager: TagManager
) : AbstractPresenter<HelpContract.View>(scheduler), HelpContract.Presenter {

    /**
     * Returns [entry] as a [StringFactory], or the [defaultValue] string resource when it is null or empty.
     */
    fun stringFactoryOrDefault(entry: String?, defaultValue: Int): StringFactory {
        // A null title therefore becomes R.string.help_default_title, while a blank but non-empty
        // string such as a single space is kept as given.
        return if (!entry.isNullOrEmpty()) entry.toStringFactory() else stringFactoryOf(defaultValue)
    }

    /**
     * loadInterstitial
     * @see fr.lantabex.pulsar.profilesdk.ui.help.HelpContract.Presenter.loadInterstitial
     * @param isFromMajco [Boolean]
     */
    override fun loadInterstitial(isFromMajco: Boolean) {
        // The loader is shown before the request starts so that it is visible while waiting. On
        // success, displayContent hides it again.
        view().showLoader()

        // execute is inherited from AbstractPresenter, which is given the scheduler; the outcome
        // of the request decides whether the success block or the error block below runs.
        repository.getInterstitial()
            .execute(
                onSuccess = { interstitialEntity: InterstitialEntity ->
                    view().displayContent(
                        title = stringFactoryOrDefault(interstitialEntity.title, R.string.help_default_title),
                        message = stringFactoryOrDefault(interstitialEntity.message, R.string.help_default_message)
                    )

                    if (!isFromMajco) {
                        // This call is skipped when isFromMajco is true, and the same check guards
                        // the error path.
                        useCase.markInterstitialDisplayed()
                    }

                    tagManager.trackEvent("accueil_application_Pageload_changementdenumeromobile")
                },
                onError = { error ->
                    view().openDefaultScreen()

                    if (!isFromMajco) {
                        // A failed load is also recorded as displayed. The default screen is
                        // opened before this call, and the view closes only after the error has
                        // been tracked and logged.
                        useCase.markInterstitialDisplayed()
                    }

                    tagManager.trackEvent("accueil_application_Pageload_changementdenumeromobileerreur")

                    Timber.e(error)

                    view().close()
                }
            )
    }
}
