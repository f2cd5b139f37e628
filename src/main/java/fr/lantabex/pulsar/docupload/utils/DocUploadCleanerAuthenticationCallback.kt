/*
 * Clears uploaded files when the user logs out or the session expires, by returning a Completable
 * that runs the file helper's clearFiles.
 */
package fr.lantabex.pulsar.docupload.utils

import fr.lantabex.pulsar.sdk.authentication.datasource.callbacks.AuthenticationCallback

import io.reactivex.rxjava3.core.Completable

class DocUploadCleanerAuthenticationCallback(
    private val docUploadFileHelper: DocUploadFileHelper,
) : AuthenticationCallback {

    private fun clearUploadedFiles() = docUploadFileHelper.clearFiles();

    /**
     * fromAction defers the clearing, so nothing is deleted until the caller subscribes, and it
     * runs again on each subscription.
     */
    private fun createCleanupCompletable(): Completable = Completable.fromAction { clearUploadedFiles() }

    override fun onLogout() = createCleanupCompletable()

    override fun onSessionExpired() = createCleanupCompletable()
}
