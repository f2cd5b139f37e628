/*
 * One-shot effects of the contest entry screen: go to the main contest, contact an advisor, or
 * close.
 */
package fr.lantabex.pulsar.directdebit.ui.main.contest

import fr.lantabex.pulsar.sdk.ui.mvi.Effect

sealed interface DirectDebitContestEntryEffect : Effect {
    data object GoToMainContest : DirectDebitContestEntryEffect
    data object GoToContactAdvisor : DirectDebitContestEntryEffect
    data object Close : DirectDebitContestEntryEffect
}
