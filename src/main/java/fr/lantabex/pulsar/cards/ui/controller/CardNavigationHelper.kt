package fr.lantabex.pulsar.cards.ui.controller

import android.app.Activity
import android.content.Intent
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey

/** Opens the cards screens. */
internal object CardNavigationHelper {

    /**
     * Opens the digital display of the card [cardId] ([NavigationKey.CARDS_DIGITAL_DISPLAY]), when a
     * screen of this app answers that key.
     */
    fun navigateTo(activity: Activity, cardId: String) {
        val intent = Intent(NavigationKey.CARDS_DIGITAL_DISPLAY.name).setPackage(activity.packageName)
            .putExtra("CARD_INTENT_CARD_ID", cardId)
        if (intent.resolveActivity(activity.packageManager) != null) activity.startActivity(intent)
    }
}
