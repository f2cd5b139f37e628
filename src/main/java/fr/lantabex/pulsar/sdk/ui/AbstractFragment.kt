package fr.lantabex.pulsar.sdk.ui

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

/**
 * Base of the app's fragments (MVI, MVP and plain ones), built on their layout. [setupToolbar]
 * sets up the fragment's own toolbar: the [menuId] menu, whose items go to `onOptionsItemSelected`,
 * and an up arrow that presses back.
 */
abstract class AbstractFragment(@LayoutRes layoutId: Int = 0) : Fragment(layoutId) {

    /** The toolbar menu, or none. */
    open val menuId: Int? = null

    fun setupToolbar(toolbar: Toolbar, hasBackNavigation: Boolean) {
        menuId?.let { toolbar.inflateMenu(it) }
        toolbar.setOnMenuItemClickListener { onOptionsItemSelected(it) }
        if (hasBackNavigation) {
            toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        } else {
            toolbar.navigationIcon = null
        }
    }
}
