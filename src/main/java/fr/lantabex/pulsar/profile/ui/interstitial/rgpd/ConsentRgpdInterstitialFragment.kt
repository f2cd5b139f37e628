/*
 * Shows a data-protection consent interstitial whose text depends on the consent type stored by
 * name in the arguments, with a consent switch added under the text. The base class's single
 * validate action completes it.
 */
package fr.lantabex.pulsar.profile.ui.interstitial.rgpd

import android.widget.LinearLayout
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.comm.bapi.model.consent.ConsentType
import fr.lantabex.pulsar.profile.R
import fr.lantabex.pulsar.profile.databinding.ConsentRgpdSwitchItemBinding
import fr.lantabex.pulsar.profile.ui.interstitial.PlainInterstitialFragment
import fr.lantabex.pulsar.ui.widget.SafeSwitch

/** The data-protection consent of [ConsentType] (payments unless told), given with a switch. */
class ConsentRgpdInterstitialFragment : PlainInterstitialFragment() {

    /**
     * Throws if the stored name is missing or isn't a ConsentType constant.
     */
    private val consentType by lazy { ConsentType.valueOf(requireArguments().getString("EXTRA_CONSENT_TYPE")!!) }

    override fun title() = getString(R.string.consent_rgpd_interstitial_title)

    /**
     * RGPD_RECEIPTS gets the receipts text, and every other type, payments included, gets the
     * payment text.
     */
    override fun body() = getString(
        if (consentType == ConsentType.RGPD_RECEIPTS) R.string.consent_rgpd_receipts_text else R.string.consent_rgpd_payment_text
    )

    override fun addContent(container: LinearLayout) {
        val item = ConsentRgpdSwitchItemBinding.bind(SafeSwitch(requireContext()))
        item.switchView.setText(R.string.consent_rgpd_switch)
        item.switchView.showText = false
        container.addView(item.root)
    }

    companion object {
        /**
         * Callers that give no type get the payment consent.
         */
        fun newInstance(notificationAckId: String, consentType: ConsentType = ConsentType.RGPD_PAYMENT) =
            ConsentRgpdInterstitialFragment().apply {
                arguments = bundleOf(EXTRA_NOTIFICATION_ACK_ID to notificationAckId, "EXTRA_CONSENT_TYPE" to consentType.name)
            }
    }
}
