/*
 * Shows a EULA screen whose URL and title arrive as required intent extras. The title labels the
 * toolbar, and both values go to SettingsEulaViewModel as Koin parameters. The extras are read
 * lazily, so a missing key throws IllegalStateException the first time the view model or the title
 * is needed.
 */
package fr.lantabex.pulsar.settings.ui.eula

import android.content.Intent
import android.os.Build
import android.os.Bundle
import fr.lantabex.pulsar.sdk.eula.EulaMviActivity
import fr.lantabex.pulsar.sdk.eula.EulaResponse
import fr.lantabex.pulsar.sdk.utils.extension.android.closeActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SettingsEulaActivity : EulaMviActivity() {

    private val eulaUrlParam by lazy {
        intent.extraOrCrash(SETTINGS_INTENT_EULA_URL)
    }

    private val eulaTitleParam by lazy {
        intent.extraOrCrash(SETTINGS_INTENT_EULA_TITLE)
    }

    companion object {
        const val SETTINGS_INTENT_EULA_URL = "SETTINGS_INTENT_EULA_URL"
        const val SETTINGS_INTENT_EULA_TITLE = "SETTINGS_INTENT_EULA_TITLE"
    }

    /**
     * Koin builds the view model with (url, title) in that order, matching the eulaUrl and
     * eulaTitle constructor positions; because both are Strings, swapping them would compile.
     */
    private val _viewModel by viewModel<SettingsEulaViewModel> {
        parametersOf(getEulaUrl(), getEulaTitle())
    }

    private fun getEulaTitle(): String = eulaTitleParam

    private fun getEulaUrl(): String = eulaUrlParam

    override fun setupView(savedInstanceState: Bundle?) {
        super.setupView(savedInstanceState)
        binding.toolbar.title = getEulaTitle()
    }

    override fun getViewModel() = _viewModel

    override fun handleEulaResponse(response: EulaResponse) {}

    override fun closeScreen() = closeActivity()
}

/**
 * Reads a required string extra, failing when it is absent.
 */
@Suppress("DEPRECATION")
private fun Intent?.extraOrCrash(key: String): String {
    val extras = this?.extras
    if (extras != null) {
        val value = if (Build.VERSION.SDK_INT >= 33) {
            extras.getParcelable(key, String::class.java)
        } else {
            // Below API 33, a value stored under the key that is not a String is treated as
            // absent, because as? yields null.
            extras.get(key) as? String
        }
        if (value != null) {
            return value
        }
    }
    throw IllegalStateException("Missing intent parameter for key: $key")
}
