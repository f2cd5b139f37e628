/*
 * Builds the contact email body from the user data in PulsarConfiguration. contactEmailText
 * formats five per-line factories, joins them with an empty separator, and passes the result as
 * the argument of the body resource. Two lines are conditional: the company name and the secondary
 * identifier each collapse to an empty factory when their condition fails. Nothing is resolved to
 * text here; the returned StringFactory is evaluated later by whoever consumes it.
 */
package fr.lantabex.pulsar.sdk.ui.contact

import fr.lantabex.pulsar.sdk.R
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.emptyStringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.joinWithSeparator
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf

/**
 * Both conditions are needed: an empty name yields an empty factory even for a company client, and
 * a non-company client yields an empty factory even with a non-empty name.
 */
private fun companyNameFactory(
    companyName: String, configuration: PulsarConfiguration
): StringFactory = when (companyName.isNotEmpty() && configuration.user.isCompanyClient()) {
    true -> stringFactoryOf(R.string.contact_email_company_name, companyName)
    false -> emptyStringFactory()
}

/**
 * The argument order fixes the line order in the body; missing values become empty factories rather
 * than being removed.
 */
fun contactEmailText(configuration: PulsarConfiguration) = stringFactoryOf(R.string.contact_email_body,
    joinWithSeparator("",
        companyNameFactory(configuration.user.labelCompanyName, configuration),
        stringFactoryOf(R.string.contact_email_user_id, configuration.user.userId),
        secondaryIdentifierFactory(configuration.user.secondaryIdentifier),
        stringFactoryOf(R.string.contact_email_full_name, configuration.user.fullNameWithLastNameUppercase),
        stringFactoryOf(R.string.contact_email_bank_code, configuration.user.bankCode),
    )
)

/**
 * Null and "" are treated alike; because the join separator is "", an empty factory here adds no
 * text between the user id and full name lines.
 */
private fun secondaryIdentifierFactory(secondaryIdentifier: String?): StringFactory =
    when (secondaryIdentifier.isNullOrEmpty()) {
        true -> emptyStringFactory()
        false -> stringFactoryOf(R.string.contact_email_secondary_identifier, secondaryIdentifier)
    }
