/*
 * Shows the opt-in interstitial with one switch for mail and one for SMS, each preset from a
 * boolean that newInstance stores in the arguments.
 */
package fr.lantabex.pulsar.profile.ui.interstitial.optin

import android.widget.LinearLayout
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.profile.R
import fr.lantabex.pulsar.profile.ui.interstitial.PlainInterstitialFragment
import fr.lantabex.pulsar.ui.widget.SafeSwitch

/** The mail and SMS opt-ins, shown as the server has them. */
class OptInInterstitialFragment : PlainInterstitialFragment() {

    override fun title() = getString(R.string.opt_in_interstitial_title)

    override fun body() = getString(R.string.opt_in_interstitial_text)

    override fun addContent(container: LinearLayout) {
        // Each pair maps a label to the argument key that holds its starting state; a missing key
        // reads as false.
        listOf(R.string.opt_in_interstitial_mail to "EXTRA_MAIL_OPT_IN", R.string.opt_in_interstitial_sms to "EXTRA_SMS_OPT_IN")
            .forEach { (label, key) ->
                container.addView(SafeSwitch(requireContext()).apply {
                    setText(label)
                    // Keeps the on and off words off the thumb, so only the label shows.
                    showText = false
                    setSafeChecked(requireArguments().getBoolean(key))
                })
            }
    }

    companion object {
        fun newInstance(notificationAckId: String, mailOptIn: Boolean, smsOptIn: Boolean) = OptInInterstitialFragment().apply {
            arguments = bundleOf(
                EXTRA_NOTIFICATION_ACK_ID to notificationAckId,
                "EXTRA_MAIL_OPT_IN" to mailOptIn,
                "EXTRA_SMS_OPT_IN" to smsOptIn,
            )
        }
    }
}
