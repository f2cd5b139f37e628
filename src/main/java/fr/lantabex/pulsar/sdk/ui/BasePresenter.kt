package fr.lantabex.pulsar.sdk.ui

/**
 * The presenter side of an MVP contract (`*Contract.Presenter`). The screen attaches its view,
 * then calls [start]; it detaches the view when it goes away.
 */
interface BasePresenter<V> {
    fun attachView(view: V)
    fun detachView()
    fun start()
}
