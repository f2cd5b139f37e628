/*
 * Lays out one tag of each kind (default, success, warning, error) in a column with medium padding
 * around it and medium spacing between items. Only the success and error tags get an icon, and
 * both use the same drawable. The lambda holder reaches content through the single companion
 * instance.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import fr.lantabex.pulsar.compose.R
import fr.lantabex.pulsar.compose.utils.Paddings

internal class `ComposableSingletons$TagKt$1` private constructor() {

    companion object {
        val instance = `ComposableSingletons$TagKt$1`()
    }

    @androidx.compose.runtime.Composable
    fun content() {
        // Arguments are positional: the padding modifier, the spaced-by arrangement and start
        // alignment.
        Column(
            Modifier.padding(Paddings.medium),
            Arrangement.spacedBy(Paddings.medium),
            Alignment.Start
        ) {
            DefaultTag(text = "Libell\u00e9")
            // An icon is passed only here and on the error tag; the default and warning tags rely
            // on their own defaults.
            SuccessTag(text = "Libell\u00e9 Succ\u00e9s", icon = R.drawable.tag_icon)
            WarningTag(text = "Libell\u00e9 Attention")
            ErrorTag(text = "Libell\u00e9 Erreur", icon = R.drawable.tag_icon)
        }
    }

}
