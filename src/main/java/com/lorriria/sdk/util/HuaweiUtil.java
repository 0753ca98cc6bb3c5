/*
 * Starts HMS game services and runs in-app payments through one shared instance. checkIapEnvAndPay
 * confirms the IAP environment, records the product and order ids in fields, and asks for a
 * purchase intent whose resolution is started under HUAWEI_PAY. The host activity forwards that
 * result to handleActivityResultForPay; on return code 0, the purchaseToken is taken from the
 * purchase JSON and sent with the recorded ids to the server through ModoLoginHttp.orderHWList.
 * Only when the server answers with success is the purchase consumed. init is independent of the
 * payment path and shows the floating window once game services start.
 */
package com.lorriria.sdk.util;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.util.Log;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.api.client.Status;
import com.lorriria.driverlibrary.util.ToastUtil;
import com.lorriria.sdk.bean.ModoBaseJson;
import com.lorriria.sdk.http.ModoLoginHttp;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HuaweiUtil {
    /**
     * Request code given to startResolutionForResult in pay and matched in
     * handleActivityResultForPay; the two uses must stay equal.
     */
    private static final int HUAWEI_PAY = 114514;
    private static final String TAG = "HuaweiUtil";
    //单例
    private static HuaweiUtil instance = null;

    /**
     * Every call takes the class lock, so concurrent first calls still create exactly one
     * instance.
     */
    public static HuaweiUtil getInstance() {
        synchronized (HuaweiUtil.class) {
            if (instance == null) {
                instance = new HuaweiUtil();
            }
        }
        return instance;
    }

    public void init(Activity activity) {
        AccountAuthParams authParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;
        // The same activity builds the apps client here and the buoy client after success.
        JosAppsClient appsClient = JosApps.getJosAppsClient(activity);
        AppParams appParams = new AppParams(authParams);
        // 初始化华为SDK
        appsClient.init(appParams).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.d(TAG, "init success");
                Games.getBuoyClient(activity).showFloatWindow();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Only ApiException status codes are inspected. The first two checked codes are
                // just logged. The third calls init again with the same activity, and this repeats
                // for as long as that code comes back. Any other failure is dropped silently.
                if (e instanceof ApiException) {
                    int error = ((ApiException) e).getStatusCode();
                    if (error == 7401) {
                        Log.i(TAG, "has reject the protocol");
                    } else if (error == 7002) {
                        Log.i(TAG, "Network error");
                    } else if (error == 907135003) {
                        Log.d(TAG, "init statusCode=" + error);
                        init(activity);
                    }
                }
            }
        });
    }

    // 检查环境并发起支付
    public void checkIapEnvAndPay(Activity activity, String productId, String orderId, int priceType) {
        // 检查是否支持HMS Core
        Iap.getIapClient(activity).isEnvReady()
                .addOnSuccessListener(result -> {
                    // The ids are recorded before pay so that payNotifyCallback can read them when
                    // the payment result returns later.
                    Log.i(TAG, "Iap服务可用！代码：" + result.getReturnCode());
                    recordProductInfo(productId, orderId);
                    // orderId is sent as the developer payload of the purchase request as well as
                    // being recorded.
                    pay(activity, productId, priceType, orderId);
                })
                .addOnFailureListener(e -> {
                    // On failure only the status code is logged; no payment starts and the caller
                    // gets no signal.
                    if (e instanceof IapApiException) {
                        IapApiException iapApiException = (IapApiException) e;
                        Status status = iapApiException.getStatus();
                        Log.e(TAG, "Iap支付不受支持！代码：" + status.getStatusCode());
                    }
                });
    }

    // 检查支付
    public void handleActivityResultForPay(Activity activity, int requestCode, Intent data, String trayId) {
        // 支付回调请求码
        if (requestCode == HUAWEI_PAY) {
            // 失败则结果为null
            if (data == null) {
                // A null Intent means there is nothing to parse, so the payment result is logged
                // and dropped.
                Log.e(TAG, "data is null");
            } else {
                IapClient mClient = Iap.getIapClient(activity);
                // 获取支付的结果
                PurchaseResultInfo purchaseResultInfo = mClient.parsePurchaseResultInfoFromIntent(data);
                Log.e(TAG, String.valueOf(purchaseResultInfo.getReturnCode()));
                // 支付成功
                if (purchaseResultInfo.getReturnCode() == 0) {
                    String purchaseDataJson = purchaseResultInfo.getInAppPurchaseData();
                    // trayId is passed through unchanged to the server request.
                    payNotifyCallback(activity, purchaseDataJson, trayId);
                }
            }
        }
    }

    /**
     * 记录订单号
     */
    private void recordProductInfo(String productId, String orderId) {
        // Each checkIapEnvAndPay call overwrites both fields, and notifyDelivery sends whichever
        // pair was recorded last.
        this.mProductId = productId;
        this.mOrderId = orderId;
    }

    private String mProductId;
    private String mOrderId;

    private void payNotifyCallback(Activity activity, String purchaseDataJson, String trayId) {
        try {
            // If the JSON is malformed or lacks purchaseToken, JSONException is printed and no
            // delivery request is made. For example, {"purchaseToken":"t"} yields t.
            JSONObject jsonObject = new JSONObject(purchaseDataJson);
            String purchaseToken = jsonObject.getString("purchaseToken");
            notifyDelivery(activity, purchaseToken, mOrderId, mProductId, purchaseDataJson, trayId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 通知服务端发货，成功后消耗商品
     */
    private void notifyDelivery(Activity activity, String purchaseToken, String orderID, String prodcutId, String
            purchaseDataJson, String trayId) {
        // The server gets order id, product id, token, tray id and the raw purchase JSON; its
        // reply decides whether the purchase is consumed.
        ModoLoginHttp.getInstance().orderHWList(activity, orderID, prodcutId, purchaseToken, trayId, purchaseDataJson, new Callback<ModoBaseJson>() {
            @Override
            public void onResponse(Call<ModoBaseJson> call, Response<ModoBaseJson> response) {
                // Retrofit calls onResponse for any HTTP reply, error statuses included, so this
                // line logs even when delivery was refused; the body check below judges the
                // outcome.
                Log.d(TAG, "success: 补单发货成功");
                ModoBaseJson baseJson = response.body();
                // Consumption happens only for a non-null body reporting success; otherwise a
                // message is shown and the purchase stays owned.
                if (baseJson != null && baseJson.isSuccess()) {
                    hwConsumeOrder(activity, purchaseToken);

                } else if (baseJson != null && baseJson.getMsg() != null) {
                    ToastUtil.showMsg(activity, baseJson.getMsg());
                } else {
                    // Reached when there is no body, as with a non-2xx reply where body() is null,
                    // or when the body carries no message.
                    ToastUtil.showMsg(activity, "unknown error");
                }

            }

            @Override
            public void onFailure(Call<ModoBaseJson> call, Throwable t) {
                // On a network failure the purchase is left unconsumed, and the only trace is this
                // log line.
                t.printStackTrace();
                Log.d(TAG, "success: 补单发货失败");
            }
        });
    }

    /**
     * 发货完成后，调用消耗商品
     */
    private void hwConsumeOrder(Activity activity, String purchaseToken) {
        // Called only after the server accepted delivery, so a refused or failed delivery leaves
        // the purchase owned and unconsumed.
        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
        req.setPurchaseToken(purchaseToken);
        Task<ConsumeOwnedPurchaseResult> task = Iap.getIapClient(activity).consumeOwnedPurchase(req);
        task.addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
            @Override
            public void onSuccess(ConsumeOwnedPurchaseResult result) {
                // 消耗商品成功
                Log.d(TAG, "onSuccess: 补单成功");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    int returnCode = apiException.getStatusCode();
                }
            }
        });
    }

    /**
     * 请求支付
     */
    private void pay(Activity activity, String productId, int priceType, String developerPayload) {
        // 创建PurchaseIntentReq请求对象
        PurchaseIntentReq req = new PurchaseIntentReq();
        // 设置请求的内购商品ID，商品类型请与开发者联盟网站配置一致
        req.setProductId(productId);
        // 设置商品类型
        req.setPriceType(priceType);
        // 设置透传参数
        req.setDeveloperPayload(developerPayload);
        // 获取Iap客户端实例
        Task<PurchaseIntentResult> task = Iap.getIapClient(activity).createPurchaseIntent(req);
        // 发起创建内购订单请求
        task.addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                Status status = result.getStatus();
                // Only a status with a resolution starts the payment screen; its result comes back
                // to the activity under HUAWEI_PAY. Without a resolution, nothing further happens.
                if (status.hasResolution()) {
                    try {
                        status.startResolutionForResult(activity, HUAWEI_PAY);
                    } catch (IntentSender.SendIntentException exp) {
                        // If the payment screen cannot be launched, the error is only logged.
                        Log.e(TAG, exp.toString());
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Only IapApiException failures are logged; any other exception passes silently.
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    int returnCode = apiException.getStatusCode();
                    Log.e(TAG, e.toString());
                }
            }
        });
    }
}
