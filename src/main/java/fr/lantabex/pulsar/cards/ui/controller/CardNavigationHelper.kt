package fr.lantabex.pulsar.cards.ui.controller

import android.app.Activity
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationParameters
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationRouter
import org.koin.android.ext.android.get

/** Opens the cards screens. */
internal object CardNavigationHelper {

    /** Opens the digital display of the card [cardId] ([NavigationKey.CARDS_DIGITAL_DISPLAY]). */
    fun navigateTo(activity: Activity, cardId: String) = activity.get<NavigationRouter>().navigate(
        activity,
        NavigationKey.CARDS_DIGITAL_DISPLAY,
        NavigationParameters(extras = bundleOf("CARD_INTENT_CARD_ID" to cardId))
    )
}
