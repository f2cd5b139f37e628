package morpho.ccmid.android.sdk.constants;

import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * Reads a value of type V from a Bundle or from SharedPreferences; isMandatory says whether it
 * must be set.
 */
public interface PrefHelper <V> {

	/**
	 * @return a boolean to indicate if the parameter needs to be set or not in the shared prefs
	 */
	public boolean isMandatory();
	
	/**
	 * Retrieve the value from the bundle.
	 */
	public V retrieve(Bundle b);
	
	/**
	 * Retrieve the value from the shared prefs.
	 */
	public V retrieve(SharedPreferences prefs);


}
