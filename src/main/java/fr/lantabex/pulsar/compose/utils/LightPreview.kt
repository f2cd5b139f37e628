package fr.lantabex.pulsar.compose.utils

import androidx.compose.ui.tooling.preview.Devices.PIXEL_5
import androidx.compose.ui.tooling.preview.Preview

/**
 * Multipreview annotation for showing UI Mode Light Preview
 */
@Preview(device = PIXEL_5, showSystemUi = true, showBackground = true)
annotation class LightPreview
