package fr.lantabex.pulsar.profile.ui.model

import android.os.Parcelable
import fr.lantabex.pulsar.sdk.domain.interstitial.Notification
import kotlinx.parcelize.Parcelize

/**
 * The members' general assembly vote an interstitial invites to: its notification id and the
 * parameters the server sent with it, as text.
 */
@Parcelize
data class NotificationVoteAgsle(
    val notificationId: String,
    val parameters: HashMap<String, String>,
) : Parcelable {

    constructor(interstitial: Notification.Interstitial) : this(
        interstitial.id,
        HashMap(interstitial.parameters.filterValues { it != null }.mapValues { it.value.toString() })
    )
}
