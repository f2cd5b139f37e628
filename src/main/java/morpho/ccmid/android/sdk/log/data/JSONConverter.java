/*
 * Contract for objects that serialize themselves into an org.json JSONObject.
 */
package morpho.ccmid.android.sdk.log.data;

import org.json.JSONException;
import org.json.JSONObject;

public interface JSONConverter {

    public JSONObject toJSON() throws JSONException;
}
