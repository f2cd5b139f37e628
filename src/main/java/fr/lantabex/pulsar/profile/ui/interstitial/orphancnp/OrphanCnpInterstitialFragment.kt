/*
 * Blocking interstitial for orphan CNP notifications. Its only action is a dismiss button.
 * newInstance stores the acknowledgement id in the arguments, and a lazy property reads it back.
 * That id is handed to the Koin-built view model. The view is inflated in onCreateView, and
 * toolbar, text and click listener are bound in onViewCreated.
 */
package fr.lantabex.pulsar.profile.ui.interstitial.orphancnp

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.profile.R
import fr.lantabex.pulsar.profile.databinding.OrphanCnpInterstitialFragmentBinding
import fr.lantabex.pulsar.profilesdk.ui.interstitial.InterstitialMandatoryMvi
import fr.lantabex.pulsar.sdk.ui.utils.delegate.fragmentViewBinding
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.toHtmlSpanned
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrphanCnpInterstitialFragment : InterstitialMandatoryMvi() {

    override val menuId = R.menu.interstitial_menu

    /**
     * Read on first access, not at creation. A missing argument therefore fails only when
     * something first touches this property.
     */
    private val notificationAckId by lazy {
        val value = arguments?.let {
            // The way the argument is read depends on the SDK level: API 33 and up uses the typed
            // getter, older levels use the untyped get.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("EXTRA_NOTIFICATION_ACK_ID", String::class.java)
            } else {
                // A value stored under the key that is not a String becomes null here and then
                // reaches the exception below.
                it.get("EXTRA_NOTIFICATION_ACK_ID") as? String
            }
        }
        value ?: throw IllegalStateException("Missing intent parameter for key: EXTRA_NOTIFICATION_ACK_ID")
    }

    /**
     * Koin's delegate is lazy. The view model and the ack-id lookup are resolved only on first
     * use, which here is the first button click.
     */
    private val viewModel: OrphanCnpInterstitialViewModel by viewModel {
        parametersOf(notificationAckId)
    }

    private val binding: OrphanCnpInterstitialFragmentBinding by fragmentViewBinding(OrphanCnpInterstitialFragmentBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.orphan_cnp_interstitial_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar, false)

        // The string resource goes through toHtmlSpanned before display, not as raw text.
        binding.titleText.text = requireContext().getString(R.string.orphan_cnp_interstitial_text).toHtmlSpanned()

        // The listener only calls into the view model. The view model creation, and any
        // missing-argument exception, happen at this first tap.
        binding.actionButton.setOnClickListener { viewModel.onDismiss() }

    }

    companion object {
        /**
         * Stores the id under the same key that notificationAckId reads back.
         */
        fun newInstance(notificationId: String): OrphanCnpInterstitialFragment {
            val fragment = OrphanCnpInterstitialFragment()
            fragment.arguments = bundleOf(
                "EXTRA_NOTIFICATION_ACK_ID" to notificationId
            )
            return fragment
        }
    }
}
