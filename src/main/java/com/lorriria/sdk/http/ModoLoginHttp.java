/*
 * Wraps one Retrofit service interface, ModoLoginService, behind a lazily built singleton. Each
 * public method turns its arguments into query values, a bean or a hand-built JSON body, adds the
 * fixed platform "Android" and package version "v1.0.1" where the endpoint takes them, and
 * enqueues the call asynchronously so the caller's Callback receives the result. The cached
 * Retrofit and service proxy are shared by every call. Many requests read the clid, app id, token
 * or area from ModoUtil at the moment they are sent. reSetRetrofit clears the cache so that the
 * next call rebuilds it against the current base URL.
 */
package com.lorriria.sdk.http;

import android.content.Context;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.lorriria.driverlibrary.bean.AccountBean;
import com.lorriria.driverlibrary.bean.ModoConfigBean;
import com.lorriria.driverlibrary.util.CommonUtil;
import com.lorriria.sdk.activity.ModoMainActivity;
import com.lorriria.sdk.bean.AddRoleLoginBean;
import com.lorriria.sdk.bean.CommonBean;
import com.lorriria.sdk.bean.ConfigBean;
import com.lorriria.sdk.bean.DeviceBean;
import com.lorriria.sdk.bean.GoogleInitModel;
import com.lorriria.sdk.bean.GoogleOrderInitBean;
import com.lorriria.sdk.bean.GoogleOrderModel;
import com.lorriria.sdk.bean.GooglePayModel;
import com.lorriria.sdk.bean.GooglePayUploadOrderBean;
import com.lorriria.sdk.bean.GooglePlayBean;
import com.lorriria.sdk.bean.HuaweiBean;
import com.lorriria.sdk.bean.LoginAppIdBean;
import com.lorriria.sdk.bean.ModoBaseJson;
import com.lorriria.sdk.bean.ModoUserinfo;
import com.lorriria.sdk.bean.OrderBean;
import com.lorriria.sdk.bean.OrderInitBean;
import com.lorriria.sdk.bean.OrderInitModel;
import com.lorriria.sdk.bean.ReportEventBean;
import com.lorriria.sdk.bean.RoleBean;
import com.lorriria.sdk.bean.TokenCheckModel;
import com.lorriria.sdk.bean.UploadPayOrderModel;
import com.lorriria.sdk.bean.VersionBean;
import com.lorriria.sdk.contents.ModoUtil;
import com.lorriria.sdk.util.BASE64Encoder;
import com.qualevia.gf.huawei.http.BaseHttp;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ModoLoginHttp {
    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static ModoLoginHttp mInstance;
    /**
     * Cached Retrofit built from ModoUtil.getBaseUrl() or from setRetrofit; null until first
     * needed or after reSetRetrofit.
     */
    private Retrofit mRetrofit;
    /**
     * Service proxy created from mRetrofit on first use; it keeps the base URL it was created with
     * even if mRetrofit is later replaced.
     */
    private ModoLoginService mModoLoginService;
    /**
     * Platform value sent with most requests; the JSON body in recordFbBind writes the lowercase
     * literal "android" instead.
     */
    public static final String mPlatform = "Android";

    private ModoLoginHttp() {
    }

    /**
     * Creates the instance when none exists and otherwise returns the same object, so the cached
     * Retrofit and service survive across callers.
     */
    public static ModoLoginHttp getInstance() {
        mInstance = mInstance == null ? new ModoLoginHttp() : mInstance;
        return mInstance;
    }

    /**
     * Builds the Retrofit only when none is cached, reading ModoUtil.getBaseUrl() at that moment;
     * a later change to the base URL has no effect until reSetRetrofit clears the cache.
     */
    private Retrofit getRetrofit(Context context) {
        if (null == mRetrofit) {
            mRetrofit = setRetrofit(context, ModoUtil.getBaseUrl());
        }
        return mRetrofit;
    }

    /**
     * Builds Retrofit with a Gson converter and the OkHttp client from BaseHttp, then stores it in
     * mRetrofit. Retrofit's builder rejects a base URL whose path does not end in "/".
     * mModoLoginService is left as it is, so to switch URLs call reSetRetrofit first; the next
     * getService then creates its proxy from this Retrofit.
     */
    public Retrofit setRetrofit(Context context, String baseUrl) {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(BaseHttp.getOkHttpClient())
                .build();
        return mRetrofit;
    }

    /**
     * Creates the service proxy once from getRetrofit and reuses it for every later request.
     */
    private ModoLoginService getService(Context context) {
        if (null == mModoLoginService) {
            mModoLoginService = getRetrofit(context).create(ModoLoginService.class);
        }
        return mModoLoginService;
    }

    /**
     * Drops both cached objects so the next request rebuilds them. Call it before setRetrofit when
     * a custom base URL must reach the service.
     */
    public void reSetRetrofit() {
        mModoLoginService = null;
        mRetrofit = null;
    }

    /**
     * Takes the app id from ModoUtil rather than from a parameter, unlike the login methods below.
     */
    public void sendSms(Context context, String mobile, Callback<ModoBaseJson> callback) {
        getService(context).sendSms(mPlatform, "v1.0.1", mobile, ModoUtil.getAppid())
                .enqueue(callback);
    }

    /**
     * The password is URL-encoded as UTF-8 before sending; for example "a b&c" becomes "a+b%26c".
     * UTF-8 is always supported by Java, so the catch branch is not reached in practice; if it
     * were, the unencoded value would be sent.
     */
    public void loginByPhone(Context context, String appId, String authCode, String phone, String psw, Callback<ModoBaseJson<ModoUserinfo>> callback) {
        try {
            psw = URLEncoder.encode(psw, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        getService(context).loginByPhone(mPlatform, "v1.0.1", appId, authCode, phone, psw, ModoUtil.getClid())
                .enqueue(callback);

    }

    /**
     * The password's bytes, taken in the platform default charset, are passed through the
     * project's BASE64Encoder before sending. A null password throws before any request is made.
     */
    public void registerByAccount(Context context, String appId, String password, String username, String email, Callback<ModoBaseJson<ModoUserinfo>> callback) {
        BASE64Encoder base64Encoder = new BASE64Encoder();
        password = base64Encoder.encode(password.getBytes());
        getService(context).registerByAccount(mPlatform, "v1.0.1", appId, password, username, ModoUtil.getClid(), email)
                .enqueue(callback);
    }

    /**
     * Applies the same password encoding as registerByAccount, but calls the login endpoint.
     */
    public void loginByAccount(Context context, String appId, String password, String username, String email, Callback<ModoBaseJson<ModoUserinfo>> callback) {
        BASE64Encoder base64Encoder = new BASE64Encoder();
        password = base64Encoder.encode(password.getBytes());
        getService(context).loginByAccount(mPlatform, "v1.0.1", appId, password, username, ModoUtil.getClid(), email)
                .enqueue(callback);
    }

    /**
     * Identifies the anonymous user by the device id from ModoMainActivity, together with the clid
     * from ModoUtil.
     */
    public void anonymous(Context context, String appId, Callback<ModoBaseJson<ModoUserinfo>> callback) {
        String deviceId = ModoMainActivity.getDeviceId(context);
        getService(context).anonymous(mPlatform, "v1.0.1", appId, ModoUtil.getClid(), deviceId)
                .enqueue(callback);
    }

    /**
     * Arguments follow the service's parameter order, with appId placed before the version; the
     * area and clid are read from ModoUtil.
     */
    public void queryConfig(Context context, String appId, Callback<ModoConfigBean> callback) {
        getService(context).queryConfig(mPlatform, appId, "v1.0.1", ModoUtil.getmArea(), ModoUtil.getClid())
                .enqueue(callback);
    }

    /**
     * Sends the same values as queryConfig, but packed into a ConfigBean request body.
     */
    public void queryConfigRN(Context context, String appId, Callback<ModoConfigBean> callback) {
        ConfigBean configBean = new ConfigBean();
        configBean.setAppId(appId);
        configBean.setArea(ModoUtil.getmArea());
        configBean.setPlatform(mPlatform);
        configBean.setClid(ModoUtil.getClid());
        configBean.setVersion("v1.0.1");
        getService(context).queryConfigRN(configBean)
                .enqueue(callback);
    }

    /**
     * Sends no clid, unlike the login calls.
     */
    public void auth(Context context, String appId, String code, String phone, Callback<ModoBaseJson> callback) {
        getService(context).auth(mPlatform, "v1.0.1", appId, code, phone)
                .enqueue(callback);
    }

    /**
     * Forwards the third-party profile fields unchanged and adds the clid from ModoUtil.
     */
    public void wxLogin(Context context, String appId, String code, String openId, String unionId, String nickName, String icon, Callback<ModoBaseJson<ModoUserinfo>> callback) {
        getService(context).wxLogin(mPlatform, "v1.0.1", appId, code, openId, unionId, nickName, icon, ModoUtil.getClid())
                .enqueue(callback);
    }

    /**
     * The request is sent as a hand-built JSON body. The fbicon argument is stored under the
     * "accessToken" key, so callers pass the access token in that position. On Android's org.json,
     * a null value removes its key, so null arguments are left out of the body rather than sent as
     * null.
     */
    public void fbLogin(Context context, String appId, String fbnickname, String fbicon, String fbUserid, Callback<ModoBaseJson<ModoUserinfo>> callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", fbUserid);
            json.put("appId", appId);
            json.put("clid", ModoUtil.getClid());
            json.put("nickName", fbnickname);
            json.put("platform", "Android");
            json.put("pkVersion", "v1.0.1");
            json.put("accessToken", fbicon);
            json.put("phoneModel", CommonUtil.getPhoneModel());
            json.put("osVersion", CommonUtil.getSystemVersion());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The charset in the media type tells OkHttp to encode the JSON text as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json.toString());
        getService(context).fbLogin(body)
                .enqueue(callback);
    }

    /**
     * The service takes appId first here, before the platform and version.
     */
    public void googleLogin(Context context, String appId, String code, String openId, String unionId, String nickName, Callback<ModoBaseJson<ModoUserinfo>> callback) {
        getService(context).googleLogin(appId, mPlatform, "v1.0.1", code, openId, unionId, nickName, ModoUtil.getClid())
                .enqueue(callback);
    }

    /**
     * The timestamp and device fields go out as separate values; compare postDeviceRN, which
     * bundles them into a bean.
     */
    public void postDevice(Context context, String deviceId, String timestamp, int type, String os, String deviceName, Callback<ModoBaseJson> callback) {
        getService(context).postDevice(deviceId, mPlatform, "v1.0.1", timestamp, type, os, deviceName)
                .enqueue(callback);
    }

    /**
     * The version string fills two constructor slots of DeviceBean, and the timestamp travels
     * outside the bean as its own argument.
     */
    public void postDeviceRN(Context context, String deviceId, String timestamp, int type, String os, String deviceName, Callback<ModoBaseJson> callback) {
        DeviceBean deviceBean = new DeviceBean(deviceId, mPlatform, "v1.0.1", "v1.0.1", type, os, deviceName);
        getService(context).postDeviceRN(deviceBean, timestamp)
                .enqueue(callback);
    }

    /**
     * Sends the rainId and rainToken given by the caller, not the stored ModoUtil token.
     */
    public void addRole(Context context, String rainId, String rainToken, int role_level, String role_name, String role_id, Callback<ModoBaseJson> callback) {
        getService(context).addRole(rainId, rainToken, "v1.0.1", role_level, role_name, role_id, mPlatform)
                .enqueue(callback);
    }

    /**
     * Every role field except role_id goes into RoleBean; role_id is passed to the service
     * separately.
     */
    public void addRoleRN(Context context, String rainId, String rainToken, int role_level, String role_name, String role_id, Callback<ModoBaseJson> callback) {
        RoleBean roleBean = new RoleBean(rainId, rainToken, "v1.0.1", role_level, role_name, mPlatform);
        getService(context).addRoleRN(roleBean, role_id)
                .enqueue(callback);
    }


    /**
     * Sends the notification-permission status as an int together with the advertising id
     * argument.
     */
    public void deviceActive(Context context, String deviceid, int notificationAuthorizationStatus, String deviceActiveGoogAdid, Callback<ModoBaseJson> callback) {
        getService(context).deviceActive(deviceid, mPlatform, "v1.0.1", notificationAuthorizationStatus, deviceActiveGoogAdid)
                .enqueue(callback);
    }

    /**
     * When Adjust has an attribution, the bean also carries that attribution and the system
     * language; otherwise the shorter DeviceBean constructor is used. Both branches send the
     * stored ModoUtil token. getAttribution is called once for the test and again for the value.
     */
    public void deviceActiveRN(Context context, String deviceid, int notificationAuthorizationStatus, String deviceActiveGoogAdid, Callback<ModoBaseJson> callback) {
        Call<ModoBaseJson> call = Adjust.getAttribution() != null ? getService(context).deviceActiveRN(new DeviceBean(deviceid, mPlatform, "v1.0.1", "v1.0.1", notificationAuthorizationStatus, deviceActiveGoogAdid, null, Adjust.getAttribution(), CommonUtil.getSysLanguage(context)), ModoUtil.getToken())
                : getService(context).deviceActiveRN(new DeviceBean(deviceid, mPlatform, "v1.0.1", "v1.0.1", notificationAuthorizationStatus, deviceActiveGoogAdid, null), ModoUtil.getToken());
        call.enqueue(callback);
    }

    /**
     * Sends only the app id and platform.
     */
    public void googleInit(Context context, String appId, Callback<ModoBaseJson<GoogleInitModel>> callback) {
        getService(context).googleInit(appId, mPlatform)
                .enqueue(callback);

    }

    /**
     * Builds the same ConfigBean as queryConfigRN, but targets the Google init endpoint.
     */
    public void googleInitRN(Context context, String appId, Callback<ModoBaseJson<GoogleInitModel>> callback) {
        ConfigBean configBean = new ConfigBean();
        configBean.setAppId(appId);
        configBean.setArea(ModoUtil.getmArea());
        configBean.setPlatform(mPlatform);
        configBean.setClid(ModoUtil.getClid());
        configBean.setVersion("v1.0.1");
        getService(context).googleInitRN(configBean)
                .enqueue(callback);

    }

    /**
     * The receipt string is sent as the request body exactly as given, so it must already be JSON
     * text.
     */
    public void googlePay(Context context, String appId, String authToken, String receipt, Callback<GooglePayModel> callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), receipt);
        getService(context).googlePaySuccess(appId, authToken, body)
                .enqueue(callback);

    }

    /**
     * The receipt, auth token and app id are wrapped in GooglePlayBean instead of being sent raw;
     * the stored ModoUtil token goes alongside.
     */
    public void googlePayRN(Context context, String appId, String authToken, String receipt, Callback<GooglePayModel> callback) {
        GooglePlayBean body = new GooglePlayBean(receipt, authToken, appId, "v1.0.1");
        getService(context).googlePaySuccessRN(body, ModoUtil.getToken())
                .enqueue(callback);

    }

    /**
     * Sends only the raw receipt JSON, with no app id or token.
     */
    public void paySuccess(Context context, String receipt, Callback<GooglePayModel> callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), receipt);
        getService(context).paySuccess(body)
                .enqueue(callback);

    }

    /**
     * Passes every argument through in order; here clid comes from the caller rather than from
     * ModoUtil, and amounted is a Long.
     */
    public void orderInit(Context context, String appId, String rain_goodsid, String rain_orderid, String rain_extra, String price, Long amounted, String currency, String clid, String rolename, String roleid, String pay_extension, int gameid, String sidx, Long coins, String rain_goodscode, String amount, String goods_amount, String goods_name, String goods_info, String sandbox, Callback<OrderInitModel> callback) {
        getService(context).orderInit(appId, rain_goodsid, rain_orderid, rain_extra, price, amounted, currency, clid, rolename, roleid, pay_extension, gameid, sidx, coins, rain_goodscode, amount, goods_amount, goods_name, goods_info, sandbox)
                .enqueue(callback);

    }

    /**
     * Unlike orderInit, currency comes before amounted and amounted is a String. roleid is kept
     * out of OrderInitBean and passed separately.
     */
    public void orderInitRN(Context context, String appId, String rain_goodsid, String rain_orderid, String rain_extra, String price, String currency, String amounted, String clid, String rolename, String roleid, String pay_extension, int gameid, String sidx, Long coins, String rain_goodscode, String amount, String goods_amount, String goods_name, String goods_info, String sandbox, Callback<OrderInitModel> callback) {
        getService(context).orderInitRN(new OrderInitBean(appId, rain_goodsid, rain_orderid, rain_extra, price, currency, amounted, clid, rolename, pay_extension, gameid, sidx, coins, rain_goodscode, amount, goods_amount, goods_name, goods_info, sandbox), roleid)
                .enqueue(callback);

    }

    /**
     * Sends the goods code and receipt alongside the app id.
     */
    public void googleOrderInit(Context context, String appId, String goodsCode, String receipt, Callback<GoogleOrderModel> callback) {
        getService(context).googleOrderInit(appId, goodsCode, receipt)
                .enqueue(callback);

    }

    /**
     * Only the receipt and version go into the body; orderId is passed as a separate argument.
     */
    public void googleOrderInitRN(Context context, String goodsCode, String orderId, String receipt, Callback<GoogleOrderModel> callback) {
        getService(context).googleOrderInitRN(new GoogleOrderInitBean(receipt, "v1.0.1"), orderId)
                .enqueue(callback);

    }

    /**
     * Sends both the appId argument and ModoUtil.getAppid(), plus the stored clid and the type
     * flag.
     */
    public void tokenCheck(Context context, String appId, Integer type, Callback<TokenCheckModel> callback) {
        getService(context).tokenCheck(appId, ModoUtil.getAppid(), ModoUtil.getClid(), "v1.0.1", type)
                .enqueue(callback);

    }

    /**
     * The token to check is given by the caller instead of being read from ModoUtil.
     */
    public void tokenCheckRN(Context context, String token, Integer type, Callback<TokenCheckModel> callback) {
        getService(context).tokenCheckRN(token, mPlatform, ModoUtil.getAppid(), ModoUtil.getClid(), "v1.0.1", type)
                .enqueue(callback);

    }

    /**
     * The body is built by hand like fbLogin, but uses the stored app id and token to bind the
     * Facebook user to the current account.
     */
    public void fbBind(Context context, String fbAccessToken, String fbUserId, Callback<ModoBaseJson> callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("facebookUserId", fbUserId);
            json.put("appId", ModoUtil.getAppid());
            json.put("token", ModoUtil.getToken());
            json.put("accessToken", fbAccessToken);
            json.put("phoneModel", CommonUtil.getPhoneModel());
            json.put("osVersion", CommonUtil.getSystemVersion());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json.toString());
        getService(context).fbBind(body)
                .enqueue(callback);
    }

    /**
     * Records a bind attempt. The platform is written as the lowercase literal "android",
     * thirdPlatform is fixed to "Facebook", and recordType is stored as a JSON number.
     */
    public void recordFbBind(Context context, String thirdAppId, String thirdOpenId, String result, int recordType, Callback<ModoBaseJson> callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("token", ModoUtil.getToken());
            json.put("appId", ModoUtil.getAppid());
            json.put("thirdAppId", thirdAppId);
            json.put("thirdOpenId", thirdOpenId);
            json.put("result", result);
            json.put("platform", "android");
            json.put("thirdPlatform", "Facebook");
            json.put("recordType", recordType);
            json.put("phoneModel", CommonUtil.getPhoneModel());
            json.put("osVersion", CommonUtil.getSystemVersion());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json.toString());
        getService(context).recordFbBind(body)
                .enqueue(callback);
    }

    /**
     * Sends only the stored app id and token; the service method is named querryFbBind.
     */
    public void queryFbBind(Context context, Callback<ModoBaseJson> callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("appId", ModoUtil.getAppid());
            json.put("token", ModoUtil.getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json.toString());
        getService(context).querryFbBind(body)
                .enqueue(callback);
    }

    /**
     * Passes just the stored token; no body fields are built here.
     */
    public void queryFbBindRN(Context context, Callback<ModoBaseJson> callback) {
        getService(context).querryFbBindRN(ModoUtil.getToken())
                .enqueue(callback);
    }

    /**
     * Sends an AccountBean created with no arguments, along with the stored token.
     */
    public void getAccount(Context context, Callback<ModoBaseJson> callback) {
        getService(context).getAccount(new AccountBean(), ModoUtil.getToken())
                .enqueue(callback);
    }

    /**
     * Packs the role fields into AddRoleLoginBean, with rolelevel given as a String, and sends the
     * stored token alongside.
     */
    public void addRoleLogin(Context context, String appId, String rolecode, String serversidx, String rolename, String rolelevel, String rain_extra, Callback<ModoBaseJson> callback) {
        getService(context).addRoleLogin(new AddRoleLoginBean(appId, rolecode, serversidx, rolename, rolelevel, rain_extra), ModoUtil.getToken())
                .enqueue(callback);
    }

    /**
     * call.request() builds the OkHttp request before enqueue, so the body can be inspected first;
     * the clientToken argument is used instead of the stored token.
     */
    public void loginByAppId(Context context, String appId, String action, long timestamp, String signature, String userId, String clientToken, Callback<TokenCheckModel> callback) {
        LoginAppIdBean args = new LoginAppIdBean(appId, action, timestamp, signature, userId);
        Call<TokenCheckModel> call = getService(context).loginByAppId(args, clientToken);
        Log.d("TAG", "loginByAppId: " + call.request().body());
        call.enqueue(callback);
    }

    /**
     * Sends only the app id.
     */
    public void uploadClientLog(Context context, String appId, Callback<ModoBaseJson> callback) {
        getService(context).uploadClientLog(appId)
                .enqueue(callback);
    }

    /**
     * Like uploadClientLog, sends only the app id, but to the logcat endpoint.
     */
    public void uploadLogcat(Context context,String appId, Callback<ModoBaseJson> callback) {
        getService(context).uploadLogcat(appId)
                .enqueue(callback);
    }

    /**
     * Wraps the package version given by the caller in VersionBean.
     */
    public void queryMessageSwitch(Context context,String packageVersion, Callback<ModoBaseJson> callback) {
        VersionBean version = new VersionBean(packageVersion);
        getService(context).queryMessageSwitch(version)
                .enqueue(callback);
    }

    /**
     * Sends the caller's CommonBean unchanged.
     */
    public void commonReport(Context context, CommonBean commonBean, Callback<ModoBaseJson> callback) {
        getService(context).commonReport(commonBean)
                .enqueue(callback);
    }

    /**
     * showToast is "1" only when the event key equals "network_request"; any other key gives "0".
     * Because equals is called on the literal, a null key also gives "0" instead of throwing.
     */
    public void reportEvent(Context context, ReportEventBean eventBean, Callback<ModoBaseJson> callback) {
        String showToast = "network_request".equals(eventBean.getEvent_key()) ? "1" : "0";
        getService(context).reportEvent(eventBean, showToast)
                .enqueue(callback);
    }
    /**
     * Bundles the order list with the device and session values; the service method is named
     * uploadPayOrde, and the stored token goes alongside.
     */
    public void uploadPayOrder(Context context, String platformId, String imei, String sessionId,
                               String clid, ArrayList<OrderBean> orderBeans, Callback<UploadPayOrderModel> callback){
        getService(context).uploadPayOrde(new GooglePayUploadOrderBean(platformId,imei,sessionId,clid,orderBeans), ModoUtil.getToken())
                .enqueue(callback);
    }
    /**
     * The token comes from the caller rather than from ModoUtil, and packageVersion is fixed to
     * "v1.0.1" in HuaweiBean.
     */
    public void orderHWList(Context context, String orderUuid, String productId, String purchaseToken,
                            String token, String orderInfo, Callback<ModoBaseJson> callback){
        HuaweiBean list = new HuaweiBean();
        list.setOrderUuid(orderUuid);
        list.setPackageVersion("v1.0.1");
        list.setProductId(productId);
        list.setPurchaseToken(purchaseToken);
        list.setOrderInfo(orderInfo);
        getService(context).orderHWList(list, token)
                .enqueue(callback);
    }
}
