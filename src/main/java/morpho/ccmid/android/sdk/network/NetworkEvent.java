/*
 * Enumerates named steps of activation, authentication and device enrollment flows, each mapped to
 * a kebab-case suffix string that getSuffix returns. Suffixes do not always follow the constant
 * name: SYNCH_PIN_SRP maps to sync-pinsrp and CREATE_SIGN_TOKEN to create-signature-token.
 */
package morpho.ccmid.android.sdk.network;

public enum NetworkEvent {
	/**
	 * NONE has an empty suffix, as do the six constants from VERIFY_PASSWORD_SRP to the end, so a
	 * suffix cannot be mapped back to a single constant.
	 */
	NONE(""),
	INIT_ACTIVATION_CODE("init-activation-code"),
	VERIFY_ACTIVATION_CODE("verify-activation-code"),
	INIT_CONFIRMATION_CODE("init-confirmation-code"),
	VERIFY_CONFIRMATION_CODE("verify-confirmation-code"),

	CREATE_APP_INSTANCE("create-appinstance"),
	CREATE_PIN_SRP("create-pinsrp"),
	ACTIVATE_KEYRING("activate-keyring"),

	ROAM_KEYRING("roam-keyring"),
	INIT_APP_INSTANCE("init-appinstance"),
	VERIFY_APP_INSTANCE("verify-appinstance"),
	INIT_PIN_SRP("init-pinsrp"),
	VERIFY_PIN_SRP("verify-pinsrp"),
	INIT_PUK_SRP("init-puksrp"),
	VERIFY_PUK_SRP("verify-puksrp"),
	CREATE_SIGNATURE("create-signature"),
	CONFIRM_TRANSACTION("confirm-transaction"),
	UPDATE_PIN_SRP("update-pinsrp"),
	SYNCH_PIN_SRP("sync-pinsrp"),
	RESET_PIN_SRP("reset-pinsrp"),
	DELETE_KEYRING("delete-keyring"),
	CANCEL_TRANSACTION("cancel-transaction"),
	GENERATE_APP_INSTANCE_KEYPAIR("generate-appinstance-keypair"),

	// Facial Recognition
	ROAM_FACE_DEVICE("roam-facedevice"),
	CREATE_FACE_DEVICE("create-facedevice"),
	UPDATE_FACE_DEVICE("update-facedevice"),
	CHECK_DEVICE_ROOTED("check-device-rooted"),
	UPDATE_AF_STATUS("update-af-status"),
	VERIFY_FACE_DEVICE("verify-facedevice"),

	// eDoc
	CREATE_EDOC_DEVICE("create-edocdevice"),
	INIT_EDOC_DEVICE("init-edocdevice"),

	// Finger print & backup
	CREATE_FINGER_DEVICE("create-fingerdevice"),
	CREATE_SENSOR_DEVICE("create-sensordevice"),
	UPDATE_FINGER_DEVICE("update-fingerdevice"),

	// Device Only
	CREATE_DEVICE_ONLY("create-deviceonly"),
	UPDATE_SENSOR_DEVICE("update-sensordevice"),
	UPDATE_DEVICE_ONLY("update-deviceonly"),
	VERIFY_FINGER_DEVICE("verify-fingerdevice"),
	VERIFY_SENSOR_DEVICE("verify-sensordevice"),
	VERIFY_DEVICE_ONLY("verify-deviceonly"),
	UPDATE_METADATA("update-metadata"),

	CREATE_SIGN_TOKEN("create-signature-token"),
	// METHODS
	VERIFY_PASSWORD_SRP(""),
	CREATE_PASSWORD_SRP(""),
	UPDATE_PASSWORD_SRP(""),
	INIT_PASSWORD_SRP(""),

	// Touch
	ROAM_FINGER(""),
	VERIFY_EDOC_DEVICE("");

	/**
	 * Fixed by the constructor with no setter, so each constant's suffix never changes at runtime.
	 */
	private String suffix;
	private NetworkEvent(String suffix) {
		this.suffix = suffix;
	}

	public String getSuffix() {
		return suffix;
	}
}
