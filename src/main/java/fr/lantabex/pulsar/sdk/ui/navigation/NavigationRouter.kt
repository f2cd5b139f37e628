package fr.lantabex.pulsar.sdk.ui.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import timber.log.Timber

/**
 * Opens the screen a [NavigationKey] names: the activity that a module's configuration maps the
 * key to ([fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration.navigationRoutes]).
 */
class NavigationRouter(private val configuration: PulsarConfiguration) {

    /** The activity mapped to [key], or null when no module of the app opens it. */
    private fun destinationOf(key: NavigationKey): Class<*>? =
        configuration.modules.firstNotNullOfOrNull { it.navigationRoutes[key] }

    /**
     * The intent for the activity mapped to [key] from [origin], with [params]' flags and extras,
     * or null when no module maps the key.
     */
    fun intentOf(origin: Context, key: NavigationKey, params: NavigationParameters? = null): Intent? =
        destinationOf(key)?.let { destination ->
            Intent(origin, destination).apply {
                params?.launchFlag?.let { addFlags(it) }
                params?.extras?.let { putExtras(it) }
            }
        }

    /**
     * Starts the activity mapped to [key] from [origin], with [params]' flags and extras; when no
     * module maps the key there is nothing to open (logged).
     */
    fun navigate(origin: Activity, key: NavigationKey, params: NavigationParameters? = null) {
        intentOf(origin, key, params)?.let(origin::startActivity) ?: Timber.w("No screen is mapped to %s", key)
    }
}
