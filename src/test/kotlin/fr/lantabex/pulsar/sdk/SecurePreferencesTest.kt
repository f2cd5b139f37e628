/*
 * Checks that SecureSharedPrefAccessor, opened on a name that already has a plain preferences
 * file, exposes that file's string, int and string-set values and removes the plain file. It also
 * checks that later edits go to a separate file whose raw text does not show the written value.
 * The test key store is installed before any accessor is built, and Koin is stopped after each
 * test.
 */
package fr.lantabex.pulsar.sdk

import android.content.Context
import org.robolectric.RuntimeEnvironment
import fr.lantabex.pulsar.comm.TestAndroidKeyStore
import fr.lantabex.pulsar.sdk.utils.sharedprefs.SecureSharedPrefAccessor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The secure preferences take over a plain preferences file of the same name, then keep their values ciphered. */
@RunWith(RobolectricTestRunner::class)
class SecurePreferencesTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun `plain values move into the ciphered file, which is read back, and the plain file goes`() {
        // Runs before any SecureSharedPrefAccessor is built, so the accessor finds the test key
        // store already in place.
        TestAndroidKeyStore.install()
        val context: Context = RuntimeEnvironment.getApplication()
        // commit writes synchronously, unlike apply, so the plain XML file exists before the
        // accessor looks for it.
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
            .putString("user", "alice").putInt("count", 3).putStringSet("tags", setOf("a")).commit()
        // The parent of filesDir is the app data directory, and Android keeps a preferences file
        // named settings at shared_prefs/settings.xml inside it.
        val plainFile = File(context.filesDir.parentFile, "shared_prefs/settings.xml")

        val preferences = SecureSharedPrefAccessor("settings", context).preferences
        assertEquals("alice", preferences.getString("user", null))
        assertEquals(3, preferences.getInt("count", 0))
        assertEquals(setOf("a"), preferences.getStringSet("tags", null))
        assertFalse(plainFile.exists())

        preferences.edit().putString("user", "bob").commit()
        // A second accessor on the same name sees the edit made through the first one.
        assertEquals("bob", SecureSharedPrefAccessor("settings", context).preferences.getString("user", null))
        // settings_secure.xml receives the ciphered values, so "bob" must not appear in its raw
        // text.
        val ciphered = File(context.filesDir.parentFile, "shared_prefs/settings_secure.xml").readText()
        assertFalse("bob" in ciphered)
    }
}
