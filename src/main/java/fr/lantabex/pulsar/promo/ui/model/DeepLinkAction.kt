package fr.lantabex.pulsar.promo.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A promotion's action: opening the app's deep link [url]. */
@Parcelize
data class DeepLinkAction(val url: String) : Parcelable
