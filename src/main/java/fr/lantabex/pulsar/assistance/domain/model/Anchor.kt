/*
 * Builds the anchor settings (mode, instant search flag, placeholder and FAQ questions) from a
 * characteristic that may itself be null, and compares anchors by all four values.
 */
package fr.lantabex.pulsar.assistance.domain.model

import fr.lantabex.pulsar.comm.assistance.model.AnchorCharacteristicBapi
import fr.lantabex.pulsar.comm.extension.kotlin.orDefault
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orFalse

internal class Anchor(
    val mode: Mode,
    val instantSearchEnabled: Boolean,
    val placeholder: String,
    val faqs: List<String>,
) {
    /**
     * When data is null, every field takes its fallback: mode through orDefault, the flag through
     * orFalse, an empty placeholder and an empty FAQ list. Each FAQ keeps its place and a null
     * question becomes an empty string, so three FAQs always give three entries.
     */
    constructor(data: AnchorCharacteristicBapi?) : this(
        mode = Mode.findByCode(data?.mode?.code).orDefault(),
        instantSearchEnabled = data?.instantSearchEnabled.orFalse(),
        placeholder = data?.placeholder.orEmpty(),
        faqs = data?.faqs?.map { faq -> faq.question.orEmpty() }.orEmpty()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Anchor) return false
        if (mode != other.mode) return false
        if (instantSearchEnabled != other.instantSearchEnabled) return false
        if (placeholder != other.placeholder) return false
        if (faqs != other.faqs) return false
        return true
    }

    override fun hashCode(): Int {
        var result = mode.hashCode()
        result = 31 * result + instantSearchEnabled.hashCode()
        result = 31 * result + placeholder.hashCode()
        result = 31 * result + faqs.hashCode()
        return result
    }

    override fun toString(): String {
        return "Anchor(mode=$mode, instantSearchEnabled=$instantSearchEnabled, placeholder=$placeholder, faqs=$faqs)"
    }


}
