package fr.lantabex.pulsar.sdk.ui.controller.navigation

import android.app.Activity
import android.content.Intent
import fr.lantabex.pulsar.contact.configuration.ContactFeatures
import fr.lantabex.pulsar.contact.ui.common.ContactBaseActivity
import fr.lantabex.pulsar.contact.ui.common.ContactType
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.isFeatureEnabled
import fr.lantabex.pulsar.sdk.ui.controller.EXTRA_MENU_ENABLED

/**
 * The contact screen: the advisor's line when calls are enabled, otherwise the branch; the
 * toolbar menu (home) only when [showHome].
 */
@Suppress("UNUSED_PARAMETER")
fun Activity.createContactIntent(
    configuration: PulsarConfiguration,
    showHome: Boolean,
    operationTitle: String,
    threeDS: Boolean,
    keyringId: String,
    authenticated: Boolean
): Intent = Intent(this, ContactBaseActivity::class.java)
    .putExtra("EXTRA_CONTACT_TYPE", if (configuration.isFeatureEnabled(ContactFeatures.CALL)) ContactType.CALL else ContactType.AGENCY)
    .putExtra(EXTRA_MENU_ENABLED, showHome)
