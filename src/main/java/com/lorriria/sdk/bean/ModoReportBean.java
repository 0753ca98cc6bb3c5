/*
 * Gathers the device and app attributes of a BI common report through one setter per field. Every
 * value is a String, so numbers such as memory or screen size are stored as text, and a field
 * never set stays null.
 */
package com.lorriria.sdk.bean;

/**
 * The device and app attributes of a BI common report; sent as attr_str.
 */
public class ModoReportBean {
    /**
     * CommonUtil.getIPAddress yields an empty string rather than null when no IPv4 address exists.
     */
    private String _ip;
    private String _package_name;
    private String _package_version;
    private String _native_version;
    /**
     * DeviceUtil.getTimeZone gives a zone id such as Europe/Paris, not an offset.
     */
    private String _time_zone;
    private String _equipment_language;
    private String _runtime_language;
    private String _egret_native_support_version;
    private String _equipment_model;
    private String _equipment_brand;
    private String _game_platform;
    private String _os;
    private String _os_version;
    /**
     * DeviceUtil.getDeviceCpu gives the primary ABI, such as arm64-v8a.
     */
    private String _cpu_type;
    /**
     * DeviceUtil.getDeviceRam already returns the total bytes as a String, so it fits here
     * unchanged.
     */
    private String _ram;
    /**
     * DeviceUtil.deviceHeight and deviceWidth return int pixels, which must be turned into text
     * first, e.g. 2400 into "2400".
     */
    private String _screen_height;
    private String _screen_width;
    /**
     * DeviceUtil.getDeviceNetworkType yields a fitting value, including NONE when no network is
     * active.
     */
    private String _network_type;
    private String _session0;
    private String _report_source;

    public void set_ip(String _ip) {
        this._ip = _ip;
    }

    public void set_package_name(String _package_name) {
        this._package_name = _package_name;
    }

    public void set_package_version(String _package_version) {
        this._package_version = _package_version;
    }

    public void set_native_version(String _native_version) {
        this._native_version = _native_version;
    }

    public void set_time_zone(String _time_zone) {
        this._time_zone = _time_zone;
    }

    public void set_equipment_language(String _equipment_language) {
        this._equipment_language = _equipment_language;
    }

    public void set_runtime_language(String _runtime_language) {
        this._runtime_language = _runtime_language;
    }

    public void set_egret_native_support_version(String _egret_native_support_version) {
        this._egret_native_support_version = _egret_native_support_version;
    }

    public void set_equipment_model(String _equipment_model) {
        this._equipment_model = _equipment_model;
    }

    public void set_equipment_brand(String _equipment_brand) {
        this._equipment_brand = _equipment_brand;
    }

    public void set_game_platform(String _game_platform) {
        this._game_platform = _game_platform;
    }

    public void set_os(String _os) {
        this._os = _os;
    }

    public void set_os_version(String _os_version) {
        this._os_version = _os_version;
    }

    public void set_cpu_type(String _cpu_type) {
        this._cpu_type = _cpu_type;
    }

    public void set_ram(String _ram) {
        this._ram = _ram;
    }

    public void set_screen_height(String _screen_height) {
        this._screen_height = _screen_height;
    }

    public void set_screen_width(String _screen_width) {
        this._screen_width = _screen_width;
    }

    public void set_network_type(String _network_type) {
        this._network_type = _network_type;
    }

    public void set_session0(String _session0) {
        this._session0 = _session0;
    }

    public void set_report_source(String _report_source) {
        this._report_source = _report_source;
    }
}
