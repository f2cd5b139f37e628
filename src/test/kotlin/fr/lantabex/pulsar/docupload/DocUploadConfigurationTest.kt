package fr.lantabex.pulsar.docupload

import fr.lantabex.pulsar.docupload.configuration.DocUploadFeatures
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.isFeatureEnabled
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** DOCUP-UPLOAD: the app holds the document upload module, its upload off until a configuration turns it on. */
@RunWith(RobolectricTestRunner::class)
class DocUploadConfigurationTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `document upload is registered and disabled by default`() {
        val configuration = GlobalContext.get().get<PulsarConfiguration>()
        assertEquals(1, configuration.modules.count { it.name == "docupload" })
        assertFalse(configuration.isFeatureEnabled(DocUploadFeatures.DOC_UPLOAD_ENABLED))
    }
}
