package com.huawei.hms.iap.entity;

/** Stand-in for the IAP consume result. */
public class ConsumeOwnedPurchaseResult {
}
