package fr.lantabex.pulsar.app

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PulsarApplicationTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `the application starts Koin with its context`() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is PulsarApplication)
        assertSame(app, GlobalContext.get().get<Context>())
    }
}
