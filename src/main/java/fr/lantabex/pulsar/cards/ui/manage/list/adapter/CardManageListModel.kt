package fr.lantabex.pulsar.cards.ui.manage.list.adapter

/** The rows of the card management list. */
internal sealed interface CardManageListModel {
    /** No card to manage: the user can contact the bank. */
    object CardEmptyList : CardManageListModel

    /** The entry that offers to add an e-card. */
    object ECBAddCard : CardManageListModel
}
