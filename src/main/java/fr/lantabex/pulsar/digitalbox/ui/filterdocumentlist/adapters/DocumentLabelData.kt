/*
 * Contract for label items carrying an id type, which may be null.
 */
package fr.lantabex.pulsar.digitalbox.ui.filterdocumentlist.adapters

import fr.lantabex.pulsar.sdk.domain.model.IdType

interface DocumentLabelData {
    val idType : IdType?
}
