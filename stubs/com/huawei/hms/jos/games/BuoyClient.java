package com.huawei.hms.jos.games;

/** Stand-in for the game services' buoy: it only knows whether its float window shows. */
public class BuoyClient {
    private boolean mShown;

    public void showFloatWindow() {
        mShown = true;
    }

    public boolean isFloatWindowShown() {
        return mShown;
    }
}
