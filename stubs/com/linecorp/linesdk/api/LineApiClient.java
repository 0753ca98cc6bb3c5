package com.linecorp.linesdk.api;

import android.util.Log;

/** Stand-in for the LINE API client of one channel; there is no session to end but this log line. */
public class LineApiClient {
    private final String mChannelId;

    LineApiClient(String channelId) {
        mChannelId = channelId;
    }

    public void logout() {
        Log.i("LineApiClient", "logout " + mChannelId);
    }
}
