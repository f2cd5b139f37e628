package fr.lantabex.pulsar.securpass.ui.notification.onboarding

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.securpass.R

/**
 * Asks the user to turn the app's notifications on: the button opens the system's notification
 * settings of the app; when [newInstance] is told the screen is closable, a close button leaves it.
 */
class OnBoardingSecurPassNotificationFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.secur_pass_notification_onboarding_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Button>(R.id.secur_pass_notification_enable).setOnClickListener {
            startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            )
        }
        view.findViewById<Button>(R.id.secur_pass_notification_close).apply {
            isVisible = requireArguments().getBoolean(ARG_CLOSABLE)
            setOnClickListener { parentFragmentManager.popBackStack() }
        }
    }

    companion object {
        private const val ARG_CLOSABLE = "closable"

        fun newInstance(closable: Boolean) =
            OnBoardingSecurPassNotificationFragment().apply { arguments = bundleOf(ARG_CLOSABLE to closable) }
    }
}
