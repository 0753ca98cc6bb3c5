/*
 * Request body of addRoleLogin, sent beside the token header: the game's appId and a role's code,
 * server, name and level, plus an extra string, all set once in the constructor.
 */
package com.lorriria.sdk.bean;

public class AddRoleLoginBean {
    private String appId;
    private String rolecode;
    private String serversidx;
    private String rolename;
    private String rolelevel;
    private String rain_extra;

    public AddRoleLoginBean(String appId, String rolecode, String serversidx, String rolename, String rolelevel, String rain_extra) {
        this.appId = appId;
        this.rolecode = rolecode;
        this.serversidx = serversidx;
        this.rolename = rolename;
        this.rolelevel = rolelevel;
        this.rain_extra = rain_extra;
    }
}
