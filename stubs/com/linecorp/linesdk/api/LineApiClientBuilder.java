package com.linecorp.linesdk.api;

import android.content.Context;

/** Stand-in for the LINE API client's builder. */
public class LineApiClientBuilder {
    private final String mChannelId;

    public LineApiClientBuilder(Context context, String channelId) {
        mChannelId = channelId;
    }

    public LineApiClient build() {
        return new LineApiClient(mChannelId);
    }
}
