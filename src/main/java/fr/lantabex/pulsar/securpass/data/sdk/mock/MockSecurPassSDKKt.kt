/*
 * Extension helpers that postpone a Completable's completion or a Single's success by a fixed 1000
 * ms on the given scheduler; errors are not delayed.
 */
package fr.lantabex.pulsar.securpass.data.sdk.mock

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

fun Completable.delayCompletable(scheduler: Scheduler) =
    delay(1000, TimeUnit.MILLISECONDS, scheduler)

fun Single<*>.delaySingle(scheduler: Scheduler) =
    delay(1000, TimeUnit.MILLISECONDS, scheduler)
