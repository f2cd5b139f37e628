/*
 * Empty marker interface declaring no members; it only names a type.
 */
package morpho.ccmid.android.sdk.network;

public interface RestParams {}
