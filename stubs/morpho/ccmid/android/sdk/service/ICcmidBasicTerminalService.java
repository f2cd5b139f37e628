/* Stand-in for the SecurPass (ccmid) SDK, which can't be had here: the terminal service's authentication modes. */
package morpho.ccmid.android.sdk.service;

public interface ICcmidBasicTerminalService {

    enum AuthenticationMode { NORMAL, VALIDATE_OTP, VALIDATE_ROAMING, VALIDATE_RESET }
}
