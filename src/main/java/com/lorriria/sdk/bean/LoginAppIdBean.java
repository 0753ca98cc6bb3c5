/*
 * Request body of loginByAppId, sent beside a clientToken header: app id, action, a timestamp with
 * its signature, and the user id; the answer is a TokenCheckModel.
 */
package com.lorriria.sdk.bean;

public class LoginAppIdBean {
    private String appId;
    private String action;
    private long timestamp;
    private String signature;
    private String userId;

    public LoginAppIdBean(String appId, String action, long timestamp, String signature, String userId) {
        this.appId = appId;
        this.action = action;
        this.timestamp = timestamp;
        this.signature = signature;
        this.userId = userId;
    }
}
