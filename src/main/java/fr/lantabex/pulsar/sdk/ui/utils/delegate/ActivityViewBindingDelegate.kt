/*
 * Lazily builds an activity's view binding from its layoutInflater on first read, then reuses it.
 */
package fr.lantabex.pulsar.sdk.ui.utils.delegate

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> AppCompatActivity.viewBinding(
    bindingInflater: (LayoutInflater) -> T,
) = lazy {
    bindingInflater(layoutInflater)
}
