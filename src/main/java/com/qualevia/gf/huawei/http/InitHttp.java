/*
 * Builds JSON request bodies for the pack backend and sends each as a UTF-8 JSON POST through
 * BaseHttp.okhttpRequestPost, which answers the given callback asynchronously. The requests cover
 * startup init, app config, game info and event reports, built from fixed values, caller arguments
 * and device details. The init request goes to a fixed address; the others append a path to
 * ModoUtil.getBasePackUrl(). A JSONException while filling an object is only printed, and the
 * request is still sent with the fields added before it.
 */
package com.qualevia.gf.huawei.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lorriria.driverlibrary.bean.Userinfo;
import com.lorriria.driverlibrary.util.DeviceUtil;
import com.lorriria.driverlibrary.util.FirstStartUtil;
import com.lorriria.sdk.contents.ModoUtil;
import com.lorriria.sdk.util.PhoneUtils;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class InitHttp {

    private static final boolean isRequestTypePost = true;

    /**
     * 请求初始化地址
     * @param context
     * @param sysLanguage   系统语言
     * @param deviceId      设备ID
     * @param lastTimeGameId
     * @param userLanguage  用户语言
     * @param requestCallback
     */
    public static void queryInitUrl(Context context, String sysLanguage,String deviceId, String lastTimeGameId, String userLanguage, final BaseHttp.RequestCallback requestCallback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The package name is a fixed literal, not read from the running app's context.
            jsonObject.put("packageName", "com.fhzl.gf.huawei");
            jsonObject.put("version", InitHttp.getVersionNum());//七位数版本号,主版本号后接两段各补足三位,例如1.0.1变成1000001
            jsonObject.put("language", "zh");//当前语言
            jsonObject.put("platform", "android");//平台
            jsonObject.put("sysLanguage", sysLanguage);//系统语言
            jsonObject.put("userLanguage", userLanguage);//用户语言
            jsonObject.put("channelLanguage", "zh");//渠道语言
            jsonObject.put("deviceId", deviceId);//设备ID
            jsonObject.put("lastTimeGameId", lastTimeGameId);//最后一次登录的Id
            jsonObject.put("simCountryCode", PhoneUtils.getSimCountryIso(context));
            jsonObject.put("networkCountryCode", PhoneUtils.getNetworkCountryIso(context));

            //设备信息
            JSONObject equipmentInfo = new JSONObject();
            equipmentInfo.put("equipmentModel",DeviceUtil.getPhoneModel());//设备型号
            equipmentInfo.put("equipmentBrand",DeviceUtil.getPhoneBrand());//设备品牌
            // deviceId is sent both here and at top level.
            equipmentInfo.put("deviceId",deviceId);//设备ID
            equipmentInfo.put("os","android");//操作系统
            equipmentInfo.put("osVersion",DeviceUtil.getBuildVersion());//操作系统版本号
            equipmentInfo.put("cpuType", DeviceUtil.getDeviceCpu());//cpu类型
            equipmentInfo.put("ram", DeviceUtil.getDeviceRam(context));//内存
            equipmentInfo.put("screenHeight", String.valueOf(DeviceUtil.deviceHeight(context)));//屏幕高度
            equipmentInfo.put("screenWidth", String.valueOf(DeviceUtil.deviceWidth(context)));//屏幕宽度
            equipmentInfo.put("netWorkType", DeviceUtil.getDeviceNetworkType(context));//网络类型
            jsonObject.put("equipmentInfo", equipmentInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseHttp.okhttpRequestPost(context,"https://api.backend.example/pack/init",RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonObject.toString()),requestCallback);

    }

    /**
     * 获得当前七位数版本号
     *
     * @return
     */
    public static String getVersionNum() {
        // Parts are split on literal dots; a version with fewer than three parts would throw
        // ArrayIndexOutOfBoundsException on the lines below.
        String valArr[] = "1.0.1".split("\\.");
        // The major part is not padded. For example, "1.12.3" gives "1" + "012" + "003" =
        // "1012003", while "10.0.1" gives "10000001", which has eight digits.
        return valArr[0] + getVersionCode(valArr[1]) + getVersionCode(valArr[2]);
    }

    /**
     * Left-pads one- or two-digit parts with zeros to three digits, so "5" becomes "005" and "42"
     * becomes "042". Empty parts, three-digit parts and longer parts match no padding case and are
     * returned unchanged, so "1234" would push the result past seven digits.
     */
    private static String getVersionCode(String valCode){
        int len = valCode.length();
        switch (len){
            case 0:
                break;
            case 1:
                valCode = "00"+valCode;
                break;
            case 2:
                valCode = "0"+valCode;
                break;
            case 3:
                break;
        }
        return valCode;
    }


    /**
     * 获取具体数据
     * @param context
     * @param sysLanguage
     * @param deviceId
     * @param lastTimeGameId
     * @param userLanguage
     * @param session0
     * @param requestCallback
     */
    public static void queryAppConfig(Context context, String sysLanguage, String deviceId, String lastTimeGameId, String userLanguage, String session0, final BaseHttp.RequestCallback requestCallback) {
        // The path is appended without a separator, so the base URL has to end with a slash.
        String url = ModoUtil.getBasePackUrl() + "pack/queryAppConfig";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("packageName", "com.fhzl.gf.huawei");
            jsonObject.put("language", "zh");//语言
            jsonObject.put("platform", "android");//平台
            jsonObject.put("sysLanguage", sysLanguage);//系统语言
            jsonObject.put("userLanguage", userLanguage);//用户语言
            jsonObject.put("simCountryCode", PhoneUtils.getSimCountryIso(context));
            jsonObject.put("networkCountryCode", PhoneUtils.getNetworkCountryIso(context));
            jsonObject.put("version", InitHttp.getVersionNum());//七位数版本号,主版本号后接两段各补足三位,例如1.0.1变成1000001
            jsonObject.put("storeCountryCode", PhoneUtils.getGooglePlayStoreCountry(context));
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("lastTimeGameId", lastTimeGameId);//最后一次登录的游戏Id
            jsonObject.put("session0", session0);//登录状态token
            jsonObject.put("timeZone", DeviceUtil.getTimeZone());
            jsonObject.put("egretNativeSupportVersion", "1.1.2");//egret支持版本
            jsonObject.put("is_first_start", FirstStartUtil.getFirstStart(context));

            //设备信息
            JSONObject equipmentInfo = new JSONObject();
            equipmentInfo.put("equipmentModel", DeviceUtil.getPhoneModel());//设备型号
            equipmentInfo.put("equipmentBrand", DeviceUtil.getPhoneBrand());//设备品牌
            equipmentInfo.put("os", "android");//操作系统
            equipmentInfo.put("osVersion", DeviceUtil.getBuildVersion());//操作系统版本号
            equipmentInfo.put("cpuType", DeviceUtil.getDeviceCpu());//cpu类型
            equipmentInfo.put("ram", DeviceUtil.getDeviceRam(context));//内存
            equipmentInfo.put("screenHeight", String.valueOf(DeviceUtil.deviceHeight(context)));//屏幕高度
            equipmentInfo.put("screenWidth", String.valueOf(DeviceUtil.deviceWidth(context)));//屏幕宽度
            equipmentInfo.put("netWorkType", DeviceUtil.getDeviceNetworkType(context));//网络类型
            jsonObject.put("equipmentInfo", equipmentInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseHttp.okhttpRequestPost(context, url, RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonObject.toString()), requestCallback);
    }

    /**
     * Posts the user data and tokens to the game-info endpoint of the pack backend.
     */
    public static void queryGameInfo(Context context, Userinfo userinfo, String appToken, final BaseHttp.RequestCallback requestCallback) {
        String url = ModoUtil.getBasePackUrl() + "pack/queryGameInfo";
        JSONObject jsonObject = new JSONObject();
        try {
            // fastjson serializes userinfo to text, so userData is a string value, not a nested
            // JSON object.
            jsonObject.put("userData", JSON.toJSONString(userinfo));
            jsonObject.put("packageName", "com.fhzl.gf.huawei");
            // The appToken field is read from ModoUtil.getAppToken(), while the appToken parameter
            // is sent as session0.
            jsonObject.put("appToken", ModoUtil.getAppToken());
            jsonObject.put("session0", appToken);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseHttp.okhttpRequestPost(context, url, RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonObject.toString()), requestCallback);
    }

    public static void reportEventObject(Context context, String eventName, String session0, Map<String,Object> valueMap,
                                         final BaseHttp.RequestCallback requestCallback) {
        String url = ModoUtil.getBasePackUrl() + "pack/report";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("packageName", "com.fhzl.gf.huawei");
            jsonObject.put("session0", session0);
            jsonObject.put("event", eventName);
            // The map is merged after the fixed fields, so a map key such as "event" or "session0"
            // overwrites the value set above.
            setMapValue(jsonObject,valueMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseHttp.okhttpRequestPost(context, url, RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonObject.toString()), requestCallback);
    }

    /**
     * Copies each map entry into the given object and returns that same object. A null value
     * removes its key, because org.json put with null deletes the mapping. A null map throws
     * NullPointerException, which this JSONException catch does not handle. A JSONException stops
     * the loop, and entries copied before it stay in place.
     */
    public static JSONObject setMapValue(JSONObject jsonObject, Map<String,Object> valueMap){
        try {
            for(String str : valueMap.keySet()){
                jsonObject.put(str,valueMap.get(str));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

}
