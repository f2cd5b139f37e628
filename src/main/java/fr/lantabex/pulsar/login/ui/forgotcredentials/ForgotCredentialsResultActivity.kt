/*
 * Shows one forgot-credentials result screen chosen from an intent extra, and closes the flow when
 * that screen asks. onCreateComplete reads the extra once and sets the Compose content. The
 * activity passes itself as the ForgotCredentialsEventHandler, so the screen's close button lands
 * in closeForgotCredentials, which reports RESULT_OK and finishes.
 */
package fr.lantabex.pulsar.login.ui.forgotcredentials

import android.os.Bundle
import androidx.activity.compose.setContent
import fr.lantabex.pulsar.login.R
import fr.lantabex.pulsar.login.ui.forgotcredentials.steps.ForgotCredentialsResultScreen
import fr.lantabex.pulsar.login.ui.forgotcredentials.steps.ForgotCredentialsWithResultScreen
import fr.lantabex.pulsar.sdk.ui.AbstractActivity

/**
 * The end of the forgot-credentials flow: the result named by the extra FORGOT_CREDENTIALS_RESULT,
 * SUCCESS or ERROR (each with its timer), else the request sent. Its button closes the flow.
 */
class ForgotCredentialsResultActivity : AbstractActivity(), ForgotCredentialsEventHandler {

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        // Null when the extra is absent, which falls to the else branch below.
        val result = intent.getStringExtra("FORGOT_CREDENTIALS_RESULT")
        setContent {
            // Any value other than exactly SUCCESS or ERROR, lowercase spellings included, shows
            // the plain result screen.
            when (result) {
                "SUCCESS" -> ForgotCredentialsWithResultScreen(
                    this,
                    R.string.forgot_credentials_success_title,
                    R.string.forgot_credentials_success_description,
                    R.string.forgot_credentials_close,
                    success = true
                )
                "ERROR" -> ForgotCredentialsWithResultScreen(
                    this,
                    R.string.forgot_credentials_error_title,
                    R.string.forgot_credentials_error_description,
                    R.string.forgot_credentials_close,
                    success = false
                )
                else -> ForgotCredentialsResultScreen(this, R.string.forgot_credentials_success_description)
            }
        }
    }

    override fun closeForgotCredentials() {
        setResult(RESULT_OK)
        finish()
    }
}
