/*
 * Login variant of the React screen binding. The constructor fills inherited fields, messages pass
 * through the base handler and then FlowMgr, and finish may dismiss the screen through ShowReact.
 */
package com.qualevia.gf.huawei.flow;

import android.app.Activity;
import android.os.Message;

import com.facebook.react.ReactInstanceManager;
import com.lorriria.sdk.activity.ModoMainActivity;
import com.lorriria.sdk.activity.ModoReactLoginActivity;

public class ReactLogin extends ModoReactLoginActivity {

    public ReactLogin(Activity activity, ReactInstanceManager instanceManager, ModoMainActivity.ModoLoginCallback loginCallback) {
        mActivity = activity;
        mReactInstanceManager = instanceManager;
        mModoLoginCallback = loginCallback;
    }

    @Override
    public void onEvenMainThread(Message msg) {
        super.onEvenMainThread(msg);
        FlowMgr.getInstance().handleReactMessage(mActivity, mReactInstanceManager, msg);
    }

    @Override
    public void finish() {
        // mClose is an inherited flag that is not assigned here; while it is false, finish leaves
        // the React screen showing.
        if (mClose) {
            ShowReact.dismiss();
        }
    }

}
