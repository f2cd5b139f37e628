/*
 * Gives an RxJava Function that tells whether the response assigns the object whose id is in
 * objectId. The caller sets objectId first, then applies the function to a feature-object
 * response, for example in a map step.
 */
package fr.lantabex.pulsar.sdkcenet.domain.repository

import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orFalse
import fr.lantabex.pulsar.sdkcenet.comm.datasource.myapi.model.subscription.ReadUserFeatureObjectViewsBySubscriptionContextViewIdMyApiV1
import io.reactivex.rxjava3.functions.Function

internal class FeatureHabilitationFunction : Function<ReadUserFeatureObjectViewsBySubscriptionContextViewIdMyApiV1, Boolean> {

    /**
     * Must be set before apply runs, or the lateinit read throws; an object whose id is null never
     * matches it.
     */
    lateinit var objectId: String

    /**
     * Hands off to the private extension below, so the check uses the objectId value current at
     * the time of the call.
     */
    @Throws(Exception::class)
    override fun apply(t: ReadUserFeatureObjectViewsBySubscriptionContextViewIdMyApiV1): Boolean = t.checkFeatureHabilitation()

    /**
     * Exact match: objectId "12" matches only id "12". A missing view or object list gives false.
     */
    private fun ReadUserFeatureObjectViewsBySubscriptionContextViewIdMyApiV1.checkFeatureHabilitation(): Boolean =
        userFeatureObjectView?.assignedObjects?.any { it.id?.id == objectId }.orFalse()

}
