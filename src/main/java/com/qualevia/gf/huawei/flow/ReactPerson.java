/*
 * Person-info variant of the React screen binding. The constructor stores the page type in the
 * inherited mToPageType field, messages go to the base handler and then FlowMgr, and finish always
 * dismisses through ShowReact.
 */
package com.qualevia.gf.huawei.flow;

import android.app.Activity;
import android.os.Message;

import com.facebook.react.ReactInstanceManager;
import com.lorriria.sdk.activity.ModoReactPersonInfoActivity;
import com.lorriria.sdk.callback.OpenCenterCallback;

public class ReactPerson extends ModoReactPersonInfoActivity {

    public ReactPerson(Activity activity, ReactInstanceManager instanceManager, String pageType, OpenCenterCallback openCenterCallback) {
        mActivity = activity;
        mReactInstanceManager = instanceManager;
        mToPageType = pageType;
        mOpenCenterCallback = openCenterCallback;
    }

    @Override
    public void onEvenMainThread(Message msg) {
        super.onEvenMainThread(msg);
        FlowMgr.getInstance().handleReactMessage(mActivity, mReactInstanceManager, msg);
    }

    @Override
    public void finish() {
        ShowReact.dismiss();
    }

}
