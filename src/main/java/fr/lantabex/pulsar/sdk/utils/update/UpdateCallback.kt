/*
 * Lambda-friendly listener that receives the previous and the new version codes.
 */
package fr.lantabex.pulsar.sdk.utils.update

fun interface UpdateCallback {
    fun onVersionChanged(fromVersion: Int, toVersion: Int)
}
