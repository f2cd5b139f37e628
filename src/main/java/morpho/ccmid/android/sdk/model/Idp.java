/*
 * Serializable holder for an IdP URL, a cloudcard URL and a client ID, each readable and
 * replaceable through its getter and setter.
 */
package morpho.ccmid.android.sdk.model;

import java.io.Serializable;

public class Idp implements Serializable {
	String cloudcardUrl;
	String idpUrl;
	String clientId;

	/**
	 * Argument order differs from field order: idpUrl comes first, then cloudcardUrl, then
	 * clientId.
	 */
	public Idp(String idpUrl, String cloudcardUrl, String clientId) {
		this.idpUrl = idpUrl;
		this.clientId = clientId;
		this.cloudcardUrl = cloudcardUrl;
	}

	public String getClientId() {
		return clientId;
	}

	public String getCloudcardUrl() {
		return cloudcardUrl;
	}

	public String getIdpUrl() {
		return idpUrl;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public void setCloudcardUrl(String cloudcardUrl) {
		this.cloudcardUrl = cloudcardUrl;
	}

	public void setIdpUrl(String idpUrl) {
		this.idpUrl = idpUrl;
	}
}
