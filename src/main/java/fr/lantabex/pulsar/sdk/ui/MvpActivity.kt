package fr.lantabex.pulsar.sdk.ui

import android.os.Bundle

/**
 * Base of the MVP activities; the activity is the view [V] of its [presenter] (supplied as
 * `override val presenter`, the form most callers use). [initView] sets the content, then the view
 * is attached and the presenter started; it is detached when the activity is destroyed.
 */
abstract class MvpActivity<V : BaseView<P>, P : BasePresenter<V>> : AbstractActivity() {

    abstract val presenter: P

    protected abstract fun initView(savedInstanceState: Bundle?)

    @Suppress("UNCHECKED_CAST")
    final override fun onCreateComplete(savedInstanceState: Bundle?) {
        initView(savedInstanceState)
        presenter.attachView(this as V)
        presenter.start()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
