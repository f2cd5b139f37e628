/*
 * Drives a paced chat display for one assistance conversation tied to anchorId. sendMessage shows
 * the user's text with a loading entry, fetches answers from the repository into a queue, and
 * reveals the first one. Each revealed entry carries this view model as its animation callback, so
 * onAnimationEnd advances to the next queued answer after its display delay. When the queue runs
 * out, the input-enabled state is emitted from the answers and the queue is reset. Link taps
 * become navigation effects with analytics events.
 */
package fr.lantabex.pulsar.assistance.ui.discussion

import fr.lantabex.pulsar.assistance.R
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import fr.lantabex.pulsar.assistance.domain.model.Action
import fr.lantabex.pulsar.assistance.domain.model.ActionType
import fr.lantabex.pulsar.assistance.domain.model.ActivityFormatType
import fr.lantabex.pulsar.assistance.domain.model.AuthorType
import fr.lantabex.pulsar.assistance.domain.model.Conversation
import fr.lantabex.pulsar.assistance.domain.repository.AssistanceRepository
import fr.lantabex.pulsar.assistance.ui.util.SpannableHelper
import fr.lantabex.pulsar.sdk.ui.controller.navigation.DeepLinkHandler
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.mvi.Empty
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.toTagValue
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.ui.utils.OnAnimationCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.rx3.await
import java.util.Locale

internal class DiscussionViewModel(
    dispatcherProvider: DispatcherProvider,
    private val assistanceRepository: AssistanceRepository,
    private val spannableHelper: SpannableHelper,
    private val deepLinkHandler: DeepLinkHandler,
    private val anchorId: String,
    private val tagManager: TagManager,
) : BaseViewModel<DiscussionState, DiscussionEffect>(
    dispatcherProvider = dispatcherProvider,
    initialState = Empty
), OnAnimationCallback {

    /**
     * currentIndex points into conversations. sendMessage appends to the list, onAnimationEnd
     * advances the index, and the two are reset together only after the last entry. currentEntry
     * needs currentIndex to be a valid index.
     */
    private var currentIndex: Int = 0
    private var conversations: ArrayList<Conversation> = arrayListOf()

    private fun Conversation.convertToEntry(): DiscussionEntry {
        return if (actions.isEmpty()) {
            DiscussionEntry.Message(content.toStringFactory(), author)
        } else {
            val mainText = spannableHelper.formatHtml(content).toStringFactory()
            // The footer shows only when no action is a REPLY. For example, [FEATURE_LINK] gets
            // the footer, while [REPLY, FEATURE_LINK] gets null.
            val footerText = if (actions.any { it.actionType == ActionType.REPLY }) null else stringFactoryOf(R.string.assistance_discussion_action_footer)
            DiscussionEntry.ActionItem(mainText, footerText, actions)
        }
    }

    private fun Conversation.convertToEvaluationEntry(): DiscussionEntry {
        val stringFactory = spannableHelper.formatHtml(content).toStringFactory()
        return DiscussionEntry.Evaluation(
            content = stringFactory,
            activityId = activityId,
            actions = actions
        )
    }

    private fun Conversation.convertToAiDisclaimerEntry(): DiscussionEntry {
        val mainText = spannableHelper.formatHtml(content)
        return DiscussionEntry.Mention(mainText)
    }

    private fun Conversation.convertToRelatedArticleEntry(): DiscussionEntry {
        return DiscussionEntry.RelatedArticle(contents = sources)
    }

    /**
     * The when is used as an expression, so it must cover every activity format. A new format
     * needs a branch here before this compiles.
     */
    private fun currentEntry(): DiscussionEntry =
        with(conversations[currentIndex]) {
            when (activityFormat) {
                ActivityFormatType.DEFAULT -> convertToEntry()
                ActivityFormatType.SATISFACTION -> convertToEvaluationEntry()
                ActivityFormatType.AI_DISCLAIMER -> convertToAiDisclaimerEntry()
                ActivityFormatType.LINKED_ARTICLES -> convertToRelatedArticleEntry()
            }
        }

    /**
     * When content is null, the list starts with the user's message.
     */
    private fun buildMessageList(content: StringFactory?, messageCopy: String) =
        listOfNotNull(
            content?.let { DiscussionEntry.Message(it, AuthorType.ASSISTANT) },
            DiscussionEntry.Message(messageCopy.toStringFactory(), AuthorType.USER),
            DiscussionEntry.Loading
        )

    /**
     * A request is made only when both action and its feedBackValue are non-null. The value is
     * parsed with toInt, and the empty onError means a failure emits no error state.
     */
    private fun shouldSendFeedBack(action: Action?) {
        execute(
            action = {
                action?.feedBackValue?.let {
                    assistanceRepository.getConversationPage(anchorId, it.toInt()).await()
                }
            },
            onError = { }
        )
    }

    private suspend fun updateInputEnabled(isInputEnabled: Boolean) {
        emitState(
            DiscussionState.AddContent(
                isInputEnabled = isInputEnabled
            )
        )
    }

    private suspend fun updateMessage(
        shouldRemoveLoadingMessage: Boolean
    ) {
        val conversation = conversations[currentIndex]
        // activityDisplayTimeout is multiplied by 1000 before delay. A timeout of 3 waits 3000 ms.
        // A timeout of 0 waits nothing at index 0, and waits 2000 ms at index 2 for a DEFAULT
        // entry.
        val timeout = conversation.activityDisplayTimeout
        // Follow-up entries without their own timeout still wait 2 seconds, except AI disclaimers.
        val waitingTime =
            if (timeout == 0L && currentIndex != 0 && conversation.activityFormat != ActivityFormatType.AI_DISCLAIMER)
                2_000L
            else
                timeout * 1000
        delay(waitingTime)
        // sendMessage passes true so the first answer replaces its Loading entry. onAnimationEnd
        // passes false so later answers are appended.
        emitState(
            DiscussionState.AddContent(
                entry = currentEntry(),
                shouldDeleteLastMessage = shouldRemoveLoadingMessage,
                animationCallback = this
            )
        )
    }

    fun clearConversation() {
        // Only the repository is touched here; currentIndex and the queued conversations keep
        // their values.
        assistanceRepository.evictConversation(anchorId)
    }

    fun navigateToDeeplinkOrWebView(title: String, url: String) {
        execute {
            when {
                // An empty url matches neither branch, so nothing is tracked or sent.
                url.isNotEmpty() && deepLinkHandler.canHandle(url) -> {
                    // The title is lowercased with Locale.ROOT only for the deep-link tag. The
                    // content branch tags the title as given.
                    with(title.lowercase(Locale.ROOT)) {
                        tagManager.trackEvent(
                            eventName = "assistantIA_application_Clickevent_assistantIA_chat_decrochagefonctionnalite",
                            "typeDecrochage" to "decrochage fonctionnalite : ${this.toTagValue()}"
                        )
                    }
                    sendEffect(DiscussionEffect.NavigateToProductWithDeeplink(title, url))
                }

                url.isNotEmpty() && !deepLinkHandler.canHandle(url) -> {
                    tagManager.trackEvent(
                        eventName = "assistantIA_application_Clickevent_assistantIA_chat_decrochagecontenu",
                        "typeDecrochage" to "decrochage contenu : ${title.toTagValue()}"
                    )
                    sendEffect(DiscussionEffect.NavigateToProductWithUrl(title, url))
                }
            }
        }
    }

    /**
     * content is forwarded so the reply list starts with the assistant message being answered.
     * shouldDeleteLastMessage removes the last shown entry first. Action types other than
     * FEATURE_LINK and REPLY do nothing.
     */
    fun handleAction(action: Action, content: StringFactory) {
        when (action.actionType) {
            ActionType.FEATURE_LINK -> navigateToDeeplinkOrWebView(action.label, action.actionUrl)
            ActionType.REPLY -> sendMessage(
                message = action.actionValue,
                shouldDeleteLastMessage = true,
                content = content
            )

            else -> Unit
        }
    }

    fun trackPageLoad() {
        execute {
            tagManager.trackEvent("assistantIA_application_Pageload_assistantIA_chat")
        }
    }

    fun sendMessage(
        message: String,
        shouldDeleteLastMessage: Boolean,
        shouldSendFeedBack: Boolean = false,
        action: Action? = null,
        content: StringFactory? = null
    ) {
        execute(
            action = {
                val messageCopy = message.trim()
                val messageList = buildMessageList(content, messageCopy)
                emitState(DiscussionState.Loading(messageList, shouldDeleteLastMessage))

                if (shouldSendFeedBack) this@DiscussionViewModel.shouldSendFeedBack(action)

                conversations.addAll(
                    assistanceRepository
                        .getConversationAnswers(anchorId, messageCopy)
                        .toSet()
                        .filter { it.content != messageCopy }
                )

                updateMessage(true)
            },
            onError = { exception ->
                tagManager.trackError(
                    actionName = "assistantIA_application_Pageload_assistantIA_erreur",
                    error = exception
                )
                val newContent = DiscussionEntry.Error
                emitState(
                    DiscussionState.AddContent(
                        entry = newContent,
                        shouldDeleteLastMessage = true,
                        animationCallback = this@DiscussionViewModel
                    )
                )
            }
        )
    }

    /**
     * Example with three answers: sendMessage shows index 0. Each animation end moves the index to
     * 1, then 2, then 3. At 3 it exceeds lastIndex 2, so input is enabled if any answer has
     * enableQueryInput, and the queue is cleared.
     */
    override fun onAnimationEnd() {
        execute {
            currentIndex++
            if (currentIndex <= conversations.lastIndex) {
                updateMessage(false)
            } else {
                val enableQueryInput = conversations.any { it.enableQueryInput }
                updateInputEnabled(enableQueryInput)
                currentIndex = 0
                conversations.clear()
            }
        }
    }

}
