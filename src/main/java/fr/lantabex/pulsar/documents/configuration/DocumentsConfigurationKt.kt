/*
 * Describes the documents module to the SDK. It gives the module's name, a label taken from a
 * string resource and no feature flags. It routes only DOCS_MAIN, which opens the main documents
 * activity.
 */
package fr.lantabex.pulsar.documents.configuration

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.documents.R
import fr.lantabex.pulsar.documents.ui.main.DocumentsMainActivity
import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey

private val navigationRoutes: Map<NavigationKey, Class<*>> = mapOf(
    NavigationKey.DOCS_MAIN to DocumentsMainActivity::class.java
)

val moduleConfiguration = ModuleConfiguration(
    name = "documents",
    moduleLabel = stringFactoryOf(R.string.documents_module_name),
    features = emptyMap(),
    navigationRoutes = navigationRoutes
)
