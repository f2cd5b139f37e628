/*
 * Fills the inherited terminal metadata fields from the running Android device: manufacturer,
 * model and OS release come from Build, and the app ID from the context's package name. The
 * friendly name prefers a value saved in CcmidTerminalPrefs and otherwise falls back to brand and
 * device joined by a space.
 */
package morpho.ccmid.android.sdk.model;

import android.content.Context;
import android.os.Build;

import java.io.Serializable;

import morpho.ccmid.android.sdk.storage.CcmidTerminalPrefs;
import morpho.ccmid.sdk.model.GenericTerminalMetadata;
import morpho.ccmid.utils.StringUtils;

public class AndroidTerminalMetadata extends GenericTerminalMetadata implements Serializable{

	public AndroidTerminalMetadata(Context context, String pushId) {
		this(context, pushId, null);
	}

	public AndroidTerminalMetadata(Context context, String pushId, String notificationServiceProvider) {
		this.terminalManufacturer = Build.MANUFACTURER;
		this.terminalModel = Build.MODEL;
		this.terminalOS = Build.VERSION.RELEASE;
		// Example: with no saved name, brand samsung and device a52 give the friendly name SAMSUNG
		// A52.
		if (StringUtils.isEmpty(CcmidTerminalPrefs.getInstance(context).getFriendlyName())) {
			this.terminalFriendlyName = (Build.BRAND + " " + Build.DEVICE).toUpperCase();
		} else {
			this.terminalFriendlyName = (CcmidTerminalPrefs.getInstance(context).getFriendlyName());
		}

		// A missing provider defaults to Google only when a push ID exists; with both null, the
		// provider stays null.
		if (notificationServiceProvider == null) {
			notificationServiceProvider = pushId == null ? null : "Google";
		}
		this.notificationServiceProvider = notificationServiceProvider;
		this.terminalPushID = pushId;
		this.appID = context.getApplicationInfo().packageName;
	}

	/**
	 * Skips the preferences lookup and sets Google as the provider even when pushId is null.
	 */
	@Deprecated
	public AndroidTerminalMetadata(String pushId, String appId) {
		this.terminalManufacturer = Build.MANUFACTURER;
		this.terminalModel = Build.MODEL;
		this.terminalOS = Build.VERSION.RELEASE;
		this.terminalFriendlyName = (Build.BRAND + " " + Build.DEVICE).toUpperCase();
		this.notificationServiceProvider = "Google";
		this.terminalPushID = pushId;
		this.appID = appId;
	}
}
