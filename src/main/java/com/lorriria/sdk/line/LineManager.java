/*
 * Wraps LINE Login and logout for an activity. login builds PROFILE-scope authentication
 * parameters and starts a login activity for REQUEST_CODE. The host activity must forward its
 * result to onActivityResult, which parses the login result and reports to the callback stored by
 * the most recent login call. A lazily built LineApiClient, shared across instances through a
 * static field, is used only by logOut.
 */
package com.lorriria.sdk.line;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.linecorp.linesdk.Scope;
import com.linecorp.linesdk.api.LineApiClient;
import com.linecorp.linesdk.api.LineApiClientBuilder;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;
import com.lorriria.sdk.R;
import com.lorriria.sdk.util.PhoneUtils;

import java.util.Arrays;

public class LineManager {
    public static final String LINE_CHANNEL_ID = "YOUR_LINE_CHANNEL_ID";

    /**
     * The value login passes to startActivityForResult and onActivityResult matches on; both must
     * keep using this constant.
     */
    public static final int REQUEST_CODE = 20000;
    /**
     * Volatile so a thread that skips the lock in getLineApiClient still sees a fully built
     * client.
     */
    private static volatile LineApiClient lineApiClient;
    private OnLineLoginSuccess onLineLoginSuccess;

    /**
     * Double-checked lazy init: the outer null test avoids locking once built, and the inner test
     * stops a thread that waited on the lock from building a second client.
     */
    private static LineApiClient getLineApiClient(Context context) {
        if (lineApiClient == null) {
            synchronized (context.getApplicationContext()) {
                if (lineApiClient == null) {
                    lineApiClient = new LineApiClientBuilder(context, LINE_CHANNEL_ID).build();
                }
            }
        }
        return lineApiClient;
    }

    public void login(Activity activity, OnLineLoginSuccess onLineLoginSuccess) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            // Stored because the outcome arrives later in onActivityResult; each login call
            // replaces it, so only the latest caller is notified.
            this.onLineLoginSuccess = onLineLoginSuccess;
            try {
                LineAuthenticationParams params = new LineAuthenticationParams.Builder()
                        .scopes(Arrays.asList(Scope.PROFILE))
                        .build();

                // If PhoneUtils.checkApkExist reports the LINE app package, the SDK's default
                // login intent is used; otherwise the intent that skips LINE app authentication.
                if (PhoneUtils.checkApkExist(activity, "jp.naver.line.android")) {
                    activity.startActivityForResult(LineLoginApi.getLoginIntent(
                            activity, LINE_CHANNEL_ID, params), REQUEST_CODE);
                } else {
                    activity.startActivityForResult(LineLoginApi.getLoginIntentWithoutLineAppAuth(
                            activity, LINE_CHANNEL_ID, params), REQUEST_CODE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Results with any other request code pass through untouched. SUCCESS reads the token and
     * profile, CANCEL reports a string resource, and every other response code reports the SDK's
     * error message.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, Context context) {
        switch (requestCode) {
            case REQUEST_CODE:
                LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);
                switch (result.getResponseCode()) {
                    case SUCCESS:
                        try {
                            // If reading the credential or profile throws, the exception is
                            // printed and the callback hears neither success nor failure.
                            String accessToken = result.getLineCredential().getAccessToken().getTokenString();
                            String uid = result.getLineProfile().getUserId();
                            String name = result.getLineProfile().getDisplayName();
                            // Stays null when the profile has no picture URL, and null is then
                            // passed as the last callback argument.
                            String urlToString =null;
                            if (result.getLineProfile().getPictureUrl()!=null) {
                               urlToString = result.getLineProfile().getPictureUrl().toString();
                            }
                            if (onLineLoginSuccess != null) {
                                onLineLoginSuccess.loginSuccess(uid, name, accessToken,urlToString);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case CANCEL:
                        if (onLineLoginSuccess != null)
                            onLineLoginSuccess.loginFailure(context.getResources().getString(R.string.wx_cancel));
                        break;
                    default:
                        if (onLineLoginSuccess != null)
                            onLineLoginSuccess.loginFailure(result.getErrorData().getMessage());
                }
                break;
        }
    }

    public void logOut(Context context) {
        // 调用logout接口
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            try {
                // Runs on the AsyncTask pool, off the calling thread; a failure is only printed
                // and the caller is never told.
                getLineApiClient(context).logout();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

}
