package fr.lantabex.pulsar.ui.utils

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret

/** A bottom sheet holding [content]; the caller shows it. */
fun showModalDialog(activity: Activity, content: View): BottomSheetDialog =
    BottomSheetDialog(activity).apply { setContentView(content) }

/** A dialog of [title] and [content] with one closing button; the caller shows it. */
fun showInfoDialog(
    context: Context,
    title: StringFactory,
    content: StringFactory,
    closeButton: DialogButtons.Single,
): AlertDialog = AlertDialog.Builder(context)
    .setTitle(title.interpret(context))
    .setMessage(content.interpret(context))
    .setPositiveButton(closeButton.text, null)
    .create()
