package fr.lantabex.pulsar.sdk.ui.controller

import android.content.Intent

/** Extra of a screen's intent: whether its toolbar menu is shown. */
const val EXTRA_MENU_ENABLED = "EXTRA_MENU_ENABLED"

fun Intent.isMenuEnabled(): Boolean = getBooleanExtra(EXTRA_MENU_ENABLED, false)
