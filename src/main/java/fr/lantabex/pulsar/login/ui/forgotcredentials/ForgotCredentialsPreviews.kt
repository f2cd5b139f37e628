/*
 * Previews of the forgot-credentials result screens: the success and error forms of
 * ForgotCredentialsWithResultScreen and the plain ForgotCredentialsResultScreen. Each is wired to
 * a handler whose close does nothing.
 */
package fr.lantabex.pulsar.login.ui.forgotcredentials

import androidx.compose.runtime.Composable
import fr.lantabex.pulsar.login.R
import fr.lantabex.pulsar.login.ui.forgotcredentials.steps.ForgotCredentialsResultScreen
import fr.lantabex.pulsar.login.ui.forgotcredentials.steps.ForgotCredentialsWithResultScreen

/** A flow that does nothing when closed, for the previews. */
private object PreviewEventHandler : ForgotCredentialsEventHandler {
    /**
     * Ends nothing, so a preview can run without an activity to finish.
     */
    override fun closeForgotCredentials() = Unit
}

/**
 * Same arguments as the SUCCESS branch of ForgotCredentialsResultActivity, so the preview matches
 * what users see.
 */
@Composable
internal fun showSuccessPreview() = ForgotCredentialsWithResultScreen(
    PreviewEventHandler,
    R.string.forgot_credentials_success_title,
    R.string.forgot_credentials_success_description,
    R.string.forgot_credentials_close,
    success = true
)

@Composable
internal fun showResultPreview() =
    ForgotCredentialsResultScreen(PreviewEventHandler, R.string.forgot_credentials_success_description)

/**
 * Same arguments as the ERROR branch of ForgotCredentialsResultActivity.
 */
@Composable
internal fun showErrorPreview() = ForgotCredentialsWithResultScreen(
    PreviewEventHandler,
    R.string.forgot_credentials_error_title,
    R.string.forgot_credentials_error_description,
    R.string.forgot_credentials_close,
    success = false
)
