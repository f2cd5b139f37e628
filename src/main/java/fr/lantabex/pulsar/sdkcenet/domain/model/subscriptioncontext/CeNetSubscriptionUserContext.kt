/*
 * Holds the mapped subscription context for one user: identifiers, signature ability and type,
 * plus roles and features that are never null, though either list may be empty.
 */
package fr.lantabex.pulsar.sdkcenet.domain.model.subscriptioncontext

import fr.lantabex.pulsar.sdk.domain.model.SubscriptionRolesEnum
import fr.lantabex.pulsar.sdkcenet.domain.model.enums.CeNetSubscriptionTypeEnum

data class CeNetSubscriptionUserContext(
    val id: String?,
    val entityCode: String?,
    val canUseSignature: Boolean,
    val type: CeNetSubscriptionTypeEnum?,
    val roles: List<SubscriptionRolesEnum>,
    val features: List<CeNetSubscriptionFeature>
)
