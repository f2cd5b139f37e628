/*
 * State holding the ordered rows of the profile detail list: header, profiles, optional footnote.
 */
package fr.lantabex.pulsar.profile.ui.investor.detail

import fr.lantabex.pulsar.profile.ui.investor.detail.adapter.ProfileListRow
import fr.lantabex.pulsar.sdk.ui.mvi.State

@JvmInline
internal value class ShowContent(val rows: List<ProfileListRow>) : State
