package com.lorriria.sdk.bean;

/**
 * What a common report's sign is computed over, in this field order.
 */
public class ModoReportMD5Bean {
    private String attr_str;
    private long time;
    private String package_name;

    public void setAttr_str(String attr_str) {
        this.attr_str = attr_str;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }
}
