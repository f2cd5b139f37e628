/* Stand-in for the SecurPass (ccmid) SDK, which can't be had here: its string helper. */
package morpho.ccmid.utils;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
