/*
 * Gathers device facts for reports: the first non-loopback IPv4 address, the language of the top
 * locale, and the phone model and OS release, the last two read through DeviceUtil.
 */
package com.lorriria.driverlibrary.util;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class CommonUtil {
    /**
     * The first IPv4 address of the device that is not a loopback address, or "" when there is none.
     */
    public static String getIPAddress(Context context) {
        try {
            // Interfaces and their addresses are walked in the order the system lists them, so
            // with Wi-Fi and mobile both up the result depends on that order; IPv6 addresses are
            // skipped.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // A SocketException while listing interfaces is only printed, and control falls
            // through to the empty-string return.
            e.printStackTrace();
        }
        return "";
    }

    public static String getSysLanguage(Context context) {
        // getLocales() needs API level 24; index 0 is the user's first-choice locale, so a list of
        // en-US then fr-FR gives "en".
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    public static String getPhoneModel() {
        return DeviceUtil.getPhoneModel();
    }

    public static String getSystemVersion() {
        return DeviceUtil.getBuildVersion();
    }
}
