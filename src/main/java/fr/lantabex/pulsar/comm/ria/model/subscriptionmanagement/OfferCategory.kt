package fr.lantabex.pulsar.comm.ria.model.subscriptionmanagement

import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data transfer object of a offers category displayed in subscriptionmanagent
 * XiTiA : TunnelDOuverturedeDroits
 *
 * @property code of the category name
 * @property title of the category name = project + label
 * @property picto related to the category
 * @property cards displayed in the category
 * @property needs obsolette eg. Au Quotidien
 * @property needsTitle obsolette
 * @property help list of pdb questions eg. Comment effectuer mes virements ?
 * @property projects related to the category
 * @property linkToAllLabel label for the link eg. "DÃ‰COUVREZ TOUS LES BUDGET"
 * @property linkToAllUrl link url to the product page
 * @property footnotes legal text at the bottom of the category
 * @property footNotes serialized footnotes
 */
class OfferCategory @JsonCreator constructor(
        @JsonProperty("titleCode") val code: String?,
        @JsonProperty("title") val title: String?,
        @JsonProperty("pictogramLabel") @JsonAlias("picto") val picto: String?,
        @JsonProperty("cards") val cards: List<OfferCard>?,
        @JsonProperty("needs") val needs: List<OfferCard>?,
        @JsonProperty("needsTitle") val needsTitle: String?,
        @JsonProperty("help") val help: List<OfferCard>?,
        @JsonProperty("projects") val projects: List<Project>?,
        @JsonProperty("linkToAllLabel") val linkToAllLabel: String?,
        @JsonProperty("linkToAllUrl") val linkToAllUrl: String?,
        @JsonProperty("footnotes") val footnotes: Any?
) {
    /**
     * Footer serialized footnotes
     */
    val footNotes: String
        get() = when {
            // footnotes is typed Any? because it may arrive either as a single string or as a
            // list. A string is returned unchanged.
            footnotes is String -> footnotes.toString()
            // A list is joined with newline separators, and each element is converted with
            // toString, so ["a", "b"] gives "a\nb". Any other value, null included, gives "", so
            // callers never receive null.
            footnotes is List<*> -> footnotes.joinToString("\n")
            else -> ""
        }
}
