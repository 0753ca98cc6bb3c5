/*
 * Request body of queryMessageSwitch, holding only the package version.
 */
package com.lorriria.sdk.bean;

public class VersionBean {
    private String packageVersion;

    public VersionBean(String packageVersion) {
        this.packageVersion = packageVersion;
    }
}
