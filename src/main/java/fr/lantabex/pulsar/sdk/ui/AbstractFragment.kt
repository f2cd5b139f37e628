package fr.lantabex.pulsar.sdk.ui

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.utils.message.MessageDialogFragment
import org.koin.android.ext.android.get

/**
 * Base of the app's fragments (MVI, MVP and plain ones), built on their layout. [setupToolbar]
 * sets up the fragment's own toolbar: the [menuId] menu, whose items go to `onOptionsItemSelected`,
 * and an up arrow that presses back. While its view lives, back goes first to [onBackPressed].
 * [showMessage] opens a message over the screen, [dismiss] closes it.
 */
abstract class AbstractFragment(@LayoutRes layoutId: Int = 0) : Fragment(layoutId) {

    /** The toolbar menu, or none. */
    open val menuId: Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (onBackPressed()) return
                // Not consumed: the press goes on to the activity's own handling.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        })
    }

    fun getPulsarConfiguration(): PulsarConfiguration = get()

    /** Shows [messageOptions] with the buttons of [actionOptions], in place of a message shown. */
    fun showMessage(messageOptions: MessageOptions, actionOptions: ActionOptions) =
        MessageDialogFragment.show(childFragmentManager, messageOptions, actionOptions)

    /** Closes the message [showMessage] opened, if any. */
    fun dismiss() = MessageDialogFragment.dismiss(childFragmentManager)

    /** Back while this fragment shows; returns whether it consumed the press (not by default). */
    open fun onBackPressed(): Boolean = false

    fun setupToolbar(toolbar: Toolbar, hasBackNavigation: Boolean) {
        menuId?.let { toolbar.inflateMenu(it) }
        toolbar.setOnMenuItemClickListener { onOptionsItemSelected(it) }
        if (hasBackNavigation) {
            toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        } else {
            toolbar.navigationIcon = null
        }
    }
}
