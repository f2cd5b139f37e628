package fr.lantabex.pulsar.docupload.utils

import java.io.File

/**
 * The files of the documents being uploaded, kept in [directory] until the session ends.
 */
class DocUploadFileHelper(private val directory: File) {

    /** Deletes every file and folder in [directory]; the directory itself stays. */
    fun clearFiles() {
        directory.listFiles().orEmpty().forEach { it.deleteRecursively() }
    }
}
