/*
 * Describes a parceled server endpoint: its URL, an internal ID, a user external ID and a type
 * from ServerUrlType, plus a JSON form from getJSON. The KEY_TAG constants hold one string key for
 * each of these four values.
 */
package morpho.ccmid.android.sdk.network;

import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public interface IServerUrl extends Parcelable {
	public static final String KEY_TAG_INTERNAL_ID = "internal_id";
	public static final String KEY_TAG_URL_TYPE = "url_type";
	public static final String KEY_TAG_USER_EXTERNAL_ID = "user_external_id";
	public static final String KEY_TAG_URL = "url";
	public enum ServerUrlType {IDP,CCMID,ANALYTICS,UNKNWON}
	public String getUrl();
	public void setUrl(String url);
	public String getInternalId();
	public void setInternalId(String internalId);
	public String getUserExternalId();
	public void setUserExternalId(String userExternalId);
	public ServerUrlType getUrlType();
	public void setUrlType(ServerUrlType urlType);
	public JSONObject getJSON() throws JSONException;
}
