package fr.lantabex.pulsar.compose.utils

/**
 * Multipreview annotation for showing UI Mode Light & Dark Preview
 */
@LightPreview
@DarkPreview
annotation class CommonPreviews
