/*
 * Binds the chat input row of the assistance list and reports entered text through a callback. On
 * each bind it sets the hint from the Search entry and swaps in a fresh text watcher that toggles
 * the send button and divider. It also wires the keyboard search action and the attach button to
 * submit non-blank text or show an error on the input.
 */
package fr.lantabex.pulsar.assistance.ui.assistance

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import fr.lantabex.pulsar.assistance.R
import fr.lantabex.pulsar.assistance.databinding.ChatInputItemBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

internal class ChatInputItemAdapter(
    model: AssistanceEntry.Search,
    private val onBubbleClicked: (String) -> Unit
) : ItemAdapter<AssistanceEntry.Search>(model, R.layout.chat_input_item) {

    override fun BaseViewHolder.bind() {
        val binding = ChatInputItemBinding.bind(itemView)
        binding.messageInput.setHint(model.hint)

        (binding.messageInput.tag as? TextWatcher)?.let { binding.messageInput.removeTextChangedListener(it) }
        // The previous watcher is kept in the input's tag and removed before this one is added,
        // because a recycled view would otherwise stack one watcher per bind.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Empty text hides both views with INVISIBLE, so they keep their space and the row
                // does not reflow.
                if(s.toString().isEmpty()) {
                    binding.sendButton.visibility = View.INVISIBLE
                    binding.divider.visibility = View.INVISIBLE
                } else {
                    binding.sendButton.visibility = View.VISIBLE
                    binding.divider.visibility = View.VISIBLE
                }
            }

        }
        binding.messageInput.tag = watcher
        binding.messageInput.addTextChangedListener(watcher)

        binding.messageInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Whitespace-only text counts as empty here, but the untrimmed text is what gets
                // passed to the callback.
                if (binding.messageInput.text.toString().trim().isEmpty()) {
                    binding.messageInput.error = context.getString(R.string.assistance_empty_message_error)
                } else {
                    onBubbleClicked(binding.messageInput.text.toString())
                }
            }
            // Returning true consumes every editor action, not only search.
            true
        }

        binding.attachButton.setOnClickListener {
            if (binding.messageInput.text.toString().trim().isEmpty()) {
                binding.messageInput.error = context.getString(R.string.assistance_empty_message_error)
            } else {
                onBubbleClicked(binding.messageInput.text.toString())
            }
        }

        binding.sendButton.setOnClickListener {
            binding.messageInput.text?.clear()
        }
    }
}
