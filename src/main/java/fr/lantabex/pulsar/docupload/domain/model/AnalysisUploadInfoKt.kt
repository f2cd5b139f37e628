/*
 * Maps a validation result onto an AnalysisUploadInfo, keeping only status, refusal reason,
 * identification and document link; the label is set empty and every analysis field is null.
 */
package fr.lantabex.pulsar.docupload.domain.model

fun ValidateUploadInfo.fromValidateUploadInfo() =
  AnalysisUploadInfo(
    label = "",
    refusalReasonLabel = refusalReasonLabel.orEmpty(),
    status = status.orEmpty(),
    identification = identifier?.let { DocumentOcrIdentification(it.identification) },
    attachedDocumentLink = attachedDocumentLink?.let { Href(it) },
    dataTables = null,
    internalDocumentType = null,
    analysisDataValues = null,
    documentType = null,
    groupDocumentTypeIndicator = null
  )
