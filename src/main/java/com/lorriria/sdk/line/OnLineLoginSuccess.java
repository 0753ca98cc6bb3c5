package com.lorriria.sdk.line;

/**
 * Hears how a LINE login ended; pictureUrl is null when the profile has none.
 */
public interface OnLineLoginSuccess {
    void loginSuccess(String uid, String name, String token, String pictureUrl);

    void loginFailure(String msg);
}
