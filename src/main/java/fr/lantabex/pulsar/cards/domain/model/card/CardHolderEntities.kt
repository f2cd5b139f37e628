package fr.lantabex.pulsar.cards.domain.model.card

/** The card's holder: name and whether the card is the user's, a third party's or an e-card. */
internal data class CardUserHolderEntity(
    val holderName: String = "",
    val companyName: String = "",
    val holderType: CardHolderType = CardHolderType.OWNED
)

/** How the card's secret data (PIN) is handed back to the holder. */
internal class RestitutionModalitiesEntity

/** Whether cash withdrawals are blocked on the card. */
internal class CashWithdrawBlockingEntity

/** The card's remote (online) payment setting. */
internal sealed interface RemotePaymentEntity

/** No remote payment setting known for the card. */
internal object VoidRemotePaymentEntity : RemotePaymentEntity

/** Why a card was blocked. */
internal enum class CardBlockingReasonType
