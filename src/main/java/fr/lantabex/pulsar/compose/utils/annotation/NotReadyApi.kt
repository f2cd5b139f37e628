/*
 * Marks APIs whose callers must opt in with @OptIn, or carry the marker themselves, before they
 * can use them.
 */
package fr.lantabex.pulsar.compose.utils.annotation

import kotlin.RequiresOptIn
import kotlin.annotation.Retention

@RequiresOptIn(
    message = "NotReadyApi: this API is not ready for use yet. " +
            "It is subject to change in future releases and could have a " +
            "slightly different behavior than the current implementation."
)
/**
 * BINARY retention keeps the marker in compiled classes, so the opt-in check also works across
 * modules.
 */
@Retention(AnnotationRetention.BINARY)
annotation class NotReadyApi
