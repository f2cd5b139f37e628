package fr.lantabex.pulsar.sdk.utils

import android.content.Context
import androidx.emoji2.bundled.BundledEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat

/**
 * Configure the support of emoticons in the application.
 */
internal fun initEmojiCompat(context: Context) {
    val config = BundledEmojiCompatConfig(context)
        .setReplaceAll(true)

    EmojiCompat.init(config)
}
