package fr.lantabex.pulsar.sdk.ui

import androidx.annotation.DrawableRes
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

/**
 * What a message shows (see `showMessage`): the screen title, an illustration, a title and its
 * content. Shape taken from the positional callers: `(screenTitle, title, content, illustration)`.
 */
data class MessageOptions(
    val screenTitle: StringFactory? = null,
    val title: StringFactory? = null,
    val content: StringFactory? = null,
    @DrawableRes val illustration: Int? = null,
)
