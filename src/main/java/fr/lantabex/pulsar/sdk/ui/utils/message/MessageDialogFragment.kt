/*
 * Shows a message dialog built from the MessageOptions and ActionOptions passed to show. The
 * companion sets them on a new fragment before the fragment manager creates its dialog.
 * onCreateDialog fills the inflated layout and hides each view whose value is null. It then maps
 * the primary action and the optional secondary action to the dialog's positive and negative
 * buttons.
 */
package fr.lantabex.pulsar.sdk.ui.utils.message

import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.sdk.ui.ActionOptions
import fr.lantabex.pulsar.sdk.ui.MessageOptions
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret

/**
 * The message that `showMessage` opens: [MessageOptions] above the [ActionOptions] buttons.
 * The actions are kept in memory only, so a message recreated by the system closes itself.
 */
class MessageDialogFragment : DialogFragment() {

    private var messageOptions: MessageOptions? = null
    private var actionOptions: ActionOptions? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val message = messageOptions
        val actions = actionOptions
        if (message == null || actions == null) {
            // Turning showsDialog off before dismissing stops the fragment from showing the
            // placeholder dialog returned below.
            showsDialog = false
            dismissAllowingStateLoss()
            return super.onCreateDialog(savedInstanceState)
        }
        // Whether a back press or an outside touch can close the message follows the actions'
        // setting.
        isCancelable = actions.isCancelable
        val content = layoutInflater.inflate(R.layout.message_dialog, null)
        content.findViewById<TextView>(R.id.message_screen_title).show(message.screenTitle)
        content.findViewById<TextView>(R.id.message_title).show(message.title)
        content.findViewById<TextView>(R.id.message_content).show(message.content)
        content.findViewById<ImageView>(R.id.message_illustration).apply {
            isVisible = message.illustration != null
            message.illustration?.let { setImageResource(it) }
        }
        val builder = AlertDialog.Builder(requireContext())
            .setView(content)
            .setPositiveButton(actions.primaryLabel?.text() ?: getString(android.R.string.ok)) { _, _ ->
                actions.primaryAction()
            }
        // The negative button is added only when a secondary action exists, and its label may be
        // null.
        actions.secondaryAction?.let { secondary ->
            builder.setNegativeButton(actions.secondaryLabel?.text()) { _, _ -> secondary() }
        }
        return builder.create()
    }

    /**
     * Resolves a StringFactory against the current context, and throws if the fragment is not
     * attached.
     */
    private fun StringFactory.text(): String = interpret(requireContext())

    /**
     * Hides the text view when it has no text, so optional parts that are missing take up no
     * space.
     */
    private fun TextView.show(text: StringFactory?) {
        isVisible = text != null
        this.text = text?.text()
    }

    companion object {
        private const val TAG = "MessageDialogFragment"

        /** Shows the message in place of the one [fragmentManager] shows, if any. */
        fun show(fragmentManager: FragmentManager, messageOptions: MessageOptions, actionOptions: ActionOptions) {
            dismiss(fragmentManager)
            MessageDialogFragment().apply {
                // The options must be set before show, since onCreateDialog reads them later, when
                // the fragment manager creates the dialog.
                this.messageOptions = messageOptions
                this.actionOptions = actionOptions
            }.show(fragmentManager, TAG)
        }

        fun dismiss(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag(TAG) as? DialogFragment)?.dismissAllowingStateLoss()
        }
    }
}
