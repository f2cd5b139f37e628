package fr.lantabex.pulsar.ui.utils

import android.view.View
import android.view.ViewPropertyAnimator

/** Fades the view out; its visibility is left to the caller's end action. */
fun View.hideFade(): ViewPropertyAnimator = animate().alpha(0f)

/** Fades the view in; its visibility is left to the caller's end action. */
fun View.showFade(): ViewPropertyAnimator = animate().alpha(1f)
