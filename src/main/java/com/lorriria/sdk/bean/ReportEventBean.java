/*
 * Request body of reportEvent: a common report's attribute string, time and package name plus the
 * event key, with a sign over the fields that ModoReportMD5EventBean lists.
 */
package com.lorriria.sdk.bean;

public class ReportEventBean {
    private String attr_str;
    private String sign;
    private String event_key;
    private long time;
    private String package_name;

    public ReportEventBean(String attr_str, String sign, String event_key, long time, String package_name) {
        this.attr_str = attr_str;
        this.sign = sign;
        this.event_key = event_key;
        this.time = time;
        this.package_name = package_name;
    }

    public String getEvent_key() {
        return event_key;
    }
}
