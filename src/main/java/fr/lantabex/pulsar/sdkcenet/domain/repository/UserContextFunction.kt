/*
 * Gives a stateless RxJava Function that maps a subscription-context response into
 * CeNetSubscriptionUserContext. Every field is read through safe calls, so a missing context
 * yields null identifiers and empty role and feature lists; codes are turned into enums through
 * the fromCode and getTypeFromCode lookups.
 */
package fr.lantabex.pulsar.sdkcenet.domain.repository

import fr.lantabex.pulsar.sdk.domain.model.SubscriptionRolesEnum
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orFalse
import fr.lantabex.pulsar.sdkcenet.comm.datasource.myapi.model.subscription.ReadSubscriptionContextViewV1MyApi
import fr.lantabex.pulsar.sdkcenet.domain.model.enums.CeNetFeatureEnum
import fr.lantabex.pulsar.sdkcenet.domain.model.enums.CeNetSubscriptionSubjectEnum
import fr.lantabex.pulsar.sdkcenet.domain.model.enums.CeNetSubscriptionTypeEnum
import fr.lantabex.pulsar.sdkcenet.domain.model.subscriptioncontext.CeNetSubscriptionFeature
import fr.lantabex.pulsar.sdkcenet.domain.model.subscriptioncontext.CeNetSubscriptionUserContext
import io.reactivex.rxjava3.functions.Function

internal object UserContextFunction : Function<ReadSubscriptionContextViewV1MyApi, CeNetSubscriptionUserContext> {

    @Throws(Exception::class)
    override fun apply(t: ReadSubscriptionContextViewV1MyApi): CeNetSubscriptionUserContext = t.toUserContext()

    /**
     * The arguments follow the constructor order: id, entityCode, canUseSignature, type, roles,
     * features.
     */
    private fun ReadSubscriptionContextViewV1MyApi.toUserContext(): CeNetSubscriptionUserContext = CeNetSubscriptionUserContext(
        context?.identification?.contextViewId?.id,
        context?.identification?.contextViewId?.entityCode,
        context?.identification?.signatoryParafeurIndicator.orFalse(),
        CeNetSubscriptionTypeEnum.fromCode(context?.identification?.subscriptionType?.code),
        context?.roles?.mapNotNull {
            // mapNotNull drops any role whose code lookup returns null, so the roles list has no
            // null entries.
            SubscriptionRolesEnum.getTypeFromCode(it.type?.code)
        }.orEmpty(),
        context?.features?.map {
            // Each feature is built first and filtered afterwards, so the filter compares against
            // the codes of the enums that fromCode returns.
            CeNetSubscriptionFeature(
                CeNetFeatureEnum.fromCode(it.feature?.featureType?.code),
                it.feature?.authentificationStepUpIndicator.orFalse(),
                CeNetSubscriptionSubjectEnum.fromCode(it.feature?.subjectType?.code),
                it.feature?.assignedObjectIndicator
            )
        }?.filterNot {
            /**
             * [CeNetFeatureEnum.UNKNOWN] true if this [CeNetFeatureEnum] is UNKNOWN.
             * Used to filter unknown [CeNetFeatureEnum]
             */
            it.feature.code == CeNetFeatureEnum.UNKNOWN.code
        }.orEmpty()
    )

}
