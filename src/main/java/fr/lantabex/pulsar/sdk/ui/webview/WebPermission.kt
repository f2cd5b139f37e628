package fr.lantabex.pulsar.sdk.ui.webview

import android.Manifest

/**
 * List of requested permission in webviews
 *
 * @property webName the string designation of the web permission.
 * @property permission the Android permission of the Android permission.
 */
public enum class WebPermission(public val webName: String, public val permission: List<String>) {
    /**
     * Permission for the files access.
     */
    FILES(
        "FILES",
        emptyList(),
    ),

    /**
     * Permission for the camera access.
     */
    CAMERA(
        "CAMERA",
        listOf(Manifest.permission.CAMERA),
    ),

    /**
     * Permission for the contact access.
     */
    CONTACT(
        "CONTACT",
        listOf(Manifest.permission.READ_CONTACTS),
    ),

    /**
     * Permission for the location access.
     */
    GEOLOCATION(
        "LOCATION",
        listOf(Manifest.permission.ACCESS_FINE_LOCATION),
    )
}
