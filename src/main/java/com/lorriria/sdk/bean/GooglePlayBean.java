/*
 * Request body of googlePaySuccessRN: the purchase receipt, an auth token, the app id and version,
 * with the user token sent separately as a header.
 */
package com.lorriria.sdk.bean;

public class GooglePlayBean {
    private String receipt;
    private String authToken;
    private String appId;
    private String version;

    public GooglePlayBean(String receipt, String authToken, String appId, String version) {
        this.receipt = receipt;
        this.authToken = authToken;
        this.appId = appId;
        this.version = version;
    }
}
