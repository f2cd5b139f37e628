/*
 * Shows an assistance screen whose content comes from a view model keyed by an anchor id read from
 * the fragment arguments. The view model's Loading state shows a progress indicator, and its
 * ShowContent state turns each AssistanceEntry into an item adapter for the results list. Search
 * and FAQ items open a discussion activity through the result launcher. A RESULT_OK from that
 * activity sets RESULT_OK on the host activity and finishes it. Create instances with newInstance
 * so the argument exists before anchorId is first read.
 */
package fr.lantabex.pulsar.assistance.ui.assistance

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import android.app.Activity.RESULT_OK
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.MenuRes
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.assistance.R
import fr.lantabex.pulsar.assistance.databinding.AssistanceFragmentBinding
import fr.lantabex.pulsar.assistance.ui.controller.startDiscussion
import fr.lantabex.pulsar.sdk.ui.mvi.MviFragment
import fr.lantabex.pulsar.sdk.ui.utils.delegate.fragmentViewBinding
import fr.lantabex.pulsar.sdk.utils.extension.android.hideKeyboard
import fr.lantabex.pulsar.ui.adapters.ImageAdapter
import fr.lantabex.pulsar.ui.adapters.LabelItemAdapter
import fr.lantabex.pulsar.ui.adapters.SectionLargeCenteredItemAdapter
import fr.lantabex.pulsar.ui.recyclerview.setupLayout
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class AssistanceFragment(
) : MviFragment(R.layout.assistance_fragment) {

    private val binding by fragmentViewBinding(AssistanceFragmentBinding::bind)

    private var menuRes: Int? = null

    /**
     * Throws IllegalStateException when there are no arguments or no String is stored under the
     * key.
     */
    private val anchorId: String by lazy {
        val key = "EXTRA_ANCHOR_ASSISTANCE"
        (arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(key, String::class.java)
            } else {
                @Suppress("DEPRECATION")
                get(key) as? String
            }
        }) ?: throw IllegalStateException("Missing intent parameter for key: $key")
    }

    /**
     * Reading anchorId here means the first access to viewModel needs the arguments to be present.
     */
    private val viewModel: AssistanceViewModel by viewModel { parametersOf(anchorId) }

    private val adapter = GenericRecyclerViewAdapter<ItemAdapter<*>>()

    /**
     * Search hands the typed text to startDiscussion. Faq hands its own title, resolved to a
     * string with the current context.
     */
    private fun createItemAdapter(item: AssistanceEntry): ItemAdapter<*> = when (item) {
        is AssistanceEntry.Image -> ImageAdapter(item)
        is AssistanceEntry.Title -> SectionLargeCenteredItemAdapter(item)
        is AssistanceEntry.Search -> ChatInputItemAdapter(item) {
            requireActivity().startDiscussion(it, anchorId, launcher)
        }

        is AssistanceEntry.Faq -> LabelItemAdapter(item) {
            requireActivity().startDiscussion(
                item.title.interpret(requireContext()),
                anchorId,
                launcher
            )
        }
    }

    /**
     * Registered as a property initializer because AndroidX requires registration before the
     * fragment reaches the CREATED state.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleActivityResult)

    private fun handleActivityResult(result: ActivityResult) {
        // Any other result code leaves this screen open.
        if (result.resultCode == RESULT_OK) {
            requireActivity().setResult(RESULT_OK)
            requireActivity().finish()
        }
    }

    /**
     * Returning false leaves the touch unconsumed, so the list still scrolls.
     */
    private fun hideKeyboardOnTouch(view: View, event: MotionEvent): Boolean {
        requireActivity().hideKeyboard()
        return false
    }

    override val menuId: Int? get() = menuRes

    fun setMenuRes(@MenuRes res: Int?) {
        menuRes = res
    }

    /**
     * The menu is chosen here, before the view exists, for every anchor except "tmp-1".
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (anchorId != "tmp-1") {
            setMenuRes(R.menu.assistance_menu)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so coming back to this fragment starts the view model again.
        viewModel.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar, anchorId == "tmp-1")

        observeState(viewModel) { state ->
            when (state) {
                is AssistanceState.Loading -> binding.loadingIndicator.show()
                is AssistanceState.ShowContent -> {
                    val items = state.entries
                    // The items are set inside the callback passed to hide, not straight away.
                    binding.loadingIndicator.hide {
                        adapter.setItems(items.map(::createItemAdapter))
                    }
                }
            }
        }
        binding.resultsList.adapter = adapter
        binding.resultsList.setupLayout(R.layout.assistance_recycler_layout)
        binding.resultsList.setOnTouchListener(::hideKeyboardOnTouch)
    }

    companion object {
        /**
         * Uses the same key that anchorId reads.
         */
        fun newInstance(anchorId: String) = AssistanceFragment().apply {
            arguments = bundleOf("EXTRA_ANCHOR_ASSISTANCE" to anchorId)
        }
    }
}
