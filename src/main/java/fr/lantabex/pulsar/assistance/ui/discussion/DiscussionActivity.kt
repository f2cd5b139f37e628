/*
 * Runs a chat-style discussion screen. A view model receives user text, button actions and
 * evaluations, and its states are drawn as rows of a generic RecyclerView adapter.
 * onCreateComplete first sets the layout and starts observing states and effects. It then wires
 * the input widgets and sends the initial message from the intent. Each state appends rows built
 * by createItemAdapter, and can first drop the last row. Effects leave the screen through a deep
 * link or open a web view. Both intent extras must be present: the lazy properties that read them
 * throw when first used.
 */
package fr.lantabex.pulsar.assistance.ui.discussion

import android.os.Build
import fr.lantabex.pulsar.sdk.ui.mvi.GenericError
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.addTextChangedListener
import fr.lantabex.pulsar.assistance.R
import fr.lantabex.pulsar.assistance.databinding.DiscussionActivityBinding
import fr.lantabex.pulsar.assistance.ui.discussion.adapter.ButtonTextItemAdapter
import fr.lantabex.pulsar.assistance.ui.discussion.adapter.ErrorItemAdapter
import fr.lantabex.pulsar.assistance.ui.discussion.adapter.MentionItemAdapter
import fr.lantabex.pulsar.assistance.ui.discussion.adapter.MessageEvaluationItemAdapter
import fr.lantabex.pulsar.assistance.ui.discussion.adapter.MessageRelatedArticleItemAdapter
import fr.lantabex.pulsar.assistance.ui.discussion.adapter.MessageTextItemAdapter
import fr.lantabex.pulsar.assistance.ui.discussion.adapter.ThreeDotsLoadingItemAdapter
import fr.lantabex.pulsar.comm.errors.MissingDeepLinkException
import fr.lantabex.pulsar.sdk.ui.controller.navigation.DeepLinkNavigationProvider
import fr.lantabex.pulsar.sdk.ui.controller.navigation.openWebView
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.ui.webview.WebViewType
import fr.lantabex.pulsar.sdk.utils.extension.android.hideKeyboard
import fr.lantabex.pulsar.sdk.utils.extension.android.showKeyboard
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orFalse
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.utils.OnAnimationCallback
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DiscussionActivity : MviActivity() {

    /**
     * Inflated on first access with no synchronization, so it must only be read on the main
     * thread; onCreateComplete reads it first through setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { DiscussionActivityBinding.inflate(layoutInflater) }

    /**
     * The view model is built with anchorAssistance as a parameter, so creating it reads that
     * extra and fails if the extra is absent.
     */
    private val viewModel: DiscussionViewModel by viewModel { parametersOf(anchorAssistance) }

    private val adapter: GenericRecyclerViewAdapter<ItemAdapter<*>> = GenericRecyclerViewAdapter()

    /**
     * Picks the typed Bundle lookup on API 33 and above, and otherwise an untyped get with a safe
     * cast. A missing or non-String value on older versions gives null, and checkNotNull turns
     * that into an IllegalStateException.
     */
    private val anchorAssistance: String by lazy {
        val key = "EXTRA_ANCHOR_ASSISTANCE"
        val extras = intent?.extras
        val value = if (Build.VERSION.SDK_INT >= 33) {
            extras?.getParcelable(key, String::class.java)
        } else {
            extras?.get(key) as? String
        }
        checkNotNull(value) { "Missing intent parameter for key: $key" }
    }

    /**
     * Same lookup as anchorAssistance; it is first read when the opening message is sent at the
     * end of onCreateComplete.
     */
    private val initialMessage: String by lazy {
        val key = "EXTRA_CHAT_FIRST_MESSAGE"
        val extras = intent?.extras
        val value = if (Build.VERSION.SDK_INT >= 33) {
            extras?.getParcelable(key, String::class.java)
        } else {
            extras?.get(key) as? String
        }
        checkNotNull(value) { "Missing intent parameter for key: $key" }
    }

    private val deepLinkNavigationProvider: DeepLinkNavigationProvider by inject()

    /**
     * The when has no else branch, so every DiscussionEntry subtype needs a row type here.
     * Interactive rows get view-model methods as callbacks. Error and Loading rows get no
     * animation callback.
     */
    private fun createItemAdapter(
        item: DiscussionEntry,
        animationCallback: OnAnimationCallback?,
    ): ItemAdapter<*> =
        when (item) {
            is DiscussionEntry.Message ->
                MessageTextItemAdapter(item, animationCallback)

            is DiscussionEntry.Mention ->
                MentionItemAdapter(item, animationCallback)

            is DiscussionEntry.RelatedArticle ->
                MessageRelatedArticleItemAdapter(item, viewModel::navigateToDeeplinkOrWebView, animationCallback)

            is DiscussionEntry.ActionItem ->
                ButtonTextItemAdapter(item, viewModel::handleAction, animationCallback)

            is DiscussionEntry.Evaluation ->
                MessageEvaluationItemAdapter(item, viewModel::sendMessage, animationCallback)

            is DiscussionEntry.Error ->
                ErrorItemAdapter(item)

            is DiscussionEntry.Loading ->
                ThreeDotsLoadingItemAdapter(item)
        }

    private fun initUi(binding: DiscussionActivityBinding) = with(binding) {
        // INVISIBLE, not GONE, keeps the attach button's and divider's space, so the input field
        // does not resize while typing.
        messageInput.addTextChangedListener(
            afterTextChanged = { text ->
                val isTextEmpty = text.toString().isEmpty()
                attachButton.visibility = if (isTextEmpty) View.INVISIBLE else View.VISIBLE
                divider.visibility = if (isTextEmpty) View.INVISIBLE else View.VISIBLE
            },
        )

        // The button bound as backButton sends the typed text; it does not navigate back.
        backButton.setOnClickListener {
            sendTypedMessage()
        }

        messageInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendTypedMessage()
            }
            // Returns true for every IME action, so actions other than send are consumed and do
            // nothing.
            return@setOnEditorActionListener true
        }

        // Clearing the text also fires the watcher above, which hides this button and the divider
        // again.
        attachButton.setOnClickListener {
            messageInput.text?.clear()
        }

        messageList.adapter = adapter
    }

    private fun sendTypedMessage() = with(binding) {
        when {
            // Whitespace-only text shows an inline error and sends nothing.
            messageInput.text?.trim()?.isEmpty().orFalse() -> {
                messageInput.error = getString(R.string.discussion_empty_message_error)
            }
            else -> {
                messageInput.clearFocus()
                hideKeyboard(root)
                // shouldDeleteLastMessage is false, so a user message is appended and no existing
                // row is removed.
                viewModel.sendMessage(messageInput.text?.trim().toString(), shouldDeleteLastMessage = false)
            }
        }
    }

    private fun renderAddContent(item: DiscussionState.AddContent) {
        // Removal happens before the append, so the new entry takes the place of the current last
        // row.
        if (item.shouldDeleteLastMessage) adapter.removeLastItem()
        item.entry?.let { entry ->
            adapter.addItem(createItemAdapter(entry, item.animationCallback))
        }
        // GONE removes the input area from layout whenever the state disables input.
        binding.inputContainer.visibility = if (item.isInputEnabled) View.VISIBLE else View.GONE
        if (item.isInputEnabled) with(binding) {
            messageInput.requestFocus()
            showKeyboard()
        }
        // Reinstalled on every render. Returning false lets the list still handle the touch, so
        // scrolling works while the keyboard is hidden.
        binding.messageList.setOnTouchListener { _, _ ->
            hideKeyboard(binding.root)
            return@setOnTouchListener false
        }
        binding.messageList.smoothScrollToPosition(adapter.items.lastIndex)
        // Drops cached row views, so rows shown later are created fresh instead of reusing earlier
        // views.
        binding.messageList.recycledViewPool.clear()
    }

    override fun onDestroy() {
        // onDestroy also runs when the activity is recreated, so the conversation is cleared even
        // when the view model survives.
        viewModel.clearConversation()
        super.onDestroy()
    }

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(true, true)

        // observe viewmodel's state
        observeState(viewModel) { state ->
            when (state) {
                is DiscussionState.AddContent -> renderAddContent(state)
                is DiscussionState.Loading -> {
                    // A batch of rows is added with no animation callbacks, and the list jumps to
                    // the end instead of scrolling smoothly. Input is hidden and its text cleared
                    // while loading.
                    if (state.shouldDeleteLastMessage) {
                        adapter.removeLastItem()
                    }
                    adapter.addItems(state.entries.map { createItemAdapter(it, null) })
                    binding.messageList.scrollToPosition(adapter.items.lastIndex)
                    binding.inputContainer.visibility = View.GONE
                    binding.messageInput.text?.clear()
                }
            }
        }
        observeEffect(viewModel) { effect ->
            when (effect) {
                is DiscussionEffect.NavigateToProductWithDeeplink -> {
                    // The screen finishes only if the fallback has not reset this flag by the time
                    // handleDeepLink returns. On failure, the generic error is shown and the
                    // screen stays open.
                    var deeplinkExecuted = true
                    deepLinkNavigationProvider.handleDeepLink(
                        pulsarConf = getPulsarConfiguration(),
                        activity = this,
                        deepLink = effect.deepLink,
                        fallback = {
                            deeplinkExecuted = false
                            handleGenericError(GenericError(MissingDeepLinkException()))
                        },
                    )
                    if (deeplinkExecuted) {
                        setResult(RESULT_OK)
                        finish()
                    }
                }
                is DiscussionEffect.NavigateToProductWithUrl ->
                    openWebView(
                        url = effect.url,
                        title = effect.title,
                        webViewType = WebViewType.STATELESS_WEB_VIEW_HEADER,
                    )
            }
        }

        // Observers are registered before the first message is sent, so the state produced by that
        // message is rendered.
        initUi(binding)
        viewModel.trackPageLoad()
        // The opening message from the intent is sent like a typed one, which starts the
        // conversation.
        viewModel.sendMessage(initialMessage, shouldDeleteLastMessage = false)
    }
}
