package fr.lantabex.pulsar.sdk.ui.controller

import android.content.Intent

/** Extra of a screen's intent: the title its toolbar shows. */
const val EXTRA_TOOLBAR_TITLE = "EXTRA_TOOLBAR_TITLE"

fun Intent.getToolbarTitle(): String? = getStringExtra(EXTRA_TOOLBAR_TITLE)
