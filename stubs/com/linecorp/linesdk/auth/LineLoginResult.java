package com.linecorp.linesdk.auth;

import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for LINE login's result, read from the extras of the login screen's answer:
 * "responseCode" (a ResponseCode name), "userId", "displayName", "pictureUrl", "accessToken" and
 * "errorMessage".
 */
public class LineLoginResult {
    public enum ResponseCode { SUCCESS, CANCEL, AUTHENTICATION_AGENT_ERROR, INTERNAL_ERROR }

    private final Intent mData;

    LineLoginResult(Intent data) {
        mData = data;
    }

    static LineLoginResult error(String message) {
        return new LineLoginResult(new Intent()
                .putExtra("responseCode", ResponseCode.INTERNAL_ERROR.name())
                .putExtra("errorMessage", message));
    }

    public ResponseCode getResponseCode() {
        String code = mData.getStringExtra("responseCode");
        return code == null ? ResponseCode.INTERNAL_ERROR : ResponseCode.valueOf(code);
    }

    public Credential getLineCredential() {
        return new Credential();
    }

    public Profile getLineProfile() {
        return new Profile();
    }

    public Error getErrorData() {
        return new Error();
    }

    public class Credential {
        public AccessToken getAccessToken() {
            return new AccessToken();
        }
    }

    public class AccessToken {
        public String getTokenString() {
            return mData.getStringExtra("accessToken");
        }
    }

    public class Profile {
        public String getUserId() {
            return mData.getStringExtra("userId");
        }

        public String getDisplayName() {
            return mData.getStringExtra("displayName");
        }

        public Uri getPictureUrl() {
            String url = mData.getStringExtra("pictureUrl");
            return url == null ? null : Uri.parse(url);
        }
    }

    public class Error {
        public String getMessage() {
            return mData.getStringExtra("errorMessage");
        }
    }
}
