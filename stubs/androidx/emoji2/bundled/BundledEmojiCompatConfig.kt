/*
 * Stand-in for androidx.emoji2:emoji2-bundled's BundledEmojiCompatConfig (not served on Maven
 * Central): an EmojiCompat configuration whose loader reads the emoji font bundled in the assets
 * (NotoColorEmojiCompat.ttf) on a background thread; without that asset, loading fails.
 */
package androidx.emoji2.bundled

import android.content.Context
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo

class BundledEmojiCompatConfig(context: Context) : EmojiCompat.Config(BundledLoader(context)) {

    private class BundledLoader(context: Context) : EmojiCompat.MetadataRepoLoader {
        private val context = context.applicationContext

        override fun load(loaderCallback: EmojiCompat.MetadataRepoLoaderCallback) {
            Thread {
                try {
                    loaderCallback.onLoaded(MetadataRepo.create(context.assets, "NotoColorEmojiCompat.ttf"))
                } catch (t: Throwable) {
                    loaderCallback.onFailed(t)
                }
            }.start()
        }
    }
}
