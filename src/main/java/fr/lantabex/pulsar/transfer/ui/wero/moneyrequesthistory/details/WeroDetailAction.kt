/*
 * Lists the actions the money-request details screen can offer.
 */
package fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.details

enum class WeroDetailAction {
    CANCEL,
    REJECT,
    CONFIRM,
    SEND_ANOTHER,
    CLOSE
}
