package fr.lantabex.pulsar.profilesdk.ui.controller

import android.content.Intent

/** Extra of the screens opened from the contact details update ("MAJCO"). */
const val EXTRA_IS_FROM_MAJCO = "EXTRA_IS_FROM_MAJCO"

/** Whether the screen was opened from the contact details update. */
fun Intent.isFromMajco(): Boolean = getBooleanExtra(EXTRA_IS_FROM_MAJCO, false)
