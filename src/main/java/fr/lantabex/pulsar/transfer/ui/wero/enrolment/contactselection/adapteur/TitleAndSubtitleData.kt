/*
 * Contract for rows supplying title and subtitle as string resource IDs.
 */
package fr.lantabex.pulsar.transfer.ui.wero.enrolment.contactselection.adapteur

import androidx.annotation.StringRes

internal interface TitleAndSubtitleData {
    @get:StringRes
    val title: Int

    @get:StringRes
    val subtitle: Int
}
