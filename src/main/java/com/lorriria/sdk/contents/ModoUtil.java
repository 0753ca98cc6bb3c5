/*
 * Keeps the run-time values in static fields with plain getters and setters, so the whole process
 * shares one copy. Nothing is persisted: in a new process every field starts null until its setter
 * runs.
 */
package com.lorriria.sdk.contents;

/**
 * The SDK's values at run time: the servers, the game's ids and the logged-in user's token.
 */
public class ModoUtil {
    private static String mBasePackUrl;
    private static String mAppid;
    private static String mClid;
    private static String mArea;
    private static String mToken;
    private static String mAppToken;

    public static String getBaseUrl() {
        // Always the built-in constant; unlike the pack URL it has no setter.
        return ModoContents.BASE_URL;
    }

    public static String getBasePackUrl() {
        // Falls back to ModoContents.BASE_PACK_URL until a URL is set, and setting null restores
        // that default.
        return mBasePackUrl == null ? ModoContents.BASE_PACK_URL : mBasePackUrl;
    }

    public static void setBasePackUrl(String basePackUrl) {
        mBasePackUrl = basePackUrl;
    }

    public static String getAppid() {
        return mAppid;
    }

    public static void setAppid(String appid) {
        mAppid = appid;
    }

    public static String getClid() {
        return mClid;
    }

    public static void setClid(String clid) {
        mClid = clid;
    }

    public static String getmArea() {
        return mArea;
    }

    public static void setmArea(String area) {
        mArea = area;
    }

    public static String getToken() {
        return mToken;
    }

    /**
     * ModoReactLoginActivity sets this from the parsed user after a successful login.
     */
    public static void setToken(String token) {
        mToken = token;
    }

    public static String getAppToken() {
        return mAppToken;
    }

    public static void setAppToken(String appToken) {
        mAppToken = appToken;
    }
}
