/*
 * Fragment built on a fixed layout resource, with four lifecycle overrides. For start, resume,
 * pause and stop, it first hands itself to an InstrumentationCallbacks hook and then runs the
 * superclass step. The hooks are therefore called before the framework handling of each
 * transition.
 */
package fr.lantabex.pulsar.accounts.ui.transaction.details.augmented

import androidx.fragment.app.Fragment

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks

import fr.lantabex.pulsar.accounts.R

class PaginationLoaderFragment : Fragment(R.layout.M0)
{
    override fun onPause()
    {
        InstrumentationCallbacks.k(this)
        super.onPause()
    }

    override fun onResume()
    {
        InstrumentationCallbacks.n(this)
        super.onResume()
    }

    override fun onStart()
    {
        InstrumentationCallbacks.q(this)
        super.onStart()
    }

    override fun onStop()
    {
        InstrumentationCallbacks.t(this)
        super.onStop()
    }
}
