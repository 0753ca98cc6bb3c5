/*
 * Sends analytics reports to the server: a device and session snapshot through commonReport, and
 * named events with caller data through reportEventObject. Each request carries its data as Gson
 * JSON. It also carries an MD5 signature that getMD5Signature computes over a wrapper of that
 * JSON, the time in seconds and the package name. Responses and transport errors end in one of the
 * three BiInterface callbacks, and exceptions inside those handlers are swallowed. Both senders
 * are static and keep no state between calls.
 */
package com.lorriria.sdk.birepost;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.lorriria.driverlibrary.util.CommonUtil;
import com.lorriria.driverlibrary.util.DeviceUtil;
import com.lorriria.sdk.bean.CommonBean;
import com.lorriria.sdk.bean.ModoBaseJson;
import com.lorriria.sdk.bean.ModoReportBean;
import com.lorriria.sdk.bean.ModoReportMD5Bean;
import com.lorriria.sdk.bean.ModoReportMD5EventBean;
import com.lorriria.sdk.bean.ReportEventBean;
import com.lorriria.sdk.http.ModoLoginHttp;
import com.lorriria.sdk.util.LanguageUtil;
import com.lorriria.sdk.util.Md5Util;
import com.lorriria.sdk.util.SPUtil;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportHelper {
    /**
     * Preference key whose stored value is read only for the log lines in the response handlers.
     */
    final private static String sUuid = "UUID";

    /**
     * 获取版本号的数字命名规则
     * @return v1.0.1->versionNum  v1000001
     */
    public static String getVersionNum(){
        // The version is fixed here, so the result is always "v1000001": "v1" is kept as is, and
        // "0" and "1" are padded to "000" and "001".
        String version = "v1.0.1";
        String[] split = version.split("\\.");
        return split[0]+getVersionCode(split[1])+getVersionCode(split[2]);
    }

    /**
     * Left-pads a segment to three digits, e.g. "1" → "001" and "12" → "012". Three or more
     * characters come back unchanged, so "1234" stays four long.
     */
    private static String getVersionCode(String paramsVersion) {
        int length = paramsVersion.length();
        String result;
        switch (length){
            case 1:
                result = "00"+paramsVersion;
                break;
            case 2:
                result = "0"+paramsVersion;
                break;
            default:
                result = paramsVersion;
                break;
        }
        return result;
    }

    public interface BiInterface{
        void fail();
        void success();
        void UUidTimeOut();
    }

    public static void commonReport(Context context, BiInterface biInterface, String sessionID){
        String packageName = context.getPackageName();
        Gson gson = new Gson();
        ModoReportBean reportBean = new ModoReportBean();
        reportBean.set_ip(CommonUtil.getIPAddress(context));
        reportBean.set_package_name(packageName);
        reportBean.set_package_version("v1.0.1");
        reportBean.set_native_version("v1.0.1");
        reportBean.set_time_zone(DeviceUtil.getTimeZone());
        reportBean.set_equipment_language(CommonUtil.getSysLanguage(context));//设备语言
        reportBean.set_runtime_language(LanguageUtil.getAppLang(context));//游戏内语言
        reportBean.set_egret_native_support_version("1.1.2");
        reportBean.set_equipment_model(DeviceUtil.getPhoneModel());//设备型号
        reportBean.set_equipment_brand(DeviceUtil.getPhoneBrand());//设备品牌
        reportBean.set_game_platform("手游");
        reportBean.set_os("android");
        reportBean.set_os_version(DeviceUtil.getBuildVersion());
        reportBean.set_cpu_type(DeviceUtil.getDeviceCpu());
        reportBean.set_ram(DeviceUtil.getDeviceRam(context));
        reportBean.set_screen_height(String.valueOf(DeviceUtil.deviceHeight(context)));
        reportBean.set_screen_width(String.valueOf(DeviceUtil.deviceWidth(context)));
        reportBean.set_network_type(DeviceUtil.getDeviceNetworkType(context));//当前网络类型
        reportBean.set_session0(sessionID);
        reportBean.set_report_source("客户端");

        // One seconds value goes into both the signed wrapper and the request, so the signature
        // and the body carry the same time.
        long seconds = System.currentTimeMillis() / 1000;
        ModoReportMD5Bean reportMD5Bean = new ModoReportMD5Bean();
        // The signature covers this wrapper, not the report fields directly: attr_str holds the
        // whole report JSON as a single string value, next to time and package_name.
        reportMD5Bean.setAttr_str(gson.toJson(reportBean));
        reportMD5Bean.setTime(seconds);
        reportMD5Bean.setPackage_name(packageName);
        CommonBean commonBean = new CommonBean(gson.toJson(reportBean), getMD5Signature(gson.toJson(reportMD5Bean), packageName), seconds, packageName);
        ModoLoginHttp.getInstance().commonReport(context, commonBean, new Callback<ModoBaseJson>() {
            @Override
            public void onResponse(Call<ModoBaseJson> call, Response<ModoBaseJson> response) {
                try{
                    ModoBaseJson m = response.body();
                    // 30010 maps to UUidTimeOut, 0 to success, anything else to fail; so does a
                    // null body, as an error status gives.
                    if(m != null && m.getCode() == 30010){
                        Log.e("report","Uuid TimeOut,UUid = "+SPUtil.getInstance(context).getString(sUuid));
                        biInterface.UUidTimeOut();
                    } else if(m != null && m.getCode()== 0){
                        Log.e("report","success,commonReport -> "+m.getMsg()+",UUid = "+SPUtil.getInstance(context).getString(sUuid));
                        biInterface.success();
                    }else{
                        Log.e("report_event","fail");
                        biInterface.fail();
                    }
                }catch (Exception e){
                }
            }
            @Override
            public void onFailure(Call<ModoBaseJson> call, Throwable t) {
                try{
                    Log.e("report","fail");
                    biInterface.fail();
                }catch (Exception e){
                }
            }
        });
    }

    /**
     * params is changed in place. Four timing and type keys are added, overwriting caller values
     * with those names, so the map must be mutable; an immutable Map throws
     * UnsupportedOperationException.
     */
    public static void reportEventObject(Context context, String eventKey, Map<String, Object> params, BiInterface biInterface){
        Gson gson = new Gson();
        String packageName = context.getPackageName();
        long milliSeconds = System.currentTimeMillis();
        long seconds = milliSeconds / 1000;
        // _event_time is in milliseconds, while the other two times are the same instant in whole
        // seconds, e.g. 1234567 ms gives 1234 s.
        params.put("_event_time",milliSeconds);
        params.put("_event_time_seconds",seconds);
        params.put("_report_time",seconds);
        params.put("_report_type","success");
        ModoReportMD5EventBean reportMD5EventBean = new ModoReportMD5EventBean();
        reportMD5EventBean.setAttr_str(gson.toJson(params));
        reportMD5EventBean.setTime(seconds);
        reportMD5EventBean.setPackage_name(packageName);
        // Unlike commonReport, the event key is part of the signed wrapper as well as being sent
        // in the request.
        reportMD5EventBean.setEvent_key(eventKey);
        //向服务器请求
        ReportEventBean reportEventBean = new ReportEventBean(gson.toJson(params), getMD5Signature(gson.toJson(reportMD5EventBean), packageName), eventKey, seconds, packageName);
        ModoLoginHttp.getInstance().reportEvent(context, reportEventBean, new Callback<ModoBaseJson>() {
            @Override
            public void onResponse(Call<ModoBaseJson> call, Response<ModoBaseJson> response) {
                try{
                    ModoBaseJson m = response.body();
                    // Codes route to the callback exactly as in commonReport.
                    if(m != null && m.getCode() == 30010){
                        Log.e("report","Uuid TimeOut,key = "+eventKey+",UUid = "+SPUtil.getInstance(context).getString(sUuid));
                        biInterface.UUidTimeOut();
                    } else if(m != null && m.getCode()== 0){
                        Log.e("report_event","success,key = "+eventKey+",reportEvent -> "+m.getMsg()+",UUid = "+SPUtil.getInstance(context).getString(sUuid));
                        biInterface.success();
                    }else{
                        Log.e("report_event","fail");
                        biInterface.fail();
                    }
                }catch (Exception e){
                }
            }
            @Override
            public void onFailure(Call<ModoBaseJson> call, Throwable t) {
                try{
                    Log.e("report_event","fail");
                    biInterface.fail();
                }catch (Exception e){
                }
            }
        });
    }

    /**
     * Builds key=value& pairs from the top-level fields of paramsData, in the order keys() returns
     * them. It then drops the final '&', appends packageName with no separator and MD5-hashes the
     * text. For example, {"a":"x","b":2} with "pkg" gives "a=x&b=2pkg". getString writes numbers
     * and nested objects as their text.
     */
    public static String getMD5Signature(String paramsData, String packageName) {
        StringBuilder builder = new StringBuilder();
        try {
            JSONObject jsonObject = new JSONObject(paramsData);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Log.d("TAG", "key=" + key);
                builder.append(key);
                builder.append("=");
                builder.append(jsonObject.getString(key));
                builder.append("&");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (builder.lastIndexOf("&") == builder.length()-1) {
            builder.deleteCharAt(builder.length() - 1);
        }
        builder.append(packageName);
        return Md5Util.encrypt(builder.toString());
    }
}
