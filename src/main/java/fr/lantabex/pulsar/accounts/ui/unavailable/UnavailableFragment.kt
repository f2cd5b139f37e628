/*
 * Shows a title and a subtitle for a part of a screen that can't be displayed; newInstance puts
 * both texts in the arguments bundle, and onViewCreated reads them back into two text views.
 */
package fr.lantabex.pulsar.accounts.ui.unavailable

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.sdk.ui.AbstractFragment

/** A message telling that a part of the screen can't be shown: a title and a subtitle. */
internal class UnavailableFragment : AbstractFragment(R.layout.unavailable_fragment) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment wasn't built with arguments; a missing key only
        // leaves that text empty.
        view.findViewById<TextView>(R.id.unavailableTitle).text = requireArguments().getString(EXTRA_TITLE)
        view.findViewById<TextView>(R.id.unavailableSubtitle).text = requireArguments().getString(EXTRA_SUBTITLE)
    }

    companion object {
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_SUBTITLE = "EXTRA_SUBTITLE"

        /**
         * The keys are private, so this is the way to give the texts to a new fragment.
         */
        fun newInstance(titleMessage: String, subTitleMessage: String) = UnavailableFragment().apply {
            arguments = bundleOf(EXTRA_TITLE to titleMessage, EXTRA_SUBTITLE to subTitleMessage)
        }
    }
}
