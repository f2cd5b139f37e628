/*
 * Checks the request bodies that ProfileValidationRepository sends for media controls, as the
 * backend records them in controlRequests, in call order. An e-mail request is expected with media
 * type code "3", the address and no phone object. A phone request is expected with code "1" and a
 * phone object holding the number and the country code.
 */
package fr.lantabex.pulsar.profilesdk

import fr.lantabex.pulsar.app.BackendRule
import fr.lantabex.pulsar.profilesdk.domain.repository.ProfileValidationRepository
import fr.lantabex.pulsar.profilesdk.ui.model.ControlMediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** A verification request of an e-mail address or a mobile number reaches the server. */
@RunWith(RobolectricTestRunner::class)
class MediaControlTest {

    @get:Rule
    val standIn = BackendRule()

    @Test
    fun `an e-mail control carries no phone, a phone control carries its number and country code`() {
        val repository = GlobalContext.get().get<ProfileValidationRepository>()
        // blockingGet waits for each request, so both are recorded before controlRequests is
        // destructured into two entries.
        repository.requestMediaControl(ControlMediaType.EMAIL, email = "a@b.fr").blockingGet()
        repository.requestMediaControl(ControlMediaType.PHONE, phone = "612345678", countryCode = "+33").blockingGet()
        val (email, phone) = standIn.backend.controlRequests
        assertEquals("3", email.path("mediaType").path("code").asText())
        assertEquals("a@b.fr", email.path("emailAddressInformation").asText())
        // Either an absent field or an explicit JSON null passes, so the check does not depend on
        // how null fields are serialised.
        assertTrue(email.path("phone").isMissingNode || email.path("phone").isNull)
        assertEquals("1", phone.path("mediaType").path("code").asText())
        assertEquals("612345678", phone.path("phone").path("phoneNumber").asText())
        assertEquals("+33", phone.path("phone").path("countryCode").asText())
    }
}
