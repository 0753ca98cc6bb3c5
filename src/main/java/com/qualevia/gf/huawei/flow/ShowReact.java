/*
 * Thin facade over DialogReact: show, showReactImmediately and dismiss pass their arguments
 * straight through unchanged. The flow classes close their screens with ShowReact.dismiss, which
 * reaches DialogReact, not FragmentReact.
 */
package com.qualevia.gf.huawei.flow;

import android.app.Activity;

import com.facebook.react.ReactInstanceManager;
import com.lorriria.sdk.activity.ModoReactBaseActivity;

public class ShowReact {

    public static final int CURRENT_MODE = 1;

    public static void show(Activity activity, ReactInstanceManager mReactInstanceManager, boolean isUpdate, boolean mInvalidAppCall, ModoReactBaseActivity subscriber, DialogReact.OnShowCallback callback) {
        DialogReact.show(activity, mReactInstanceManager, isUpdate, mInvalidAppCall, subscriber, callback);
    }

    public static void showReactImmediately(Activity activity, ModoReactBaseActivity subscriber) {
        DialogReact.showReactImmediately(activity,subscriber);
    }

    public static void dismiss() {
        DialogReact.dismiss();
    }

}
