package com.huawei.hms.jos;

import android.app.Activity;

/** Stand-in for HMS game services' entry point. */
public class JosApps {
    public static JosAppsClient getJosAppsClient(Activity activity) {
        return new JosAppsClient();
    }
}
