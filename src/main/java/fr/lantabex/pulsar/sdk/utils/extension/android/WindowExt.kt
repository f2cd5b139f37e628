package fr.lantabex.pulsar.sdk.utils.extension.android

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** The height of the status bar over the activity's window, 0 when it has none. */
val Activity.statusBarHeightPx: Int
    get() = ViewCompat.getRootWindowInsets(window.decorView)
        ?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0
