/*
 * Declares the promotions module's configuration, with every PromoFeatures entry off, and the Koin
 * singletons the promotions use.
 */
package fr.lantabex.pulsar.promo.configuration

import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.accounts.ui.synthesis.helper.AutoPromoHelper
import fr.lantabex.pulsar.promo.domain.repository.PromoPreferences
import fr.lantabex.pulsar.promo.domain.repository.PromoSharedPreferences
import fr.lantabex.pulsar.promo.utils.PromoTagHelper
import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration
import fr.lantabex.pulsar.sdk.utils.extension.android.sharedPreferences
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** The promotions module: every feature off until the app's configuration turns it on. */
val promoConfiguration = ModuleConfiguration(
    name = "promo",
    moduleLabel = stringFactoryOf(R.string.promo_module_label),
    features = PromoFeatures.entries.associateWith { false },
)

/** The promotions' configuration, tags, counts and helpers. */
val promoModule = module {
    // Registered under the qualifier of its name, promo, so it can be told apart from other
    // ModuleConfiguration singletons.
    single(named(promoConfiguration.name)) { promoConfiguration }
    single { PromoTagHelper() }
    // Counts go to the SharedPreferences file named promo, exposed as PromoPreferences.
    single<PromoPreferences> { PromoSharedPreferences(androidContext().sharedPreferences("promo")) }
    // Its three constructor arguments are resolved by type from this Koin graph.
    single { AutoPromoHelper(get(), get(), get()) }
}
