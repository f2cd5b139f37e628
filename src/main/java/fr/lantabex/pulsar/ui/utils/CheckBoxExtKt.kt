/*
 * Sets checkbox states from code without firing their listeners, by detaching the listener,
 * changing the state and then reattaching it. A parent box mirrors its children as checked,
 * unchecked or indeterminate.
 */
package fr.lantabex.pulsar.ui.utils

import android.widget.CheckBox
import android.widget.CompoundButton
import com.google.android.material.checkbox.MaterialCheckBox

fun MaterialCheckBox.setParentState(
    childrenCheckBoxes: List<CheckBox>,
    parentOnCheckedStateChangedListener: MaterialCheckBox.OnCheckedStateChangedListener
) {
    val checkedChildrenCount = childrenCheckBoxes.count { it.isChecked }
    val areAllChildrenChecked = checkedChildrenCount == childrenCheckBoxes.size
    val areIndeterminateChildren = checkedChildrenCount != 0

    removeOnCheckedStateChangedListener(parentOnCheckedStateChangedListener)
    // For example, 3 of 3 checked gives checked, 0 of 3 gives unchecked and 1 of 3 gives
    // indeterminate. An empty list counts as all checked.
    when {
        areAllChildrenChecked -> isChecked = true
        !areIndeterminateChildren -> isChecked = false
        else -> checkedState = MaterialCheckBox.STATE_INDETERMINATE
    }
    addOnCheckedStateChangedListener(parentOnCheckedStateChangedListener)
}

fun CheckBox.setCheckedSilently(
    checked: Boolean,
    listener: CompoundButton.OnCheckedChangeListener
) {
    setOnCheckedChangeListener(null)
    setChecked(checked)
    setOnCheckedChangeListener(listener)
}
