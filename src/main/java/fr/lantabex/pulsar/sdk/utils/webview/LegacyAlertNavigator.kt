/*
 * Lambda-friendly source of a Single whose alert value type is left unspecified.
 */
package fr.lantabex.pulsar.sdk.utils.webview

import io.reactivex.rxjava3.core.Single

fun interface LegacyAlertNavigator {

    fun observeAlerts(): Single<*>
}
