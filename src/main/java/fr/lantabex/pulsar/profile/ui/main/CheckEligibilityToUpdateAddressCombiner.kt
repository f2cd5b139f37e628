/*
 * Pairs a SecurPassStatus with a list of any element type as an RxJava BiFunction, returning both
 * values unchanged and in order.
 */
package fr.lantabex.pulsar.profile.ui.main

import fr.lantabex.pulsar.securpass.domain.usecase.model.SecurPassStatus
import io.reactivex.rxjava3.functions.BiFunction

object CheckEligibilityToUpdateAddressCombiner :
    BiFunction<SecurPassStatus, List<*>, Pair<SecurPassStatus, List<*>>> {

    override fun apply(
        first: SecurPassStatus,
        second: List<*>
    ): Pair<SecurPassStatus, List<*>> {
        return first to second
    }

}
