package fr.lantabex.pulsar.app

import androidx.emoji2.text.EmojiCompat
import fr.lantabex.pulsar.directdebit.idleUntil
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PulsarApplicationTest {

    /** Robolectric makes an Application per test; Koin is global and must be stopped in between. */
    @After
    fun stop() = stopKoin()

    @Test
    fun `the application at its start loads the bundled emoji font`() {
        idleUntil { EmojiCompat.get().loadState == EmojiCompat.LOAD_STATE_SUCCEEDED }
    }
}
