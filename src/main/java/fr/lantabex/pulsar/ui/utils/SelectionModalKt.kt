package fr.lantabex.pulsar.ui.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * A modal list of [items] to pick one from, [selectedItem] (an index, -1 for none) checked; a pick
 * closes it and tells [onClick] the index picked.
 */
fun showSelectionModal(
    context: Context,
    items: List<String>,
    selectedItem: Int,
    onClick: (Int) -> Unit
): AlertDialog = MaterialAlertDialogBuilder(context)
    .setSingleChoiceItems(items.toTypedArray(), selectedItem) { dialog, index ->
        dialog.dismiss()
        onClick(index)
    }
    .create()
