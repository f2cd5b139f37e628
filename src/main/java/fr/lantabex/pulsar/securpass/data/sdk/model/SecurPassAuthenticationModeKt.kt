/*
 * Converts an app authentication mode into ICcmidBasicTerminalService.AuthenticationMode by
 * matching constant names.
 */
package fr.lantabex.pulsar.securpass.data.sdk.model

import morpho.ccmid.android.sdk.service.ICcmidBasicTerminalService

/**
 * The when has no else branch, so a new SecurPassAuthenticationMode constant breaks compilation
 * until it is mapped here.
 */
internal fun SecurPassAuthenticationMode.toAuthenticationMode() =
    when (this) {
        SecurPassAuthenticationMode.NORMAL -> ICcmidBasicTerminalService.AuthenticationMode.NORMAL
        SecurPassAuthenticationMode.VALIDATE_OTP -> ICcmidBasicTerminalService.AuthenticationMode.VALIDATE_OTP
        SecurPassAuthenticationMode.VALIDATE_ROAMING -> ICcmidBasicTerminalService.AuthenticationMode.VALIDATE_ROAMING
        SecurPassAuthenticationMode.VALIDATE_RESET -> ICcmidBasicTerminalService.AuthenticationMode.VALIDATE_RESET
    }
