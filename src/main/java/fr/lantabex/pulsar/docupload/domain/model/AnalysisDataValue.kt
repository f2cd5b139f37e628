/*
 * A parcelable model for one analysed data value, built from its API counterpart and compared by
 * value over key, label, format type and value.
 */
package fr.lantabex.pulsar.docupload.domain.model

import android.os.Parcelable
import fr.lantabex.pulsar.comm.bapi.model.documentocr.analyseupload.AnalysisDataValueBapi
import kotlinx.parcelize.Parcelize

@Parcelize
class AnalysisDataValue(
  private val key: String?,
  private val label: String?,
  private val formatType: Typology?,
  private val value: String?
) : Parcelable {

  /**
   * Copies the API fields one to one; a null formatType stays null rather than being wrapped into
   * a Typology.
   */
  constructor(analysisDataValue: AnalysisDataValueBapi) : this(
    key = analysisDataValue.key,
    label = analysisDataValue.label,
    formatType = analysisDataValue.formatType?.let { Typology(it) },
    value = analysisDataValue.value
  )

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is AnalysisDataValue) return false

    if (key != other.key) return false
    if (label != other.label) return false
    if (formatType != other.formatType) return false
    if (value != other.value) return false

    return true
  }

  /**
   * Combines the four fields with the 31 multiplier and counts a null as 0, so objects that are
   * equal under equals share a hash.
   */
  override fun hashCode(): Int {
    var result = key?.hashCode() ?: 0
    result = 31 * result + (label?.hashCode() ?: 0)
    result = 31 * result + (formatType?.hashCode() ?: 0)
    result = 31 * result + (value?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "AnalysisDataValue(key=$key, label=$label, formatType=$formatType, " +
      "value=$value)"
  }
}
