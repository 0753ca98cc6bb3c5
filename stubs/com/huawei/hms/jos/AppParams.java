package com.huawei.hms.jos;

import com.huawei.hms.support.account.request.AccountAuthParams;

/** Stand-in for HMS's init parameters. */
public class AppParams {
    public AppParams(AccountAuthParams authParams) {
    }
}
