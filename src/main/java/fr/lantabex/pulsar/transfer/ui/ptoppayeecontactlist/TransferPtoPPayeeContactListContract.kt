/*
 * Pairs a view contract and a presenter contract, each typed to the other, and adds no members.
 */
package fr.lantabex.pulsar.transfer.ui.ptoppayeecontactlist

import fr.lantabex.pulsar.sdk.ui.BasePresenter
import fr.lantabex.pulsar.sdk.ui.BaseView

internal interface TransferPtoPPayeeContactListContract {

    interface View : BaseView<Presenter>

    interface Presenter : BasePresenter<View>
}
