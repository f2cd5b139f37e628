/* Stand-in for the SecurPass (ccmid) SDK, which can't be had here: the authenticator factor types. */
package morpho.ccmid.sdk.data.authenticators;

public interface IAuthenticatorFactor {

    enum TYPE { UNKNOWN, PIN_SRP, FACE_DEVICE, EDOC_DEVICE, PASSWORD_SRP, OTP, PUK_SRP, FINGER_DEVICE, SENSOR_DEVICE }
}
