/*
 * Renders a ContactHub into the hub list item in one of three states. While loading, the content
 * group is hidden and a shimmer runs. On error, the icon and description show and the group is
 * gone. Otherwise the group is shown and bindContent runs inside the lambda given to stopShimmer,
 * filling in the advisor, agency, action button and tiles. Tile clicks report the tile type
 * through callback, and the action button calls callbackAction.
 */
package fr.lantabex.pulsar.contact.ui.main.adapters

import android.content.Context
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewTreeObserver
import androidx.core.view.isGone
import fr.lantabex.pulsar.contact.R
import fr.lantabex.pulsar.contact.databinding.ListItemContactHubBinding
import fr.lantabex.pulsar.contact.ui.main.ContactTileType
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

internal class ContactHubAdapter(
    model: ContactHub,
    private val callback: (ContactTileType) -> Unit,
    private val callbackAction: () -> Unit
) : ItemAdapter<ContactHub>(model, R.layout.list_item_contact_hub) {

    override fun BaseViewHolder.bind() {
        val binding = ListItemContactHubBinding.bind(itemView)

        // These two views form the error display and show only when isError is set, whatever the
        // loading state.
        binding.icon.visibility = if (model.isError) VISIBLE else GONE
        binding.contactDescription.visibility = if (model.isError) VISIBLE else GONE

        if (model.isLoading) {
            // INVISIBLE rather than GONE keeps the group's space while the shimmer plays.
            binding.contactGroup.visibility = INVISIBLE
            binding.shimmer.shimmer.startShimmer()
        } else {
            binding.contactGroup.visibility = if (!model.isError) VISIBLE else GONE
            binding.shimmer.shimmer.stopShimmer {
                bindContent(binding, context)

            }
        }
    }

    private fun bindContent(binding: ListItemContactHubBinding, context: Context) {

        // Both visibilities are recomputed on each content bind. The subtitle hides when the
        // message count is zero or below.
        binding.contactHubButton.isGone = model.isError || !model.isVisibleAction
        binding.message.messageSubtitle.isGone = model.isError || model.messageCount <= 0

        // On error the texts, click listener and tiles keep whatever an earlier bind set.
        if (!model.isError) {
            binding.contactTitle.text = model.advisorName.interpret(context)
            binding.agencyName.text = model.agency.interpret(context)

            binding.contactHubButton.setOnClickListener {
                callbackAction.invoke()
            }
            bindTiles(binding, context)
        }
    }

    private fun bindTiles(binding: ListItemContactHubBinding, context: Context) {
        // Each tile type owns a fixed card and label in the layout. Tiles are matched by type, not
        // by position, so the list order does not affect the layout.
        model.tiles.map { tile ->
            val (view, text) = when (tile.type) {
                ContactTileType.MAIL -> Pair(binding.message.card, binding.message.messageTitle)
                ContactTileType.APPOINTMENT -> Pair(binding.appointment.card, binding.appointment.appointmentLabel)
                ContactTileType.CALL -> Pair(binding.call.card, binding.call.callLabel)
                ContactTileType.AGENCY -> Pair(binding.agency.card, binding.agency.agencyLabel)
            }

            // A null string id leaves the label's current text.
            tile.text?.let { text.text = context.getString(it) }
            view.visibility = if (tile.visible) VISIBLE else GONE

            view.setOnClickListener {
                callback.invoke(tile.type)
            }

            // Limits the flow to two tiles per row when a tile label wraps
            view.viewTreeObserver
                    .addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {

                        override fun onPreDraw(): Boolean {
                            if (text.lineCount > 1) {
                                // A single wrapped label is enough to limit the whole flow to two
                                // elements per row.
                                binding.itemsFlow.setMaxElementsWrap(2)
                            }
                            view.viewTreeObserver.removeOnPreDrawListener(this)
                            return true
                        }
                    })
            // A hidden tile is also removed from the flow, so the flow no longer places it in the
            // wrap.
            if (!tile.visible) {
                binding.itemsFlow.removeView(view)
            }
            // Shows the raw count, so 3 gives "3". The same value is written again for every tile.
            binding.message.messageSubtitle.text = model.messageCount.toString()
        }
    }
}
