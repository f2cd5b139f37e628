/*
 * Settings passed to PhoneField: only label is required; maxLength defaults to 13, other options
 * to null or false.
 */
package fr.lantabex.pulsar.compose.ui.phone

import androidx.compose.ui.focus.FocusRequester

data class PhoneFieldParameter(
    val label: String,
    val placeholder: String? = null,
    val focusRequester: FocusRequester? = null,
    val flag: Boolean = false,
    val labelPhoneCode: String? = null,
    val errorMessage: String? = null,
    val maxLength: Int = 13
)
