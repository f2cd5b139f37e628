/*
 * Contract for list adapter items that each expose one document UI model.
 */
package fr.lantabex.pulsar.digitalbox.ui.documentlist.adapters

import fr.lantabex.pulsar.digitalbox.ui.documentlist.DocumentUiModel

interface DigitalBoxDocumentData {
    val document: DocumentUiModel
}
