package fr.lantabex.pulsar.edocumentsred.domain.model

/** A universe of [EdocumentsCategories] with its documents, newest first. */
data class EdocumentsUniverse(
    val label: String,
    val documents: List<EdocumentInformation>
)
