package fr.lantabex.pulsar.compose.utils

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.ui.tooling.preview.Devices.PIXEL_5
import androidx.compose.ui.tooling.preview.Preview

/**
 * Multipreview annotation for showing UI Mode Night Preview
 */
@Preview(device = PIXEL_5, showSystemUi = true, uiMode = UI_MODE_NIGHT_YES, showBackground = true)
annotation class DarkPreview
