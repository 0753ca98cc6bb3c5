package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for HMS's IAP client, a billing service that is not rebuilt. The environment is ready,
 * the purchase screen is an intent that carries the request, and every purchase comes back unpaid
 * unless a test calls setPaidForTest(true). Consumed purchase tokens are kept in a list.
 */
public class IapClient {
    public static final String ACTION_PURCHASE = "com.huawei.hms.iap.PURCHASE";
    private static final int ORDER_STATE_CANCEL = 60000;
    private static boolean sPaid;
    private static final List<String> sConsumed = Collections.synchronizedList(new ArrayList<>());

    public static void setPaidForTest(boolean paid) {
        sPaid = paid;
    }

    public static List<String> getConsumedTokens() {
        return sConsumed;
    }

    public Task<IsEnvReadyResult> isEnvReady() {
        return Task.forResult(new IsEnvReadyResult(0));
    }

    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        Intent screen = new Intent(ACTION_PURCHASE)
                .putExtra("productId", req.getProductId())
                .putExtra("priceType", req.getPriceType())
                .putExtra("developerPayload", req.getDeveloperPayload());
        return Task.forResult(new PurchaseIntentResult(new Status(0, screen)));
    }

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        if (!sPaid) {
            return new PurchaseResultInfo(ORDER_STATE_CANCEL, null);
        }
        String payload = data.getStringExtra("developerPayload");
        String purchaseData = "{\"productId\":\"" + data.getStringExtra("productId")
                + "\",\"developerPayload\":\"" + payload
                + "\",\"purchaseToken\":\"token." + payload + "\"}";
        return new PurchaseResultInfo(0, purchaseData);
    }

    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        sConsumed.add(req.getPurchaseToken());
        return Task.forResult(new ConsumeOwnedPurchaseResult());
    }
}
