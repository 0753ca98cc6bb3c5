/*
 * Binds the SDK's cache-protocol React screen to this app. The constructor fills the inherited
 * activity, instance manager, listener and area fields. Each main-thread message goes to the base
 * handler and then to FlowMgr, and finish closes the screen through ShowReact.
 */
package com.qualevia.gf.huawei.flow;

import android.app.Activity;
import android.os.Message;

import com.facebook.react.ReactInstanceManager;
import com.lorriria.sdk.activity.ModoReactCacheProtocolActivity;

public class ReactCacheProtocol extends ModoReactCacheProtocolActivity {

    public ReactCacheProtocol(Activity activity, ReactInstanceManager reactInstanceManager, String area, ModoRNCacheProtocolListener listener) {
        mActivity = activity;
        mReactInstanceManager = reactInstanceManager;
        mListener = listener;
        mArea = area;
    }

    @Override
    public void onEvenMainThread(Message msg) {
        super.onEvenMainThread(msg);
        FlowMgr.getInstance().handleReactMessage(mActivity, mReactInstanceManager, msg);
    }

    @Override
    public void finish() { ShowReact.dismiss(); }

}
