package fr.lantabex.pulsar.cards.ui.controller

import android.app.Activity
import android.content.Intent
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey
import org.koin.android.ext.android.get

/** Opens the cards screens. */
internal object CardNavigationHelper {

    /**
     * Opens the digital display of the card [cardId]: the screen a module routes
     * [NavigationKey.CARDS_DIGITAL_DISPLAY] to, when one does.
     */
    fun navigateTo(activity: Activity, cardId: String) {
        activity.get<PulsarConfiguration>().modules
            .firstNotNullOfOrNull { it.navigationRoutes[NavigationKey.CARDS_DIGITAL_DISPLAY] }
            ?.let { activity.startActivity(Intent(activity, it).putExtra("CARD_INTENT_CARD_ID", cardId)) }
    }
}
