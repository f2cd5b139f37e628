/* Stand-in for the SecurPass (ccmid) SDK, which can't be had here: its error, with the server's details text. */
package morpho.ccmid.api.error.exceptions;

public class CcmidException extends Exception {

    private final String details;

    public CcmidException(String details) {
        super(details);
        this.details = details;
    }

    public String getDetails() {
        return details;
    }
}
