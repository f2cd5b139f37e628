/*
 * Ready-made DateField content labelled "Date" whose click does nothing.
 */
package fr.lantabex.pulsar.compose.ui.date

import androidx.compose.runtime.Composable

object DateFieldComposables {

    val dateFieldLambda: @Composable () -> Unit = { DateField(label = "Date", onClick = {}) }
}
