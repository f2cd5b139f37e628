/*
 * Resolves file names inside a subfolder of the app's private files directory, creating that
 * folder when needed, and reads or writes whole files as text. An IOException is logged; a read
 * then gives null and a write is dropped.
 */
package fr.lantabex.pulsar.comm.cache

import android.content.Context
import timber.log.Timber
import java.io.File
import java.io.IOException

/**
 * Reads and writes text files in the folder [path] of the app's private files.
 */
open class AndroidFileHandler(
    private val path: String,
    private val context: Context
) {

    /**
     * mkdirs runs on every call and returns false, without error, when the folder already exists.
     */
    fun getFile(fileName: CharSequence): File =
        File(File(context.filesDir, path).apply { mkdirs() }, fileName.toString())

    /**
     * A missing file also gives null, since FileNotFoundException is an IOException.
     */
    open fun readFile(fileName: CharSequence): String? = try {
        getFile(fileName).readText()
    } catch (e: IOException) {
        Timber.d(e, "Could not read file $fileName")
        null
    }

    open fun writeFile(fileName: CharSequence, content: CharSequence) {
        try {
            getFile(fileName).writeText(content.toString())
        } catch (e: IOException) {
            Timber.w(e, "Could not write file $fileName")
        }
    }
}
