package fr.lantabex.pulsar.profile.ui.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import fr.lantabex.pulsar.profile.R
import fr.lantabex.pulsar.profilesdk.ui.interstitial.InterstitialMandatoryMvi
import fr.lantabex.pulsar.sdk.domain.interstitial.InterstitialManager
import org.koin.android.ext.android.inject

/**
 * An interstitial in its plain form: a title, a text and its actions (label to what it does),
 * closing through the interstitial manager. The notification id comes in the arguments.
 */
abstract class PlainInterstitialFragment : InterstitialMandatoryMvi() {

    private val interstitialManager: InterstitialManager by inject()

    protected val notificationAckId: String by lazy {
        arguments?.getString(EXTRA_NOTIFICATION_ACK_ID)
            ?: throw IllegalStateException("Missing intent parameter for key: $EXTRA_NOTIFICATION_ACK_ID")
    }

    abstract fun title(): String

    abstract fun body(): String

    /** By default one action, which completes the interstitial. */
    open fun actions(): List<Pair<String, () -> Unit>> = listOf(getString(R.string.interstitial_validate) to ::complete)

    /** Extra views under the text (e.g. choices). */
    open fun addContent(container: LinearLayout) = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.profile_interstitial_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(view.findViewById<MaterialToolbar>(R.id.interstitial_toolbar), false)
        view.findViewById<TextView>(R.id.interstitial_title).text = title()
        view.findViewById<TextView>(R.id.interstitial_body).text = body()
        val content = view.findViewById<LinearLayout>(R.id.interstitial_content)
        addContent(content)
        actions().forEach { (label, action) ->
            content.addView(MaterialButton(requireContext()).apply {
                text = label
                setOnClickListener { action() }
            })
        }
    }

    /** Done: not shown again. */
    protected fun complete() = interstitialManager.complete(notificationAckId)

    /** Closed for now: shown again next time. */
    protected fun later() = interstitialManager.dismiss()

    companion object {
        const val EXTRA_NOTIFICATION_ACK_ID = "EXTRA_NOTIFICATION_ACK_ID"
    }
}
