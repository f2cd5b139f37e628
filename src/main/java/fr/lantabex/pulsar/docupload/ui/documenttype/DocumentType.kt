/*
 * Holds a document type's code and label, parcelable for passing between Android components.
 */
package fr.lantabex.pulsar.docupload.ui.documenttype

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class DocumentType(val code: String, val label: String) : Parcelable
