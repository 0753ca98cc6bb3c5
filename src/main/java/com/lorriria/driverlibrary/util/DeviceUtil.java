/*
 * Reads device facts as plain values from Build, TimeZone, ActivityManager, display metrics and
 * ConnectivityManager. Each method is stateless and independent of the others, and a Context is
 * only used to reach a system service or the resources.
 */
package com.lorriria.driverlibrary.util;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.TimeZone;

public class DeviceUtil {
    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    public static String getBuildVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceCpu() {
        // SUPPORTED_ABIS is ordered by preference, so index 0 is the primary ABI, such as
        // arm64-v8a.
        return Build.SUPPORTED_ABIS[0];
    }

    /**
     * Total memory in bytes.
     */
    public static String getDeviceRam(Context context) {
        // getMemoryInfo fills the passed MemoryInfo in place; totalMem is a long, so 4 GiB comes
        // back as the text "4294967296".
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        return String.valueOf(memoryInfo.totalMem);
    }

    public static int deviceHeight(Context context) {
        // Pixel sizes come from the resources' current display metrics, so height and width follow
        // the current configuration.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int deviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * "WIFI", "MOBILE" and so on, or "NONE" without a network.
     */
    public static String getDeviceNetworkType(Context context) {
        // getActiveNetworkInfo gives null when no network is active; mapping that to NONE keeps
        // getTypeName from being called on null.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info == null ? "NONE" : info.getTypeName();
    }
}
