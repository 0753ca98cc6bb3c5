/*
 * Shows the React Native "evaluation" screen as a rating dialog and turns its events into actions.
 * open() stores a static callback and starts the activity with the game id as an extra. The
 * delegate later passes that id and any stored user token to the screen as launch options. When
 * the screen reports type 17 with a JSON "event" field, the dialog closes, opens the store rating
 * page or shows customer service. In each case it then calls success() on the callback and
 * finishes.
 */
package com.lorriria.sdk.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactRootView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorriria.sdk.bean.ModoUserinfo;
import com.lorriria.sdk.util.SPUtil;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;

public class ScoreDialogActivity extends ModoReactBaseActivity {
    /**
     * Static, so the callback from the most recent open() call is shared by every instance until
     * it is replaced; it is set before the activity starts, so it is ready when the screen's
     * events arrive.
     */
    private static ScoreDialogCallback modoEventCallback;
    private static final String EVALUATIONGO = "evaluationGo";
    private static final String EVALUATIONCLOSE = "evaluationClose";
    private static final String SHOWCUSTOMERSERVICE = "showCustomerService";
    public interface ScoreDialogCallback {
        void success();
        void fail();
    }

    /**
     * gameId travels as the "game_name" extra and later becomes the "game" launch option for the
     * React screen.
     */
    public static void open(Context context, String gameId, ScoreDialogCallback modoEventCallback) {
        ScoreDialogActivity.modoEventCallback = modoEventCallback;
        Intent intent = new Intent(context, ScoreDialogActivity.class);
        intent.putExtra("game_name", gameId);
        startActivity(context, intent);
    }



    @Override
    protected  void onEvenMainThread(int type, Object obj) {
        // Only type 17 is handled; the text of obj must be a JSON object with a string "event"
        // field, and an unrecognised event value leaves the dialog open.
        switch (type) {
            case 17:
                JsonParser parser = new JsonParser();
                JsonObject object = parser.parse(obj.toString()).getAsJsonObject();
                String event = object.get("event").getAsString();
                switch (event) {
                    case EVALUATIONCLOSE:
                        successFinish();
                        break;
                    case EVALUATIONGO:
                        rateNow(this);
                        successFinish();
                        break;
                    case SHOWCUSTOMERSERVICE:
                        showCustomerService(obj);
                        successFinish();
                        break;
                }
                break;
        }
    }
    /**
     * finish() runs only when a callback was registered, so a dialog opened without one stays on
     * screen after any of these events.
     */
    private void successFinish() {
        if (modoEventCallback != null) {
            modoEventCallback.success();
            finish();
        }
    }
    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        return new ReactActivityDelegate(this, getMainComponentName()) {
            @Override
            protected Bundle getLaunchOptions() {
                // The token is added only when a non-empty "local_user" JSON string is stored;
                // "game" is always put, as null if the extra is missing.
                Bundle lanchBundle = getLanchBundle();
                String user = SPUtil.getInstance(ScoreDialogActivity.this).getString("local_user");
                if (!TextUtils.isEmpty(user)) {
                    ModoUserinfo mdoUserinfo = JSON.parseObject(user, ModoUserinfo.class);
                    lanchBundle.putString("token", mdoUserinfo.getToken());
                }
                String game = getIntent().getStringExtra("game_name");
                lanchBundle.putString("game", game);
                return lanchBundle;
            }

            @Override
            protected ReactRootView createRootView() {
                // The gesture-handler root view is what lets react-native-gesture-handler receive
                // touches inside this screen.
                return new RNGestureHandlerEnabledRootView(ScoreDialogActivity.this);
            }
        };
    }

    @Override
    public String getMainComponentName() {
        // Must match the component name registered by the JavaScript bundle, or the screen has
        // nothing to render.
        return "evaluation";
    }
    public static void rateNow(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
            intent.setPackage("com.huawei.appmarket");
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }else {
                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                intent1.setData(Uri.parse("https://appgallery.cloud.huawei.com/appDetail?pkgName=" + context.getPackageName()));
                if (intent1.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent1);
                }
            }
        }catch (ActivityNotFoundException e) {
            Log.e("google play", "GoogleMarket Intent not found");
        }
    }
}
