/*
 * Passes show and dismiss requests on to FragmentReact, which places the screen as a fragment.
 */
package com.qualevia.gf.huawei.flow;

import android.app.Activity;

import com.facebook.react.ReactInstanceManager;
import com.lorriria.sdk.activity.ModoReactBaseActivity;

/**
 * Shows a React screen in the mode ShowReact.CURRENT_MODE names: 1, a fragment in the activity's
 * content (FragmentReact).
 */
public class DialogReact {

    public interface OnShowCallback {
        void showFailure(String msg);
    }

    public static void show(Activity activity, ReactInstanceManager reactInstanceManager, boolean isUpdate, boolean invalidAppCall, ModoReactBaseActivity subscriber, OnShowCallback callback) {
        // Only the activity, subscriber and callback reach FragmentReact. The flag is true here
        // and false in showReactImmediately, which also passes no callback.
        FragmentReact.show(activity, true, subscriber, callback);
    }

    public static void showReactImmediately(Activity activity, ModoReactBaseActivity subscriber) {
        FragmentReact.show(activity, false, subscriber, null);
    }

    public static void dismiss() {
        FragmentReact.dismiss();
    }
}
