/*
 * Lists direct debit habilitation keys as a HabilitationKey enum with one entry.
 */
package fr.lantabex.pulsar.directdebit.configuration

import fr.lantabex.pulsar.sdk.configuration.habilitations.HabilitationKey

enum class DirectDebitUserFeatures : HabilitationKey {

    PRLV_A_P_MANDAT_GERER
}
