package fr.lantabex.pulsar.sdk.utils

import android.content.Context
import android.content.res.AssetManager
import java.io.InputStream

/**
 * Helper class to load json file
 */
class JsonLoader(private val context: Context) {

    /**
     * Opens an asset file.
     */
    fun openAsset(fileName: String): InputStream {
        val assetManager: AssetManager = context.assets
        return assetManager.open(fileName)
    }

    /**
     * List assets of a folder
     */
    fun listAssets(directory: String): Array<String>? {
        val assetManager: AssetManager = context.assets
        return assetManager.list(directory)
    }
}
