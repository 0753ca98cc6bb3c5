package com.lorriria.sdk.bean;

/**
 * What an event report's sign is computed over: the event key, then the common fields.
 */
public class ModoReportMD5EventBean extends ModoReportMD5Bean {
    private String event_key;

    public void setEvent_key(String event_key) {
        this.event_key = event_key;
    }
}
