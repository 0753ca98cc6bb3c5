package com.qualevia.gf.huawei.flow;

import android.app.Activity;
import android.os.Message;

import com.facebook.react.ReactInstanceManager;
import com.lorriria.sdk.activity.ModoReactBaseActivity;
import com.lorriria.sdk.activity.ModoReactCacheProtocolActivity;
import com.lorriria.sdk.activity.ModoReactCacheProtocolActivity.ModoRNCacheProtocolListener;
import com.lorriria.sdk.callback.OpenCenterCallback;
import com.lorriria.sdk.contents.ModoContents;

/**
 * Opens the React screen that a screen's message asks for, on the same activity: OPEN_PERSON
 * (obj: the page type) the person center, OPEN_PROTOCOL (obj: the area) the cache protocol. The
 * host activity hears them when it implements their listener. FragmentReact keeps one screen, so
 * the screen that is up (message 53) is closed first and shown again once the requested one has
 * closed itself (CLOSE_WINDOW, AGREE or REFUSE). Other messages pass by.
 */
public class FlowMgr {
    public static final int OPEN_PERSON = 100011;
    public static final int OPEN_PROTOCOL = 100012;
    private static FlowMgr mInstance;
    private Message mLastMessage;
    private ModoReactBaseActivity mShown;
    private ModoReactBaseActivity mBehind;

    public static FlowMgr getInstance() {
        mInstance = mInstance == null ? new FlowMgr() : mInstance;
        return mInstance;
    }

    public void handleReactMessage(Activity activity, ReactInstanceManager reactInstanceManager, Message msg) {
        // Every screen that is up hands on the same message; it is handled once.
        if (msg == mLastMessage) {
            return;
        }
        mLastMessage = msg;
        switch (msg.what) {
            case 53:
                mShown = (ModoReactBaseActivity) msg.obj;
                break;
            case OPEN_PERSON:
                mBehind = mShown;
                ShowReact.dismiss();
                ShowReact.show(activity, reactInstanceManager, false, false, new ReactPerson(activity, reactInstanceManager, (String) msg.obj,
                        activity instanceof OpenCenterCallback ? (OpenCenterCallback) activity : null), null);
                break;
            case OPEN_PROTOCOL:
                mBehind = mShown;
                ShowReact.dismiss();
                ShowReact.show(activity, reactInstanceManager, false, false, new ReactCacheProtocol(activity, reactInstanceManager, (String) msg.obj,
                        activity instanceof ModoRNCacheProtocolListener ? (ModoRNCacheProtocolListener) activity : null), null);
                break;
            case ModoContents.CLOSE_WINDOW:
            case ModoReactCacheProtocolActivity.AGREE:
            case ModoReactCacheProtocolActivity.REFUSE:
                if (mBehind != null) {
                    ShowReact.showReactImmediately(activity, mBehind);
                    mBehind = null;
                }
                break;
        }
    }
}
