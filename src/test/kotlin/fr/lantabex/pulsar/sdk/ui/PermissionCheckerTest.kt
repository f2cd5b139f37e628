/*
 * Checks that PermissionChecker reads grants at call time rather than when it is built. After
 * CAMERA is granted through Robolectric's application shadow, the same instance reports that it
 * holds one of the permissions, while READ_CONTACTS is still lacking.
 */
package fr.lantabex.pulsar.sdk.ui

import android.Manifest
import fr.lantabex.pulsar.sdk.ui.utils.permissions.PermissionChecker
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionCheckerTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun `any permission means one of them granted, read at call time`() {
        val app = RuntimeEnvironment.getApplication()
        val checker = PermissionChecker(app)
        // Nothing is granted at the start, so the any-of check over two permissions is false.
        assertFalse(checker.hasAnyPermission(Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS))

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        assertTrue(checker.hasAnyPermission(Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS))
        // One grant is enough for hasAnyPermission, but lacksPermission judges each permission on
        // its own.
        assertTrue(checker.lacksPermission(Manifest.permission.READ_CONTACTS))
    }
}
