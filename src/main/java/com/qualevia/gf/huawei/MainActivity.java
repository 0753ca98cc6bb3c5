/*
 * Starts the Huawei game SDK, shows the login React screen through ShowReact, and attaches a
 * floating view once login succeeds. Login failures and show failures become toasts. Back presses
 * go first to the React fragment, and every activity result goes to HuaweiUtil as a possible
 * payment result.
 */
package com.qualevia.gf.huawei;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.ReactInstanceManager;
import com.imuxuan.floatingview.FloatingView;
import com.lorriria.driverlibrary.util.ToastUtil;
import com.lorriria.sdk.activity.ModoMainActivity;
import com.lorriria.sdk.bean.ModoUserinfo;
import com.lorriria.sdk.contents.ModoUtil;
import com.lorriria.sdk.util.HuaweiUtil;
import com.qualevia.gf.huawei.flow.FragmentReact;
import com.qualevia.gf.huawei.flow.ReactLogin;
import com.qualevia.gf.huawei.flow.ShowReact;

/**
 * The Huawei app's start: game services, then the React login screen in the content.
 */
public class MainActivity extends ModoMainActivity implements ModoMainActivity.ModoLoginCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        HuaweiUtil.getInstance().init(this);
        ReactInstanceManager reactInstanceManager = new ReactInstanceManager();
        // This activity is passed to ReactLogin as its login callback, so the outcome arrives in
        // success or failure below.
        ShowReact.show(this, reactInstanceManager, false, false, new ReactLogin(this, reactInstanceManager, this),
                msg -> ToastUtil.showMsg(this, msg));
    }

    @Override
    public void onBackPressed() {
        // FragmentReact returns true when it has consumed the press; only otherwise does the
        // activity take its default back action.
        if (!FragmentReact.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded whatever their request code, with the token read at the moment the
        // result arrives.
        HuaweiUtil.getInstance().handleActivityResultForPay(this, requestCode, data, ModoUtil.getToken());
    }

    @Override
    public void success(ModoUserinfo userinfo) {
        FloatingView.get().attach(this);
    }

    @Override
    public void failure(String msg) {
        ToastUtil.showMsg(this, msg);
    }
}
