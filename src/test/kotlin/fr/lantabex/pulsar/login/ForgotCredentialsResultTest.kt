package fr.lantabex.pulsar.login

import fr.lantabex.pulsar.compose.ComposeHost
import fr.lantabex.pulsar.login.ui.forgotcredentials.ForgotCredentialsEventHandler
import fr.lantabex.pulsar.login.ui.forgotcredentials.steps.ForgotCredentialsResultScreen
import fr.lantabex.pulsar.login.ui.forgotcredentials.steps.ForgotCredentialsWithResultScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ForgotCredentialsResultTest {

    private var closed = 0
    private val handler = object : ForgotCredentialsEventHandler {
        override fun closeForgotCredentials() { closed++ }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun `the result screens show their texts and their one button closes the flow`() {
        val result = ComposeHost { ForgotCredentialsResultScreen(handler, R.string.forgot_credentials_success_description) }
        assertEquals(listOf("Request sent", "Your request has been sent.", "Close"), result.texts())
        result.click(result.node("Close"))

        val error = ComposeHost {
            ForgotCredentialsWithResultScreen(
                handler, R.string.forgot_credentials_error_title, R.string.forgot_credentials_error_description,
                R.string.forgot_credentials_close, success = false
            )
        }
        assertEquals(listOf("Request failed", "Your request could not be sent. Try again later.", "Close"), error.texts())
        error.click(error.node("Close"))
        assertEquals(2, closed)
    }
}
