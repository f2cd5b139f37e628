/*
 * Holds two OkHttp clients, primary and secondary, and applies each bulk operation to both:
 * cancelling every queued and running call through each dispatcher, and clearing stored cookies.
 * Both clients must be non-null, since every method dereferences them.
 */
package morpho.ccmid.android.sdk.network;

import morpho.ccmid.android.sdk.network.cookies.PersistentCookieJar;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

public class NetworkClient {
	private OkHttpClient primaryClient;
	private OkHttpClient secondaryClient;
	public NetworkClient(OkHttpClient primaryClient, OkHttpClient secondaryClient) {
		this.primaryClient = primaryClient;
		this.secondaryClient = secondaryClient;
	}

	public void cancelAllRequests() {
		primaryClient.dispatcher().cancelAll();
		secondaryClient.dispatcher().cancelAll();
	}

	public void clearCookies() {
		CookieJar primaryJar = primaryClient.cookieJar();
		// Only a PersistentCookieJar is cleared; any other jar type on a client is left untouched.
		if (primaryJar != null && primaryJar instanceof PersistentCookieJar) {
			((PersistentCookieJar)primaryClient.cookieJar()).clear();
		}

		CookieJar secondaryJar = secondaryClient.cookieJar();
		if (secondaryJar != null && secondaryJar instanceof PersistentCookieJar) {
			((PersistentCookieJar)secondaryClient.cookieJar()).clear();
		}
	}

	public OkHttpClient getPrimaryClient() {
		return primaryClient;
	}

	public OkHttpClient getSecondaryClient() {
		return secondaryClient;
	}
}
