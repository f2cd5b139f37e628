/*
 * Models the rows of the investor profile detail list as a sealed set of three entry types, so a
 * when over them can be exhaustive.
 */
package fr.lantabex.pulsar.profile.ui.investor.detail.adapter

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

internal sealed interface ProfileListRow {
    /**
     * The adapters pass title to setText as a string resource id and resolve subtitleHeader
     * through interpret.
     */
    data class HeaderEntry(val title: Int, val subtitleHeader: StringFactory) : ProfileListRow
    @JvmInline value class FootnoteEntry(val footnote: Int) : ProfileListRow
    data class ProfileDescriptionEntry(
        val profile: Int,
        val description: Int,
        val shouldDisplayTag: Boolean
    ) : ProfileListRow
}
