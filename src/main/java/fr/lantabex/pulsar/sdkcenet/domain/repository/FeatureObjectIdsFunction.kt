/*
 * Gives a stateless RxJava Function that turns a feature-object response into the list of ids of
 * its assigned objects.
 */
package fr.lantabex.pulsar.sdkcenet.domain.repository

import fr.lantabex.pulsar.sdkcenet.comm.datasource.myapi.model.subscription.ReadUserFeatureObjectViewsBySubscriptionContextViewIdMyApiV1
import io.reactivex.rxjava3.functions.Function

internal object FeatureObjectIdsFunction : Function<ReadUserFeatureObjectViewsBySubscriptionContextViewIdMyApiV1, List<String>> {

    @Throws(Exception::class)
    override fun apply(t: ReadUserFeatureObjectViewsBySubscriptionContextViewIdMyApiV1): List<String> = t.toFeatureObjectIds()

    /**
     * Keeps list order and size, so objects with ids "12" and null give ["12", ""]; a missing view
     * or missing object list gives an empty list.
     */
    private fun ReadUserFeatureObjectViewsBySubscriptionContextViewIdMyApiV1.toFeatureObjectIds(): List<String> =
        userFeatureObjectView?.assignedObjects?.map { it.id?.id?:"" }?: listOf()
}
