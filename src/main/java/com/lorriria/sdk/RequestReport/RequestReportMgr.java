/*
 * Turns each finished pack request into a network_request BI event. addRequest packs the request
 * URL, the response status code and the elapsed milliseconds into a map and hands it to
 * ReportHelper.reportEventObject with this object as callback, whose failure paths only log.
 */
package com.lorriria.sdk.RequestReport;

import android.content.Context;
import android.util.Log;

import com.lorriria.sdk.birepost.ReportHelper;
import com.lorriria.sdk.contents.ModoContents;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Reports each finished pack request as a network_request event: its URL, status code and time.
 */
public class RequestReportMgr implements ReportHelper.BiInterface {
    private static final String TAG = "RequestReportMgr";
    private static RequestReportMgr mInstance;

    public static RequestReportMgr getInstance(Context context) {
        // Creates the shared instance on the first call and returns that same instance afterwards.
        mInstance = mInstance == null ? new RequestReportMgr() : mInstance;
        return mInstance;
    }

    public void addRequest(Context context, long startTime, Request request, Response response) {
        Map<String, Object> params = new HashMap<>();
        params.put("url", request.url().toString());
        params.put("code", response.code());
        // Elapsed time ends when addRequest runs, so a request started at 1000 ms and reported at
        // 1350 ms gives a time of 350.
        params.put("time", System.currentTimeMillis() - startTime);
        ReportHelper.reportEventObject(context, ModoContents.NETWORK_REQUEST, params, this);
    }

    @Override
    public void fail() {
        Log.e(TAG, "network_request report failed");
    }

    @Override
    public void success() {
    }

    @Override
    public void UUidTimeOut() {
        Log.e(TAG, "network_request report: UUID timed out");
    }
}
