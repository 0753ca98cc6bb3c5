/*
 * Declares the backend endpoints as Retrofit calls, each a POST to a path relative to the Retrofit
 * base URL. Many endpoints come in pairs: the plain one takes form fields, and the one ending in
 * RN takes a bean as JSON body, often moving one value to a header. Answers are ModoBaseJson, bare
 * or through a subclass that fixes the data type, and a bare ModoBaseJson leaves data untyped. A
 * Call does nothing until execute or enqueue is called on it.
 */
package com.lorriria.sdk.http;

import com.lorriria.driverlibrary.bean.AccountBean;
import com.lorriria.driverlibrary.bean.ModoConfigBean;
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
import com.lorriria.sdk.bean.OrderInitBean;
import com.lorriria.sdk.bean.OrderInitModel;
import com.lorriria.sdk.bean.ReportEventBean;
import com.lorriria.sdk.bean.RoleBean;
import com.lorriria.sdk.bean.TokenCheckModel;
import com.lorriria.sdk.bean.UploadPayOrderModel;
import com.lorriria.sdk.bean.VersionBean;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The SDK backend's calls, one for each call of ModoLoginHttp and in its argument order. Plain
 * values go as form fields, beans and JSON as the body, and a value beside a body as a header.
 */
public interface ModoLoginService {

    /**
     * Retrofit turns each argument into text and leaves a field out of the form when its argument
     * is null.
     */
    @FormUrlEncoded
    @POST("sendSms")
    Call<ModoBaseJson> sendSms(@Field("platform") String platform, @Field("version") String version, @Field("mobile") String mobile, @Field("appId") String appId);

    /**
     * On success the answer's data is the logged-in ModoUserinfo, from which the caller reads id
     * and token.
     */
    @FormUrlEncoded
    @POST("loginByPhone")
    Call<ModoBaseJson<ModoUserinfo>> loginByPhone(@Field("platform") String platform, @Field("version") String version, @Field("appId") String appId, @Field("authCode") String authCode, @Field("phone") String phone, @Field("psw") String psw, @Field("clid") String clid);

    /**
     * registerByAccount and loginByAccount take the same seven fields in the same order, so one
     * argument list serves both.
     */
    @FormUrlEncoded
    @POST("registerByAccount")
    Call<ModoBaseJson<ModoUserinfo>> registerByAccount(@Field("platform") String platform, @Field("version") String version, @Field("appId") String appId, @Field("password") String password, @Field("username") String username, @Field("clid") String clid, @Field("email") String email);

    @FormUrlEncoded
    @POST("loginByAccount")
    Call<ModoBaseJson<ModoUserinfo>> loginByAccount(@Field("platform") String platform, @Field("version") String version, @Field("appId") String appId, @Field("password") String password, @Field("username") String username, @Field("clid") String clid, @Field("email") String email);

    /**
     * Sends a device id instead of credentials, such as the UUID that ModoMainActivity.getDeviceId
     * keeps.
     */
    @FormUrlEncoded
    @POST("anonymous")
    Call<ModoBaseJson<ModoUserinfo>> anonymous(@Field("platform") String platform, @Field("version") String version, @Field("appId") String appId, @Field("clid") String clid, @Field("deviceId") String deviceId);

    /**
     * The answer is ModoConfigBean rather than a ModoBaseJson wrapper, and appId comes before
     * version here, unlike sendSms.
     */
    @FormUrlEncoded
    @POST("queryConfig")
    Call<ModoConfigBean> queryConfig(@Field("platform") String platform, @Field("appId") String appId, @Field("version") String version, @Field("area") String area, @Field("clid") String clid);

    /**
     * The same five values as queryConfig, sent as one ConfigBean JSON body.
     */
    @POST("queryConfigRN")
    Call<ModoConfigBean> queryConfigRN(@Body ConfigBean configBean);

    @FormUrlEncoded
    @POST("auth")
    Call<ModoBaseJson> auth(@Field("platform") String platform, @Field("version") String version, @Field("appId") String appId, @Field("code") String code, @Field("phone") String phone);

    @FormUrlEncoded
    @POST("wxLogin")
    Call<ModoBaseJson<ModoUserinfo>> wxLogin(@Field("platform") String platform, @Field("version") String version, @Field("appId") String appId, @Field("code") String code, @Field("openId") String openId, @Field("unionId") String unionId, @Field("nickName") String nickName, @Field("icon") String icon, @Field("clid") String clid);

    /**
     * A prebuilt RequestBody goes out as is, so the caller picks both its content and its media
     * type.
     */
    @POST("fbLogin")
    Call<ModoBaseJson<ModoUserinfo>> fbLogin(@Body RequestBody body);

    /**
     * appId leads here, unlike wxLogin, and there is no icon field.
     */
    @FormUrlEncoded
    @POST("googleLogin")
    Call<ModoBaseJson<ModoUserinfo>> googleLogin(@Field("appId") String appId, @Field("platform") String platform, @Field("version") String version, @Field("code") String code, @Field("openId") String openId, @Field("unionId") String unionId, @Field("nickName") String nickName, @Field("clid") String clid);

    /**
     * timestamp is a text field, so the caller formats it; the int type is sent as its decimal
     * text.
     */
    @FormUrlEncoded
    @POST("postDevice")
    Call<ModoBaseJson> postDevice(@Field("deviceId") String deviceId, @Field("platform") String platform, @Field("version") String version, @Field("timestamp") String timestamp, @Field("type") int type, @Field("os") String os, @Field("deviceName") String deviceName);

    /**
     * The device fields move into the body and the timestamp becomes a header.
     */
    @POST("postDeviceRN")
    Call<ModoBaseJson> postDeviceRN(@Body DeviceBean deviceBean, @Header("timestamp") String timestamp);

    /**
     * role_level is sent as decimal text, e.g. 30 as "30".
     */
    @FormUrlEncoded
    @POST("addRole")
    Call<ModoBaseJson> addRole(@Field("rainId") String rainId, @Field("rainToken") String rainToken, @Field("version") String version, @Field("role_level") int role_level, @Field("role_name") String role_name, @Field("role_id") String role_id, @Field("platform") String platform);

    @POST("addRoleRN")
    Call<ModoBaseJson> addRoleRN(@Body RoleBean roleBean, @Header("role_id") String role_id);

    /**
     * The field name here is deviceid in lower case, unlike deviceId in postDevice and anonymous;
     * form names are case sensitive.
     */
    @FormUrlEncoded
    @POST("deviceActive")
    Call<ModoBaseJson> deviceActive(@Field("deviceid") String deviceid, @Field("platform") String platform, @Field("version") String version, @Field("notificationAuthorizationStatus") int notificationAuthorizationStatus, @Field("deviceActiveGoogAdid") String deviceActiveGoogAdid);

    /**
     * Reuses DeviceBean as body, with the user token as a header.
     */
    @POST("deviceActiveRN")
    Call<ModoBaseJson> deviceActiveRN(@Body DeviceBean deviceBean, @Header("token") String token);

    @FormUrlEncoded
    @POST("googleInit")
    Call<ModoBaseJson<GoogleInitModel>> googleInit(@Field("appId") String appId, @Field("platform") String platform);

    @POST("googleInitRN")
    Call<ModoBaseJson<GoogleInitModel>> googleInitRN(@Body ConfigBean configBean);

    /**
     * appId and authToken go as headers and the receipt as a raw body, whereas googlePaySuccessRN
     * puts them in a GooglePlayBean with the user token as a header.
     */
    @POST("googlePaySuccess")
    Call<GooglePayModel> googlePaySuccess(@Header("appId") String appId, @Header("authToken") String authToken, @Body RequestBody receipt);

    @POST("googlePaySuccessRN")
    Call<GooglePayModel> googlePaySuccessRN(@Body GooglePlayBean body, @Header("token") String token);

    @POST("paySuccess")
    Call<GooglePayModel> paySuccess(@Body RequestBody receipt);

    /**
     * Twenty form fields in this order; a null Long such as coins or amounted is left out of the
     * form.
     */
    @FormUrlEncoded
    @POST("orderInit")
    Call<OrderInitModel> orderInit(@Field("appId") String appId, @Field("rain_goodsid") String rain_goodsid, @Field("rain_orderid") String rain_orderid, @Field("rain_extra") String rain_extra, @Field("price") String price, @Field("amounted") Long amounted, @Field("currency") String currency, @Field("clid") String clid, @Field("rolename") String rolename, @Field("roleid") String roleid, @Field("pay_extension") String pay_extension, @Field("gameid") int gameid, @Field("sidx") String sidx, @Field("coins") Long coins, @Field("rain_goodscode") String rain_goodscode, @Field("amount") String amount, @Field("goods_amount") String goods_amount, @Field("goods_name") String goods_name, @Field("goods_info") String goods_info, @Field("sandbox") String sandbox);

    /**
     * roleid, which OrderInitBean lacks, travels as a header.
     */
    @POST("orderInitRN")
    Call<OrderInitModel> orderInitRN(@Body OrderInitBean orderInitBean, @Header("roleid") String roleid);

    @FormUrlEncoded
    @POST("googleOrderInit")
    Call<GoogleOrderModel> googleOrderInit(@Field("appId") String appId, @Field("goodsCode") String goodsCode, @Field("receipt") String receipt);

    @POST("googleOrderInitRN")
    Call<GoogleOrderModel> googleOrderInitRN(@Body GoogleOrderInitBean body, @Header("orderId") String orderId);

    /**
     * appId and appid go as two separate form fields, since form names are case sensitive; a null
     * type is left out.
     */
    @FormUrlEncoded
    @POST("tokenCheck")
    Call<TokenCheckModel> tokenCheck(@Field("appId") String appId, @Field("appid") String appid, @Field("clid") String clid, @Field("version") String version, @Field("type") Integer type);

    /**
     * Like tokenCheck but sends the token itself as a form field, adds platform and has a single
     * appId.
     */
    @FormUrlEncoded
    @POST("tokenCheckRN")
    Call<TokenCheckModel> tokenCheckRN(@Field("token") String token, @Field("platform") String platform, @Field("appId") String appId, @Field("clid") String clid, @Field("version") String version, @Field("type") Integer type);

    @POST("fbBind")
    Call<ModoBaseJson> fbBind(@Body RequestBody body);

    @POST("recordFbBind")
    Call<ModoBaseJson> recordFbBind(@Body RequestBody body);

    /**
     * The Java name is querryFbBind while the request path is queryFbBind.
     */
    @POST("queryFbBind")
    Call<ModoBaseJson> querryFbBind(@Body RequestBody body);

    /**
     * Sends no body values, only the token header.
     */
    @POST("queryFbBindRN")
    Call<ModoBaseJson> querryFbBindRN(@Header("token") String token);

    @POST("getAccount")
    Call<ModoBaseJson> getAccount(@Body AccountBean accountBean, @Header("token") String token);

    @POST("addRoleLogin")
    Call<ModoBaseJson> addRoleLogin(@Body AddRoleLoginBean body, @Header("token") String token);

    /**
     * The only call with a clientToken header; its answer has the same shape as tokenCheck.
     */
    @POST("loginByAppId")
    Call<TokenCheckModel> loginByAppId(@Body LoginAppIdBean args, @Header("clientToken") String clientToken);

    /**
     * Only the appId is sent; uploadLogcat has the same shape.
     */
    @FormUrlEncoded
    @POST("uploadClientLog")
    Call<ModoBaseJson> uploadClientLog(@Field("appId") String appId);

    @FormUrlEncoded
    @POST("uploadLogcat")
    Call<ModoBaseJson> uploadLogcat(@Field("appId") String appId);

    @POST("queryMessageSwitch")
    Call<ModoBaseJson> queryMessageSwitch(@Body VersionBean version);

    /**
     * The CommonBean's sign has to be computed over the ModoReportMD5Bean fields before this call
     * is made.
     */
    @POST("commonReport")
    Call<ModoBaseJson> commonReport(@Body CommonBean commonBean);

    /**
     * showToast travels as a text header, and a null value leaves the header out.
     */
    @POST("reportEvent")
    Call<ModoBaseJson> reportEvent(@Body ReportEventBean eventBean, @Header("showToast") String showToast);

    /**
     * The Java name is uploadPayOrde while the request path is uploadPayOrder.
     */
    @POST("uploadPayOrder")
    Call<UploadPayOrderModel> uploadPayOrde(@Body GooglePayUploadOrderBean body, @Header("token") String token);

    /**
     * Sends the Huawei order delivery to orderHWList with the user token as a header.
     */
    @POST("orderHWList")
    Call<ModoBaseJson> orderHWList(@Body HuaweiBean body, @Header("token") String token);
}
