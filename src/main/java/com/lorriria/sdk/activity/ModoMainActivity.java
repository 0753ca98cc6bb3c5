package com.lorriria.sdk.activity;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.lorriria.sdk.bean.ModoUserinfo;
import com.lorriria.sdk.util.SPUtil;

import java.util.UUID;

/**
 * The SDK's main activity; a channel app's start extends it.
 */
public class ModoMainActivity extends FragmentActivity {

    public interface ModoLoginCallback {
        void success(ModoUserinfo userinfo);

        void failure(String msg);
    }

    /**
     * A UUID made on first use and kept under "UUID".
     */
    public static String getDeviceId(Context context) {
        SPUtil spUtil = SPUtil.getInstance(context);
        String deviceId = spUtil.getString("UUID");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            spUtil.putString("UUID", deviceId);
        }
        return deviceId;
    }
}
