/*
 * Drives the screen shown for an inactive digital box, which starts in ShowContent. A contact
 * click fetches the user info, then the person core id, then the agent's email, awaiting each Rx
 * call in turn. While that runs, the loader in ShowContent moves to Loading; it becomes Hide on
 * success or LoadingError if any step fails. On success the view model tracks an analytics event
 * and sends a GoToEmail effect with the agent's address and a composed body.
 */
package fr.lantabex.pulsar.digitalbox.ui.unsubscribed

import fr.lantabex.pulsar.digitalbox.R
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.domain.repository.agent.AgentBapiRepository
import fr.lantabex.pulsar.sdk.domain.repository.person.PersonBapiRepository
import fr.lantabex.pulsar.sdk.domain.repository.user.UserBapiRepository
import fr.lantabex.pulsar.sdk.ui.contact.contactEmailText
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.joinWithSeparator
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import kotlinx.coroutines.rx3.await

internal class DigitalBoxUnsubscribedViewModel(
    dispatcherProvider: DispatcherProvider,
    private val configuration: PulsarConfiguration,
    private val personRepository: PersonBapiRepository,
    private val userRepository: UserBapiRepository,
    private val agentRepository: AgentBapiRepository,
    private val tagManager: TagManager,
) : BaseViewModel<DigitalBoxUnsubscribedState, DigitalBoxUnsubscribedEffect>(
    dispatcherProvider = dispatcherProvider,
    initialState = DigitalBoxUnsubscribedState.ShowContent(),
) {

    // Email body: the localized text followed by the configured contact details, one per line
    private fun buildEmailBody() =
        joinWithSeparator("\n", stringFactoryOf(R.string.digital_box_contact_email_body), contactEmailText(configuration))

    private fun goToEmailApp(emailRecipient: String) = execute {
        sendEffect(
            DigitalBoxUnsubscribedEffect.GoToEmail(
                emailRecipient,
                buildEmailBody()
            )
        )
    }

    /**
     * Only a ShowContent state gets its actionLoader replaced. In any other state the update is
     * silently dropped, so callers cannot rely on the loader changing.
     */
    private suspend fun updateLoaderState(newLoaderState: DigitalBoxUnsubscribedActionLoader) {
        (state.value as? DigitalBoxUnsubscribedState.ShowContent)?.let {
            emitState(it.copy(actionLoader = newLoaderState))
        }
    }

    fun onContactClicked() {
        // Each fetch needs the previous result, so they cannot run in parallel. A failure at any
        // point skips the Hide, tracking and email steps and runs onError instead.
        execute(action = {
            updateLoaderState(DigitalBoxUnsubscribedActionLoader.Loading())
            val userInfo = userRepository.getUserInfo().await()
            val coreId = personRepository.getPersonCoreId(userInfo).await()
            val emailRecipient = agentRepository.getAgentEmail(coreId.coreId).await()
            updateLoaderState(DigitalBoxUnsubscribedActionLoader.Hide)
            tagManager.trackEvent("mesdocuments_application_clickevent_mesdocuments_digitalbox_servicenonactive")
            goToEmailApp(emailRecipient)
        }, onError = {
            updateLoaderState(DigitalBoxUnsubscribedActionLoader.LoadingError())
        })
    }
}
