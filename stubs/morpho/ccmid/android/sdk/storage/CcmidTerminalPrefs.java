/* Stand-in for the SecurPass (ccmid) SDK, which can't be had here: the terminal's preferences (its friendly name). */
package morpho.ccmid.android.sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class CcmidTerminalPrefs {

    private final SharedPreferences preferences;

    private CcmidTerminalPrefs(Context context) {
        preferences = context.getSharedPreferences("ccmid_terminal", Context.MODE_PRIVATE);
    }

    public static CcmidTerminalPrefs getInstance(Context context) {
        return new CcmidTerminalPrefs(context.getApplicationContext());
    }

    public String getFriendlyName() {
        return preferences.getString("friendly_name", null);
    }
}
