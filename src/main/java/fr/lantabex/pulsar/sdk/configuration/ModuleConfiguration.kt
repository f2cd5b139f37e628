package fr.lantabex.pulsar.sdk.configuration

import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

/**
 * Configuration of one module: its feature flags, the screens it opens by navigation key, its
 * technical parameters (by path).
 */
class ModuleConfiguration(
    val name: String,
    val moduleLabel: StringFactory,
    val features: Map<out ConfigurationKey, Boolean> = emptyMap(),
    val navigationRoutes: Map<NavigationKey, Class<*>> = emptyMap(),
    val params: Map<String, String> = emptyMap(),
)
