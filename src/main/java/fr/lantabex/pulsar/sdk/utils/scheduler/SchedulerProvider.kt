/*
 * Abstracts RxJava scheduler lookup so implementations can supply other schedulers.
 */
package fr.lantabex.pulsar.sdk.utils.scheduler

import io.reactivex.rxjava3.core.Scheduler

interface SchedulerProvider {
    fun mainThread2(): Scheduler
    fun computation2(): Scheduler
    fun io2(): Scheduler
}
