/*
 * Request body of commonReport: an attribute string, its sign, a time and the package name, fixed
 * at construction.
 */
package com.lorriria.sdk.bean;

public class CommonBean {
    private String attr_str;
    private String sign;
    private long time;
    private String package_name;

    public CommonBean(String attr_str, String sign, long time, String package_name) {
        this.attr_str = attr_str;
        this.sign = sign;
        this.time = time;
        this.package_name = package_name;
    }
}
