/*
 * Request body of postDeviceRN and deviceActiveRN, describing the device and the app. The short
 * constructor fills the seven basic fields and leaves attribution and sysLanguage null; the long
 * one adds the Adjust attribution and the system language.
 */
package com.lorriria.sdk.bean;

import com.adjust.sdk.AdjustAttribution;

public class DeviceBean {
    private String deviceId;
    private String platform;
    private String version;
    private String pkVersion;
    private int type;
    private String os;
    private String deviceName;
    private AdjustAttribution attribution;
    private String sysLanguage;

    public DeviceBean(String deviceId, String platform, String version, String pkVersion, int type, String os, String deviceName) {
        this.deviceId = deviceId;
        this.platform = platform;
        this.version = version;
        this.pkVersion = pkVersion;
        this.type = type;
        this.os = os;
        this.deviceName = deviceName;
    }

    public DeviceBean(String deviceId, String platform, String version, String pkVersion, int type, String os, String deviceName, AdjustAttribution attribution, String sysLanguage) {
        // Chaining to the short constructor keeps the seven shared assignments in one place.
        this(deviceId, platform, version, pkVersion, type, os, deviceName);
        this.attribution = attribution;
        this.sysLanguage = sysLanguage;
    }
}
