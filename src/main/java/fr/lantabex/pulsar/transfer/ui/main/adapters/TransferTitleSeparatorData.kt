package fr.lantabex.pulsar.transfer.ui.main.adapters

import androidx.annotation.StringRes

/**
 * Carries only a string resource id for a separator's title.
 */
interface TransferTitleSeparatorData {
    /**
     * @return l'id ressource [@StringRes] du titre
     */
    @get:StringRes
    val title: Int
}
