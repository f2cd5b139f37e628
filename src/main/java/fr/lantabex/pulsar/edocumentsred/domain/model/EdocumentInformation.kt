package fr.lantabex.pulsar.edocumentsred.domain.model

/**
 * One e-document of the list: its universe (the label of its category), its ISO date and the
 * file data (Base64) the list gives with it, if any.
 */
data class EdocumentInformation(
    val id: String,
    val name: String,
    val universe: String,
    val date: String,
    val fileData: String?
) {
    val year: String get() = date.take(4)
}
