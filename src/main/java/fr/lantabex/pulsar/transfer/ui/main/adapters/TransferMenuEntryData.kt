package fr.lantabex.pulsar.transfer.ui.main.adapters

import androidx.annotation.StringRes

/**
 * Holds string resource ids, not text; the description may be absent.
 */
interface TransferMenuEntryData {

    /**
     * @return l'id ressource [@StringRes] du titre du menu
     */
    @get:StringRes
    val title: Int

    /**
     * @return l'id ressource [@StringRes] de la description du menu ou null
     */
    @get:StringRes
    val description: Int?
}
