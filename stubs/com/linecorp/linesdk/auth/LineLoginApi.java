package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.Scope;

import java.util.ArrayList;

/**
 * Stand-in for LINE's sign-in service, which is not rebuilt. The login intent names the channel,
 * the scopes and whether the LINE app is used; the login screen's answer is read back from the
 * extras of the intent it returns (see LineLoginResult).
 */
public class LineLoginApi {
    public static final String ACTION_LOGIN = "com.linecorp.linesdk.LOGIN";

    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        return loginIntent(channelId, params, true);
    }

    public static Intent getLoginIntentWithoutLineAppAuth(Context context, String channelId, LineAuthenticationParams params) {
        return loginIntent(channelId, params, false);
    }

    private static Intent loginIntent(String channelId, LineAuthenticationParams params, boolean lineAppAuth) {
        ArrayList<String> scopes = new ArrayList<>();
        for (Scope scope : params.getScopes()) {
            scopes.add(scope.getCode());
        }
        return new Intent(ACTION_LOGIN)
                .putExtra("channelId", channelId)
                .putStringArrayListExtra("scopes", scopes)
                .putExtra("lineAppAuth", lineAppAuth);
    }

    public static LineLoginResult getLoginResultFromIntent(Intent data) {
        if (data == null) {
            return LineLoginResult.error("Callback intent is null");
        }
        return new LineLoginResult(data);
    }
}
