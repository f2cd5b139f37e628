/*
 * Turns a request detail's tag parameters into key/value pairs. Each resource-backed text is
 * resolved with the given context before it becomes a tag value.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests

import android.content.Context

import fr.lantabex.pulsar.sdk.utils.extension.kotlin.toTagValue
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.subscriptionmanagement.domain.myrequests.model.purchasefolder.enums.ReferenceApplicationEnum
import fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.homeloandetail.MyRequestsDetailTagParameters

/**
 * Builds the Tealium tags sent for a request detail; producer tags are only added
 * when the reference application is recognised.
 */
fun MyRequestsDetailTagParameters.buildTealiumTags(context: Context): List<Pair<String, Any?>> {
    val tags = mutableListOf<Pair<String, Any?>>(
        "products_gamme" to productRange.interpret(context).toTagValue(),
        "products_nom" to productName.interpret(context).toTagValue(),
        "custom.typeSouscription" to subscriptionTypes.first().interpret(context).toTagValue(),
        "custom.libelleProduit" to productName.interpret(context).toTagValue()
    )

    // A recognised buy-person application adds four tags, including the producer, and sends
    // "event271,event141". Any other application only sends "event271".
    if (ReferenceApplicationEnum.isBuyPerson(referenceApplication)) {
        tags.add("custom.producteur" to ReferenceApplicationEnum.producerOf(referenceApplication))
        tags.add("custom.libelleProducteur" to productName.interpret(context).toTagValue())
        tags.add("custom.statutDetentionProduit" to "produit non detenu")
        tags.add("event.event_name" to "event271,event141")
    } else {
        tags.add("event.event_name" to "event271")
    }

    // Provenance is added last and only when it is non-null. It is stored as is, without
    // toTagValue.
    provenance?.let {
        tags.add("custom.provenance" to it)
    }

    return tags
}
