package fr.lantabex.pulsar.promo.configuration

import fr.lantabex.pulsar.accounts.ui.synthesis.helper.AutoPromoHelper
import fr.lantabex.pulsar.promo.domain.repository.PromoPreferences
import fr.lantabex.pulsar.promo.domain.repository.PromoSharedPreferences
import fr.lantabex.pulsar.promo.utils.PromoTagHelper
import fr.lantabex.pulsar.sdk.utils.extension.android.sharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The promotions' tags, counts and helpers. */
val promoModule = module {
    single { PromoTagHelper() }
    single<PromoPreferences> { PromoSharedPreferences(androidContext().sharedPreferences("promo")) }
    single { AutoPromoHelper(get(), get(), get()) }
}
