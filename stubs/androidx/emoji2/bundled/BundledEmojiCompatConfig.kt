/*
 * Stand-in for androidx.emoji2:emoji2-bundled's BundledEmojiCompatConfig (not served on Maven
 * Central): an EmojiCompat configuration whose loader reads the emoji font bundled in the assets
 * (NotoColorEmojiCompat.ttf) on a background thread; without that asset, loading fails. The font
 * bundled here is a copy of a plain font, with no emoji metadata: it is loaded with none.
 */
package androidx.emoji2.bundled

import android.content.Context
import android.graphics.Typeface
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import java.io.IOException

class BundledEmojiCompatConfig(context: Context) : EmojiCompat.Config(BundledLoader(context)) {

    private class BundledLoader(context: Context) : EmojiCompat.MetadataRepoLoader {
        private val context = context.applicationContext

        override fun load(loaderCallback: EmojiCompat.MetadataRepoLoaderCallback) {
            Thread {
                try {
                    val repo = try {
                        MetadataRepo.create(context.assets, FONT)
                    } catch (e: IOException) {
                        MetadataRepo.create(Typeface.createFromAsset(context.assets, FONT))
                    }
                    loaderCallback.onLoaded(repo)
                } catch (t: Throwable) {
                    loaderCallback.onFailed(t)
                }
            }.start()
        }
    }

    private companion object {
        const val FONT = "NotoColorEmojiCompat.ttf"
    }
}
