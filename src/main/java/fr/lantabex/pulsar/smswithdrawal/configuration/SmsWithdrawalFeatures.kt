/*
 * Feature switches of the SMS withdrawal module, each giving its parameter path string through
 * getParamKey.
 */
package fr.lantabex.pulsar.smswithdrawal.configuration

import fr.lantabex.pulsar.sdk.configuration.ConfigurationKey

internal enum class SmsWithdrawalFeatures(private val paramKey: String?) : ConfigurationKey {
    SMS_WITHDRAWAL_ACTIVATION("Card/ActivateSmsWithdrawal"),
    ;

    override fun getParamKey() = paramKey
}
