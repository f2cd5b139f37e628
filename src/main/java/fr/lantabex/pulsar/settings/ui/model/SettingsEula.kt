/*
 * Lists the EULA entries offered in settings, and pairs each entry's title resource with its URL
 * parameter key and an optional feature key.
 */
package fr.lantabex.pulsar.settings.ui.model

import androidx.annotation.StringRes
import fr.lantabex.pulsar.cards.configuration.CardFeatures
import fr.lantabex.pulsar.cards.configuration.CardParams
import fr.lantabex.pulsar.sdk.configuration.ConfigurationKey
import fr.lantabex.pulsar.sdk.configuration.TechnicalKey
import fr.lantabex.pulsar.settings.R

/**
 * feature is nullable, so an entry may carry no feature key.
 */
internal enum class SettingsEula(@StringRes val title: Int, val urlParam: TechnicalKey, val feature: ConfigurationKey?) {
    ECarte(R.string.e_carte_eula_title, CardParams.CARD_ECB_EULA, CardFeatures.CARD_FEATURE_ECB),
}
