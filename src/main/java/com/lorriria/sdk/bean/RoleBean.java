/*
 * Request body of addRoleRN: the same rainId, rainToken, version, role level, role name and
 * platform that addRole sends as form fields, with role_id moved to a header.
 */
package com.lorriria.sdk.bean;

public class RoleBean {
    private String rainId;
    private String rainToken;
    private String version;
    private int role_level;
    private String role_name;
    private String platform;

    public RoleBean(String rainId, String rainToken, String version, int role_level, String role_name, String platform) {
        this.rainId = rainId;
        this.rainToken = rainToken;
        this.version = version;
        this.role_level = role_level;
        this.role_name = role_name;
        this.platform = platform;
    }
}
