package fr.lantabex.pulsar.sdk.ui.controller

import fr.lantabex.pulsar.sdk.authentication.datasource.callbacks.AuthenticationCallback
import io.reactivex.rxjava3.core.Completable
import java.io.File

/**
 * Authentication callback implementation for cache cleaning.
 * Will delete all pdf files in the subdirectories of cacheDirectory.
 *
 * @property cacheDirectory location of the files cached by the calling application
 */
class FileCleanerAuthenticationCallback(private val cacheDirectory: File): AuthenticationCallback {

    private val extensions = listOf(".pdf")

    override fun clearCache(): Completable = createCleanCompletable()
    override fun clearCacheOnEnd(): Completable = createCleanCompletable()

    /**
     * Create a Completable that will clean the cache directory.
     *
     * @return a completable that will call [cleanCacheDirectory] when subscribing.
     */
    private fun createCleanCompletable(): Completable {
        // fromAction defers the scan until subscription, and each subscribe runs a fresh scan.
        return Completable.fromAction { this.cleanCacheDirectory() }
    }

    /**
     * Loop on all entries of the cache directory to delete matching files in their subdirectories.
     */
    private fun cleanCacheDirectory() {
        // Files directly in cacheDirectory are never deleted; only subdirectories are searched.
        // listFiles returns null on error, hence orEmpty.
        for (file in cacheDirectory.listFiles().orEmpty()) {
            deleteMatchingFiles(file)
        }
    }

    private fun deleteMatchingFiles(parent: File) {

        for (file in parent.listFiles().orEmpty()) {
            if (file.isDirectory) {
                deleteMatchingFiles(file)
            } else {

                for (extension in extensions) {
                    // Case-sensitive match: "a.pdf" is deleted, "a.PDF" is kept.
                    if (file.name.endsWith(extension)) {
                        // A failed delete returns false, which is ignored; the file stays and the
                        // scan continues.
                        file.delete()
                    }
                }
            }
        }
    }
}
