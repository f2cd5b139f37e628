package fr.lantabex.pulsar.sdk.ui

import fr.lantabex.pulsar.sdk.utils.scheduler.SchedulerProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber

/**
 * Base of the MVP presenters: holds the attached view, read with [view] (the form most callers
 * use), and runs Rx work with `execute`: on the io scheduler, results on the main thread, and
 * disposed of when the view detaches. An error not handled by `onError` is logged.
 */
abstract class AbstractPresenter<V>(private val scheduler: SchedulerProvider) : BasePresenter<V> {

    private var view: V? = null
    private val disposables = CompositeDisposable()

    override fun attachView(view: V) {
        this.view = view
    }

    override fun detachView() {
        disposables.clear()
        view = null
    }

    override fun start() = Unit

    /** The attached view; only valid between attach and detach. */
    protected fun view(): V = checkNotNull(view) { "No view attached" }

    protected fun <T : Any> Single<T>.execute(
        onError: (Throwable) -> Unit = Timber::e,
        onSuccess: (T) -> Unit,
    ) = keep(subscribeOn(scheduler.io2()).observeOn(scheduler.mainThread2()).subscribe(onSuccess, onError))

    protected fun Completable.execute(
        onError: (Throwable) -> Unit = Timber::e,
        onComplete: () -> Unit,
    ) = keep(subscribeOn(scheduler.io2()).observeOn(scheduler.mainThread2()).subscribe(onComplete, onError))

    protected fun <T : Any> Observable<T>.execute(
        onError: (Throwable) -> Unit = Timber::e,
        onNext: (T) -> Unit,
    ) = keep(subscribeOn(scheduler.io2()).observeOn(scheduler.mainThread2()).subscribe(onNext, onError))

    private fun keep(disposable: Disposable) {
        disposables.add(disposable)
    }
}
