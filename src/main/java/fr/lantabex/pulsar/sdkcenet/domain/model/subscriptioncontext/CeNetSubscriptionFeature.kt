/*
 * Holds one subscription feature after mapping: its type, whether step-up authentication is
 * required, its subject, and a nullable flag on assigned-object detail.
 */
package fr.lantabex.pulsar.sdkcenet.domain.model.subscriptioncontext

import fr.lantabex.pulsar.sdkcenet.domain.model.enums.CeNetFeatureEnum
import fr.lantabex.pulsar.sdkcenet.domain.model.enums.CeNetSubscriptionSubjectEnum

data class CeNetSubscriptionFeature(
    val feature: CeNetFeatureEnum,
    val stepUpRequired: Boolean,
    val subject: CeNetSubscriptionSubjectEnum?,
    val hasFeatureObjectDetail: Boolean?
)
