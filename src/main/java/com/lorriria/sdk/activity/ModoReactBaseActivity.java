/*
 * Base of the SDK's React Native screens: each subclass names its JS component, and the delegate
 * starts it with launch options from getLanchBundle. Messages from the JS side arrive as EventBus
 * Messages on the main thread and are dispatched to onEvenMainThread(int, Object), which
 * subclasses extend with their own codes, passing the rest to super. EventBus registration lasts
 * from onCreate to onDestroy.
 */
package com.lorriria.sdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactInstanceManager;
import com.lorriria.driverlibrary.util.ToastUtil;
import com.lorriria.sdk.contents.ModoContents;
import com.lorriria.sdk.contents.ModoUtil;
import com.lorriria.sdk.util.LanguageUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A React screen of the SDK. It runs as an activity of its own, or is shown in the host
 * activity's content (mActivity is then the host). The JS side speaks through EventBus Messages.
 */
public abstract class ModoReactBaseActivity extends ReactActivity {
    public static final String CUSTOMER_SERVICE = "customerService";
    protected Activity mActivity;
    protected ReactInstanceManager mReactInstanceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mActivity is set before super.onCreate because the React delegate asks for launch
        // options while it starts, and getLanchBundle reads mActivity for the language.
        mActivity = this;
        super.onCreate(savedInstanceState);
        // Every registered SDK screen gets every Message, so the what codes of all subclasses must
        // be distinct.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops messages from reaching a screen that is being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        return new ReactActivityDelegate(this, getMainComponentName()) {
            @Override
            protected Bundle getLaunchOptions() {
                // Routes through getLanchBundle, so a subclass override changes what its JS
                // component starts with.
                return getLanchBundle();
            }
        };
    }

    @Override
    public abstract String getMainComponentName();

    /**
     * The SDK values every screen starts with.
     */
    public Bundle getLanchBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("appId", ModoUtil.getAppid());
        bundle.putString("clid", ModoUtil.getClid());
        bundle.putString("area", ModoUtil.getmArea());
        bundle.putString("language", LanguageUtil.getAppLang(mActivity));
        // The version sent to the JS side is fixed in this method, not read from the app.
        bundle.putString("version", "v1.0.1");
        return bundle;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvenMainThread(Message msg) {
        // Unpacks what and obj so subclasses can switch on an int code without handling Message.
        onEvenMainThread(msg.what, msg.obj);
    }

    /**
     * Codes not listed here are ignored; subclasses check their own codes first and call this for
     * the rest.
     */
    protected void onEvenMainThread(int type, Object obj) {
        switch (type) {
            case ModoContents.CLOSE_WINDOW:
                finish();
                break;
            case ModoContents.SHOW_MSG:
                // obj becomes text through String.valueOf, so a null obj shows as "null".
                ToastUtil.showMsg(mActivity, String.valueOf(obj));
                break;
        }
    }

    public static void startActivity(Context context, Intent intent) {
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the person center on its customer-service page.
     */
    public void showCustomerService(Object obj) {
        Intent intent = new Intent(mActivity, ModoReactPersonInfoActivity.class);
        // ModoReactPersonInfoActivity reads this TYPE extra in its onCreate and passes it on in
        // its launch bundle.
        intent.putExtra(ModoContents.TYPE, CUSTOMER_SERVICE);
        startActivity(mActivity, intent);
    }
}
