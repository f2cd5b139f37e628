/*
 * One-off effects for reception activation: keep the old reception account, or get a new one.
 */
package fr.lantabex.pulsar.transfer.ui.wero.settings.receptionactivation

import fr.lantabex.pulsar.sdk.ui.mvi.Effect

interface WeroReceptionActivationEffect: Effect {
    object KeepOldReceptionAccount: WeroReceptionActivationEffect
    object GetNewReceptionAccount: WeroReceptionActivationEffect
}
