/*
 * Effect carrying the survey update URL the screen should open.
 */
package fr.lantabex.pulsar.profile.ui.investor.detail

import fr.lantabex.pulsar.sdk.ui.mvi.Effect

@JvmInline
value class OpenUpdateSurveyWebview(val url: String) : Effect
