/*
 * Answers whether the app currently holds runtime permissions by comparing ContextCompat's check
 * result with PERMISSION_GRANTED.
 */
package fr.lantabex.pulsar.sdk.ui.utils.permissions

import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

internal open class PermissionChecker(
    private val context: Context
) {

    fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun lacksPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED

    /**
     * True when at least one listed permission is granted, and false for an empty list.
     */
    fun hasAnyPermission(vararg permissions: String): Boolean = permissions.any(::hasPermission)
}
