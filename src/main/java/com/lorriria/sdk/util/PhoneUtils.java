/*
 * Reads country codes from the SIM, the mobile network and the locale, and checks whether a
 * package is installed.
 */
package com.lorriria.sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

public class PhoneUtils {
    public static String getSimCountryIso(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso();
    }

    public static String getNetworkCountryIso(Context context) {
        // While roaming, the network's country can differ from the SIM's country.
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
    }

    /**
     * The country of the device's locale, which the store follows.
     */
    public static String getGooglePlayStoreCountry(Context context) {
        // Takes the first locale of the current configuration, which has the highest priority;
        // getLocales needs API level 24 or higher.
        return context.getResources().getConfiguration().getLocales().get(0).getCountry();
    }

    public static boolean checkApkExist(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
