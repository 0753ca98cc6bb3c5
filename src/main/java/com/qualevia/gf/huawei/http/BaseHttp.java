/*
 * Runs HTTP GET and POST requests with OkHttp, each on a newly started thread, and hands the
 * result to a RequestCallback as a string. A lazily created builder supplies the client. Callbacks
 * run on that worker thread, not the main thread, so callers have to switch to the UI thread
 * themselves.
 */
package com.qualevia.gf.huawei.http;

import android.content.Context;

import com.lorriria.sdk.RequestReport.RequestReportMgr;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BaseHttp {
    /**
     * Created on first use and then kept; the null check guards both creation and addInterceptor,
     * so the pass-through interceptor is added once.
     */
    private static OkHttpClient.Builder httpClient;

    public static OkHttpClient getOkHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder();
            Interceptor interceptor = new Interceptor() {


                @Override
                public Response intercept(Chain chain) throws IOException {
                    // 如需修改headers 其他参数等在此修改
                    Request request = chain.request();
                    return chain.proceed(request);
                }
            };
            httpClient.addInterceptor(interceptor);
        }

        // build runs on every call, so each request gets a new client configured from the same
        // shared builder.
        return httpClient.build();
    }

    /**
     * Returns a new request with four headers set to fixed values, replacing any existing headers
     * of those names, and with User-Agent removed; the request passed in is not modified.
     */
    public static Request addTokent(Request request) {
        return request.newBuilder()
                .header("accessToken", "needtoken")
                .header("referer", "needReferer")
                .header("timestamp", "token过期的时间")
                .header("nonce", "生成之后的签名")
                .removeHeader("User-Agent").build();
    }

    public interface RequestCallback {
        void success(String data);

        void fail(String errorData);
    }


    /**
     * Sends a plain GET. On a 2xx response the body text goes to success; otherwise the response
     * is closed and its toString summary goes to fail.
     */
    public static void okhttpRequest(String url, RequestCallback requestCallback) {
        final String mUrl = url;
        new Thread(new Runnable() {
            @Override
            public void run() {

                final Request request = new Request.Builder()
                        .url(mUrl).build();
                try {
                    Response response = getOkHttpClient().newCall(request).execute();
                    if (response.isSuccessful()) {
                        if (requestCallback != null) {
                            requestCallback.success(response.body().string());
                        }
                    } else {
                        response.close();
                        if (requestCallback != null) {
                            requestCallback.fail(response.toString());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (requestCallback != null) {
                        requestCallback.fail(e.getMessage());
                    }
                }

            }
        }).start();

    }

    /**
     * Follows the same flow as the GET version, but with a POST body; context is used only for the
     * request report.
     */
    public static void okhttpRequestPost(Context context, String url,
                                         final RequestBody body, final RequestCallback requestCallback) {
        final String mUrl = url;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Request request = new Request.Builder().url(mUrl).post(body).build();
                try {
                    // Taken before execute, so the reported time covers the request itself.
                    long startTime = System.currentTimeMillis();
                    Response response = getOkHttpClient().newCall(request).execute();
                    if (response.isSuccessful()) {
                        if (requestCallback != null) {
                            requestCallback.success(response.body().string());
                        }
                    } else {
                        response.close();
                        if (requestCallback != null) {
                            requestCallback.fail(response.toString());
                        }
                    }
                    // Runs only when execute returns, for both successful and failed responses; an
                    // exception skips the report.
                    RequestReportMgr.getInstance(context).addRequest(context,startTime,request,response);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (requestCallback != null) {
                        requestCallback.fail(e.getMessage());
                    }
                }
            }
        }).start();
    }
}
