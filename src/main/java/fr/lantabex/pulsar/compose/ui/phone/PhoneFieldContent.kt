/*
 * Composable lambda showing one PhoneField with a fixed label, other parameters defaulted.
 */
package fr.lantabex.pulsar.compose.ui.phone

import androidx.compose.runtime.Composable

val phoneFieldContent = @Composable {
    PhoneField(parameters = PhoneFieldParameter(label = "Numéro de mobile"))
}
