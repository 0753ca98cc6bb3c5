package com.huawei.hms.jos.games;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

/** Stand-in for HMS game services: one buoy client for each activity. */
public class Games {
    private static final Map<Activity, BuoyClient> sBuoyClients = new WeakHashMap<>();

    public static BuoyClient getBuoyClient(Activity activity) {
        BuoyClient client = sBuoyClients.get(activity);
        if (client == null) {
            client = new BuoyClient();
            sBuoyClients.put(activity, client);
        }
        return client;
    }
}
