/*
 * Technical keys of the SMS withdrawal module; the EULA entry gives its URL key path through
 * getParamKey.
 */
package fr.lantabex.pulsar.smswithdrawal.configuration

import fr.lantabex.pulsar.sdk.configuration.TechnicalKey

internal enum class SmsWithdrawalParams(private val paramKey: String?) : TechnicalKey {
    SMS_WITHDRAWAL_EULA("urlKeys/cguActivateSmsWithdrawalUrlKey"),
    ;

    override fun getParamKey() = paramKey
}
