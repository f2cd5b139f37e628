/*
 * Lists the transfer feature flags, and getParamKey gives each flag's configuration path. The
 * transfer configuration maps every entry to false, so a newly added entry starts switched off.
 */
package fr.lantabex.pulsar.transfer.configuration

import fr.lantabex.pulsar.sdk.configuration.ConfigurationKey

/** The transfer feature flags, each read under its configuration path. */
enum class TransfersFeatures(private val paramKey: String) : ConfigurationKey {
    FAST_TRANSFER("Transfer/FastTransfer"),
    TRANSFER_ADD_CONTACT_WITH_EMAIL("Transfer/AddContactWithEmail"),
    TRANSFER_EPI("Transfer/Epi"),
    TRANSFER_LIMITS_CONSULTATION("Transfer/LimitsConsultation"),
    TRANSFER_WISE("Transfer/Wise"),
    WERO_AMOUNT_IN_QR_CODE("Transfer/Wero/AmountInQrCode"),
    WERO_ASK_FOR_MONEY("Transfer/Wero/AskForMoney"),
    WERO_GENERATE_QR_CODE("Transfer/Wero/GenerateQrCode");

    override fun getParamKey(): String = paramKey
}
