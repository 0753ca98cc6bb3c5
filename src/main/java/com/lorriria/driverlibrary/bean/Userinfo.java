/*
 * Holds a user's id and token as plain properties; ModoUserinfo extends it, and
 * ModoReactLoginActivity passes the token to ModoUtil.setToken after a login.
 */
package com.lorriria.driverlibrary.bean;

/**
 * 用户信息
 */
public class Userinfo {
    private String userId;
    private String token;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
