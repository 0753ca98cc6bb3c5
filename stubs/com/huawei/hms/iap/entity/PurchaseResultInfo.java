package com.huawei.hms.iap.entity;

/** Stand-in for the purchase screen's result. */
public class PurchaseResultInfo {
    private final int mReturnCode;
    private final String mInAppPurchaseData;

    public PurchaseResultInfo(int returnCode, String inAppPurchaseData) {
        mReturnCode = returnCode;
        mInAppPurchaseData = inAppPurchaseData;
    }

    public int getReturnCode() {
        return mReturnCode;
    }

    public String getInAppPurchaseData() {
        return mInAppPurchaseData;
    }
}
