/*
 * Mutable, serializable bean carrying the credentials for a token request: a client id, the value
 * named ra and a client secret, set either through the three-argument constructor or through
 * setters.
 */
package cn.cyrotec.cm.sdk.request.auth;

import java.io.Serializable;

public class GetTokenRequest implements Serializable {

    /**
     * 客户端Id
     */
    private String clientId;
    /**
     * 注册账号
     */
    private String ra;

    /**
     * 密钥
     */
    private String clientSecret;

    public String getClientId() {
        return this.clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getRa() {
        return this.ra;
    }

    public void setRa(String ra) {
        this.ra = ra;
    }

    public String getClientSecret() {
        return this.clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    /**
     * Leaves all three fields null until the setters are called; no field is checked for null or
     * empty here.
     */
    public GetTokenRequest() {
    }

    public GetTokenRequest(String clientId, String ra, String clientSecret) {
        this.clientId = clientId;
        this.ra = ra;
        this.clientSecret = clientSecret;
    }
}
