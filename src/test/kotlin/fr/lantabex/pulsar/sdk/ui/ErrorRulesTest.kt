/*
 * Checks the functions that sort a failure. bapi builds a BAPIException from a status and a single
 * BAPIError, and a plain IOException plays the network failure.
 */
package fr.lantabex.pulsar.sdk.ui

import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import fr.lantabex.pulsar.comm.bapi.model.error.BAPIError
import fr.lantabex.pulsar.sdk.ui.error.errorMessage
import fr.lantabex.pulsar.sdk.ui.error.isForbiddenError
import fr.lantabex.pulsar.sdk.ui.error.isFunctionalError
import fr.lantabex.pulsar.sdk.ui.error.isRetryableError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException

/** How the screens sort a failure: business refusal, forbidden, worth retrying. */
class ErrorRulesTest {

    /**
     * The defaults give a coded error with a message; tests pass a null code or a blank message to
     * see how each rule changes.
     */
    private fun bapi(status: Int, code: String? = "E42", message: String? = "Limit reached") =
        BAPIException(status, listOf(BAPIError(code, message)))

    @Test
    fun `a coded 4xx answer is functional and shows its message, a 5xx or network failure may be retried`() {
        assertTrue(bapi(422).isFunctionalError())
        assertEquals("Limit reached", bapi(422).errorMessage())
        // Without a code, even a 422 is not functional.
        assertFalse(bapi(422, code = null).isFunctionalError())
        assertFalse(bapi(503).isFunctionalError())
        // A blank message gives null rather than the blank text, and a non-BAPI exception has no
        // message either.
        assertNull(bapi(422, message = " ").errorMessage())
        assertNull(IOException("down").errorMessage())

        assertTrue(isRetryableError(bapi(503)))
        assertTrue(isRetryableError(IOException("down")))
        // A functional 4xx is not worth retrying.
        assertFalse(isRetryableError(bapi(422)))

        assertTrue(isForbiddenError(bapi(403)))
        // Only 403 counts as forbidden; 401 does not, and neither does any non-BAPI exception.
        assertFalse(isForbiddenError(bapi(401)))
        assertFalse(isForbiddenError(IllegalStateException()))
    }
}
