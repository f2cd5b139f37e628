package fr.lantabex.pulsar.comm.ria.model.subscriptionmanagement

import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data transfer object of a offers card displayed in subscriptionmanagent XiTiA : TunnelDOuverturedeDroits
 *
 * @property code code for the numeric identification of the pdb card
 * @property title card title related to the title code
 * @property linkToProductMobile link to the product page in mobile
 * @property linkToProduct link to the product page in desktop
 * @property linkToProductLabel label which describes the link to the product page
 * @property headerMobile header for the mobile view
 * @property displayOnMobile Y or N if card has to be displayed on mobile
 * @property keyInfo
 * @property keyData
 * @property displayOnDesktop Y or N if card has to be displayed on desktop
 * @property imageSrc image to display on the card
 * @property tag tag to display near the image the price (eg. offerte)
 * @property category category of the product eg. Epargner
 * @property project project name
 * @property desc text to display at the bottom of the card
 * @property tagIcon associated to the tag
 * @property picto bloc about the card
 * @property categoryClick
 */
class OfferCard @JsonCreator
/**
 * Every field is an optional String defaulting to null, so any key missing from the payload just
 * stays null. Some JSON keys differ from the field names: titleCode fills code and clicCategory
 * fills categoryClick. The field tag also accepts the key tagLabel, and desc also accepts text.
 * displayOnMobile and displayOnDesktop keep the raw Y or N text and are not turned into booleans
 * here.
 */
constructor(@JsonProperty("titleCode") val code: String? = null,
            @JsonProperty("title") val title: String? = null,
            @JsonProperty("linkToProductMobile") val linkToProductMobile: String? = null,
            @JsonProperty("linkToProduct") val linkToProduct: String? = null,
            @JsonProperty("linkToProductLabel") val linkToProductLabel: String? = null,
            @JsonProperty("headerMobile") val headerMobile: String? = null,
            @JsonProperty("displayOnMobile") val displayOnMobile: String? = null,
            @JsonProperty("keyInfo") val keyInfo: String? = null,
            @JsonProperty("keyData") val keyData: String? = null,
            @JsonProperty("displayOnDesktop") val displayOnDesktop: String? = null,
            @JsonProperty("imageSrc") val imageSrc: String? = null,
            @JsonProperty("tag")
            @JsonAlias("tagLabel")
            val tag: String? = null,
            @JsonProperty("category") val category: String? = null,
            @JsonProperty("project") val project: String? = null,
            @JsonProperty("desc")
            @JsonAlias("text")
            val desc: String? = null,
            @JsonProperty("tagIcon") val tagIcon: String? = null,
            @JsonProperty("picto") val picto: String? = null,
            @JsonProperty("clicCategory") val categoryClick: String? = null)
