package fr.lantabex.pulsar.cards.ui.controller

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.cards.ui.model.card.CardTransactionFilters
import fr.lantabex.pulsar.cards.ui.outstandingamounts.details.CardOutstandingAmountsDetailsActivity
import fr.lantabex.pulsar.cards.ui.outstandingamounts.filters.CardTransactionFilterActivity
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

    /** Opens the management of the card [cardId] of the contract [contractId] ([NavigationKey.CARDS_MANAGE]). */
    fun navigateToCard(activity: Activity, cardId: String, contractId: String) = activity.get<NavigationRouter>().navigate(
        activity,
        NavigationKey.CARDS_MANAGE,
        NavigationParameters(extras = bundleOf("CARD_ID" to cardId, "CONTRACT_ID" to contractId))
    )

    /** Opens the transaction filters on [filters]; the chosen ones come back to [launcher]. */
    fun openFilterSelection(activity: Activity, launcher: ActivityResultLauncher<Intent>, filters: CardTransactionFilters) =
        launcher.launch(Intent(activity, CardTransactionFilterActivity::class.java).putExtra("CARD_INTENT_TRANSACTIONS_FILTERS", filters))

    /** Opens the detail of the card transaction [transactionId]. */
    fun openTransactionDetails(activity: Activity, transactionId: String) = activity.startActivity(
        Intent(activity, CardOutstandingAmountsDetailsActivity::class.java).putExtra("CARD_INTENT_TRANSACTION_ID", transactionId)
    )
}
