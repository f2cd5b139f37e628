/*
 * Holds the parameters of a document upload. It is Parcelable, so it can travel in an intent or
 * bundle; @Parcelize generates the parcel code from the constructor properties. The Builder lets a
 * caller set only some values: every text left unset stays null, maxFiles stays at 1 and
 * documentTypes stays an empty list.
 */
package fr.lantabex.pulsar.docupload.ui

import android.os.Parcelable
import fr.lantabex.pulsar.docupload.ui.documenttype.DocumentType
import kotlinx.parcelize.Parcelize

/**
 * What an upload asks for: the texts of its screens, the amount and name of what the document
 * justifies, how many files it takes and the document types to choose from.
 */
@Parcelize
data class DocUploadData(
    val title: String?,
    val amount: String?,
    val name: String?,
    val subtitle: String?,
    val maxFiles: Int,
    val description: String?,
    val hint: String?,
    val documentTypes: List<DocumentType>,
) : Parcelable {

    /**
     * Each setter returns the builder through apply, so calls chain, and setting a value twice
     * keeps the last one. build can be called more than once; each call makes a new DocUploadData
     * from the current values.
     */
    class Builder {
        private var title: String? = null
        private var amount: String? = null
        private var name: String? = null
        private var subtitle: String? = null
        private var maxFiles: Int = 1
        private var description: String? = null
        private var hint: String? = null
        private var documentTypes: List<DocumentType> = emptyList()

        fun title(title: String) = apply { this.title = title }
        fun amount(amount: String) = apply { this.amount = amount }
        fun name(name: String) = apply { this.name = name }
        fun subtitle(subtitle: String) = apply { this.subtitle = subtitle }
        /**
         * No range is checked: zero or a negative count reaches build unchanged.
         */
        fun maxFiles(maxFiles: Int) = apply { this.maxFiles = maxFiles }
        fun description(description: String) = apply { this.description = description }
        fun hint(hint: String) = apply { this.hint = hint }
        fun documentTypes(documentTypes: List<DocumentType>) = apply { this.documentTypes = documentTypes }

        fun build() = DocUploadData(title, amount, name, subtitle, maxFiles, description, hint, documentTypes)
    }
}
