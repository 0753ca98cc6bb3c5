/*
 * Carries the same five values that queryConfig sends as form fields, set one by one and sent as
 * the JSON body of queryConfigRN and googleInitRN.
 */
package com.lorriria.sdk.bean;

/**
 * Request body of the config queries.
 */
public class ConfigBean {
    private String appId;
    private String area;
    private String platform;
    private String clid;
    private String version;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setClid(String clid) {
        this.clid = clid;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
