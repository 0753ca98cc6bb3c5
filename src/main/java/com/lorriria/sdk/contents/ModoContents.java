/*
 * Holds constants shared across the SDK: server base URLs, integer message codes, login type tags,
 * cache and event key strings, and English prompt texts. Nothing here runs; the values are public
 * and static for direct reads.
 */
package com.lorriria.sdk.contents;

/**
 * 常量区域
 */

public class ModoContents {

    /**
     * The only URL not declared final, so code can point it at another host at runtime; the backup
     * and test addresses below stay fixed.
     */
    public static String BASE_URL = "https://api.sdk-one.example/";


    public static final String BASE_PACK_URL = "https://pack.sdk-one.example/";//第一备用正式地址
    public static final String BASE_PACK_URL_2 = "https://pack.sdk-two.example/";//第2备用正式地址


    public static final String TEXT_BASE_URL = "https://test-one.example/";
    public static final String TEXT_BASE_PACK_URL = "https://test-two.example/center-v0.0.2/www/index.php/";

    /**
     * Equals the HTTP OK status code.
     */
    public static final int NET_SUCCESS_CODE = 200;
    /**
     * The message codes from 100001 upward are all distinct, so a switch on them can tell each
     * apart; 100007 and 100008 do not appear in this class.
     */
    public static final int CLOSE_WINDOW = 100001;
    public static final int SHOW_MSG = 100002;
    //登录校验
    public static final int LOGIN_SUCCESS = 100003;
    public static final int AUTH_SUCCESS = 100004;
    public static final int AUTH_FAIL = 100005;
    public static final int LOGIN_FAIL = 100006;
    public static final int WX_LOGIN_SUCCESS = 100009;
    public static final int WX_LOGIN_FAILURE = 100010;
    public static final String TYPE = "type";
    /**
     * These key strings hold their own names as values.
     */
    public static final String AREA_CACHE = "AREA_CACHE";
    public static final String GAMEID_CACHE = "GAMEID_CACHE";
    public static final String LANGUAGE_CACHE = "LANGUAGE_CACHE";


    public static final int NAME_AUTH_NONE = 0;//未实名
    public static final int NAME_AUTH_HAS = 1;//已实名

    //登录系统类型
    public static final String LOGIN_TYPE_MODO = "modo";
    public static final String LOGIN_TYPE_FB = "fb";
    public static final String LOGIN_TYPE_GG = "gg";
    public static final String LOGIN_TYPE_WX = "wx";


    public static final String RUNNING_MEMORY = "running_memory";


    /**
     * Event name strings are lowercase with underscores, except commonReport, which is camel case.
     */
    public static final String COMMON_REPORT = "commonReport";

    public static final String CLICK_SAVEPICTURE = "click_savepicture";

    public static final String SHARE_CLICK = "share_click";
    public static final String APP_START = "app_start";
    public static final String START_ENTRANCE = "start_entrance";
    public static final String ANONYMOUS_USER = "anonymous_user";
    public static final String ACCOUNTCENTER_CLICK = "accountcenter_click";
    public static final String NETWORK_REQUEST = "network_request";
    //提示
    public static final String BIND_ACCOUNT_INVALID = "Account ID has been occupied";//已被占用
    public static final String BIND_ACCOUNT_MATCH = "Account mismatch";//账号不匹配
    public static final String BIND_ACCOUNT_NOT_YET = "Unbound Third Party Platform";//绑定第三方平台
    public static final String MODO_LOGIN_FAIL = "ERROR Incorrect username or password";//账号密码不正确
    public static final String PERMISSION_ALERT = "Unauthorized,please go and set the right to open the suspension window";//未取得权限
    public static final String VIDEO_LOADING = "Video loading, please try again later";
    public static final String FACEBOOK_MESSENGER = "Please Install Facebook or Messenger";
    public static final String GOOGLE_MSG = "Please install Google Play or any browse";
    public static final String NET_ERROR = "Server error, please contact customer servic";
    public static final String GOOGLE_PAY_FAIL = "Backstage consume failed, please contact customer service";
    public static final String TYPE_CACHE = "TYPE_CACHE";

    //华为
    public static final String HUAWEI_IS_LOGIN = "HUAWEI_IS_LOGIN";
    public static final String HUAWEI_SESSION_ID = "HUAWEI_SESSION_ID";
    public static final String HUAWEI_PLAYER = "HUAWEI_PLAYER";

}
