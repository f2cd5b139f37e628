/* Stand-in for the SecurPass (ccmid) SDK, which can't be had here: the device metadata its subclasses fill. */
package morpho.ccmid.sdk.model;

public class GenericTerminalMetadata {
    protected String terminalManufacturer;
    protected String terminalModel;
    protected String terminalOS;
    protected String terminalFriendlyName;
    protected String notificationServiceProvider;
    protected String terminalPushID;
    protected String appID;
}
