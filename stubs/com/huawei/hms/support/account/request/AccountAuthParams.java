package com.huawei.hms.support.account.request;

/** Stand-in for HMS's sign-in parameters; only the games' default is used. */
public class AccountAuthParams {
    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM_GAME = new AccountAuthParams();
}
