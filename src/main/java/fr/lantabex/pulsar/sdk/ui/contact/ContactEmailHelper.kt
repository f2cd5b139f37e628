package fr.lantabex.pulsar.sdk.ui.contact

import fr.lantabex.pulsar.sdk.R
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.emptyString
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.string
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.strings

private fun companyNameFactory(
    companyName: String, configuration: PulsarConfiguration
): StringFactory = when (companyName.isNotEmpty() && configuration.userParameters.isCompanyClient()) {
    true -> string(R.string.contact_email_company_name, companyName)
    false -> emptyString()
}

/**
 * The array order fixes the line order in the body; missing values become empty factories rather
 * than being removed.
 */
fun contactEmailText(configuration: PulsarConfiguration) = string(R.string.contact_email_body,
    strings("", arrayOf(
        companyNameFactory(configuration.userParameters.labelCompanyName, configuration),
        string(R.string.contact_email_user_id, configuration.userParameters.userId),
        secondaryIdentifierFactory(configuration.userParameters.loginConfiguration.secondaryIdentifier),
        string(R.string.contact_email_full_name, configuration.userParameters.fullNameWithLastNameUppercase),
        string(R.string.contact_email_bank_code, configuration.userParameters.bankCode),
    ))
)

private fun secondaryIdentifierFactory(secondaryIdentifier: String?): StringFactory =
    when (secondaryIdentifier.isNullOrEmpty()) {
        true -> emptyString()
        false -> string(R.string.contact_email_secondary_identifier, secondaryIdentifier)
    }
