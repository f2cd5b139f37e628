package fr.lantabex.pulsar.sdk.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes

/**
 * Base of the MVP fragments; the fragment is the view [V] of its [presenter]. The view is attached
 * and the presenter started once the fragment's view is created, and detached with that view.
 */
abstract class MvpFragment<V : BaseView<P>, P : BasePresenter<V>>(@LayoutRes layoutId: Int) :
    AbstractFragment(layoutId) {

    abstract val presenter: P

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this as V)
        presenter.start()
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }
}
