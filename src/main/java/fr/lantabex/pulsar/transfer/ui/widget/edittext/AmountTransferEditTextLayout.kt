/*
 * Hosts a single EditText for a transfer amount, created in code and added to this FrameLayout at
 * construction. The input type allows digits and a decimal separator, but no sign, since the
 * signed flag is not set.
 */
package fr.lantabex.pulsar.transfer.ui.widget.edittext

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout

/** The amount field of a transfer form: a decimal number entry. */
class AmountTransferEditTextLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val transferAmountEditText: EditText = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    }.also { addView(it) }
}
