package com.huawei.hms.iap.entity;

/** Stand-in for the IAP environment check's result. */
public class IsEnvReadyResult {
    private final int mReturnCode;

    public IsEnvReadyResult(int returnCode) {
        mReturnCode = returnCode;
    }

    public int getReturnCode() {
        return mReturnCode;
    }
}
