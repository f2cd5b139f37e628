/*
 * Supplies RxJava schedulers: the Android main thread, plus the computation and IO pools shared
 * through RxJava's Schedulers.
 */
package fr.lantabex.pulsar.sdk.utils.scheduler

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

class ApplicationSchedulerProvider : SchedulerProvider {
    override fun mainThread2(): Scheduler = AndroidSchedulers.mainThread()
    override fun computation2(): Scheduler = Schedulers.computation()
    override fun io2(): Scheduler = Schedulers.io()
}
