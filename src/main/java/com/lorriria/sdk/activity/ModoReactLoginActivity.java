/*
 * Runs the login React component and handles its result messages. LOGIN_SUCCESS carries the user
 * as JSON: it is stored under local_user, parsed into ModoUserinfo, its token becomes the SDK's
 * token, and the callback gets the user before the screen closes. LOGIN_FAIL passes the message to
 * the callback and leaves the screen open for another attempt.
 */
package com.lorriria.sdk.activity;

import com.alibaba.fastjson.JSON;
import com.lorriria.sdk.bean.ModoUserinfo;
import com.lorriria.sdk.contents.ModoContents;
import com.lorriria.sdk.contents.ModoUtil;
import com.lorriria.sdk.util.SPUtil;

/**
 * The React login screen. A login stores the user and closes the screen; until then it stays.
 */
public class ModoReactLoginActivity extends ModoReactBaseActivity {
    protected ModoMainActivity.ModoLoginCallback mModoLoginCallback;
    /**
     * Becomes true just before finish after a successful login.
     */
    protected boolean mClose;

    @Override
    public String getMainComponentName() {
        return "login";
    }

    @Override
    protected void onEvenMainThread(int type, Object obj) {
        switch (type) {
            case ModoContents.LOGIN_SUCCESS:
                String user = String.valueOf(obj);
                // The raw JSON is saved before parsing, so the stored copy is exactly what the JS
                // side sent.
                SPUtil.getInstance(mActivity).putString("local_user", user);
                ModoUserinfo userinfo = JSON.parseObject(user, ModoUserinfo.class);
                ModoUtil.setToken(userinfo.getToken());
                // mModoLoginCallback must be set before a login result arrives.
                mModoLoginCallback.success(userinfo);
                mClose = true;
                finish();
                break;
            case ModoContents.LOGIN_FAIL:
                mModoLoginCallback.failure(String.valueOf(obj));
                break;
            default:
                super.onEvenMainThread(type, obj);
        }
    }
}
