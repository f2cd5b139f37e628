package fr.lantabex.pulsar.directdebit.domain.model

import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes

/**
 * How a status is drawn: its badge background and its text appearance.
 */
data class DirectDebitStatusDesign(
    @DrawableRes val background: Int,
    @StyleRes val textAppearance: Int
)
