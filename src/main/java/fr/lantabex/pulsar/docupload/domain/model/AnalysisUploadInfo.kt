/*
 * A parcelable domain view of one document OCR analysis request, converted from its API object and
 * compared field by field. The conversion turns absent text into empty strings. It wraps each
 * present nested API value into its domain type and leaves absent ones null. Only status and
 * refusalReasonLabel can be read from outside; the other fields are kept for parceling, equality
 * and toString.
 */
package fr.lantabex.pulsar.docupload.domain.model

import android.os.Parcelable
import fr.lantabex.pulsar.comm.bapi.model.documentocr.analyseupload.DocumentOcrRequestBapi
import kotlinx.parcelize.Parcelize

@Parcelize
class AnalysisUploadInfo(
  private val label: String,
  val status: String,
  val refusalReasonLabel: String,
  private val groupDocumentTypeIndicator: Typology?,
  private val documentType: Typology?,
  private val internalDocumentType: Typology?,
  private val attachedDocumentLink: Href?,
  private val identification: DocumentOcrIdentification?,
  private val analysisDataValues: List<AnalysisDataValue>?,
  private val dataTables: List<DataTable>?
) : Parcelable {

  /**
   * status comes from the nested status code, so a missing status object and a missing code both
   * give an empty string. Lists are mapped element by element and keep their order; a null list
   * stays null rather than becoming empty.
   */
  constructor(documentOcrRequest: DocumentOcrRequestBapi) : this(
    label = documentOcrRequest.label.orEmpty(),
    status = documentOcrRequest.status?.code.orEmpty(),
    refusalReasonLabel = documentOcrRequest.refusalReasonLabel.orEmpty(),
    groupDocumentTypeIndicator = documentOcrRequest.groupeDocumentTypeIndicator
      ?.let { Typology(it) },
    documentType = documentOcrRequest.documentType?.let { Typology(it) },
    internalDocumentType = documentOcrRequest.internalDocumentType?.let { Typology(it) },
    attachedDocumentLink = documentOcrRequest.attachedDocumentLink?.let { Href(it) },
    identification = documentOcrRequest.identification?.let { DocumentOcrIdentification(it) },
    analysisDataValues = documentOcrRequest.analysisDataValues?.map { AnalysisDataValue(it) },
    dataTables = documentOcrRequest.dataTables?.map { DataTable(it) }
  )

  /**
   * All ten fields take part. Nested types and lists compare through their own equals, so two
   * infos that differ only by an empty list versus a null list are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is AnalysisUploadInfo) return false

    if (label != other.label) return false
    if (status != other.status) return false
    if (refusalReasonLabel != other.refusalReasonLabel) return false
    if (groupDocumentTypeIndicator != other.groupDocumentTypeIndicator) return false
    if (documentType != other.documentType) return false
    if (internalDocumentType != other.internalDocumentType) return false
    if (attachedDocumentLink != other.attachedDocumentLink) return false
    if (identification != other.identification) return false
    if (analysisDataValues != other.analysisDataValues) return false
    if (dataTables != other.dataTables) return false

    return true
  }

  /**
   * label, status and refusalReasonLabel are never null after construction, so they are hashed
   * directly; each nullable field counts as 0 when absent.
   */
  override fun hashCode(): Int {
    var result = label.hashCode()
    result = 31 * result + status.hashCode()
    result = 31 * result + refusalReasonLabel.hashCode()
    result = 31 * result + (groupDocumentTypeIndicator?.hashCode() ?: 0)
    result = 31 * result + (documentType?.hashCode() ?: 0)
    result = 31 * result + (internalDocumentType?.hashCode() ?: 0)
    result = 31 * result + (attachedDocumentLink?.hashCode() ?: 0)
    result = 31 * result + (identification?.hashCode() ?: 0)
    result = 31 * result + (analysisDataValues?.hashCode() ?: 0)
    result = 31 * result + (dataTables?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "AnalysisUploadInfo(label=$label, status=$status, " +
      "refusalReasonLabel=$refusalReasonLabel, " +
      "groupDocumentTypeIndicator=$groupDocumentTypeIndicator, " +
      "documentType=$documentType, " +
      "internalDocumentType=$internalDocumentType, " +
      "attachedDocumentLink=$attachedDocumentLink, " +
      "identification=$identification, " +
      "analysisDataValues=$analysisDataValues, " +
      "dataTables=$dataTables)"
  }
}
