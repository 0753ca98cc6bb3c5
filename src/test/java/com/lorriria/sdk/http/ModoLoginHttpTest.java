/*
 * Calls each ModoLoginHttp request against a local BackendServer and checks the fields and headers
 * the server recorded, along with the parsed answer. Setup points BASE_URL at a fresh server,
 * rebuilds the Retrofit client, and fills in ModoUtil's app id, clid, area and token, which the
 * requests read. answer blocks on a callback latch. body also demands a parsed body, and last
 * fetches the server's latest request for a path.
 */
package com.lorriria.sdk.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lorriria.sdk.bean.ModoBaseJson;
import com.lorriria.sdk.bean.ModoUserinfo;
import com.lorriria.sdk.bean.TokenCheckModel;
import com.lorriria.sdk.contents.ModoContents;
import com.lorriria.sdk.contents.ModoUtil;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import backend.BackendServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The backend calls of ModoLoginHttp, as the backend stand-in receives them. */
@RunWith(RobolectricTestRunner.class)
public class ModoLoginHttpTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ModoLoginHttp http = ModoLoginHttp.getInstance();
    private BackendServer server;

    /** What one call's callback got. */
    static class Answer<T> implements Callback<T> {
        /**
         * Released once by whichever of onResponse or onFailure runs; body holds the parsed
         * response body and failure holds the error.
         */
        final CountDownLatch done = new CountDownLatch(1);
        volatile T body;
        volatile Throwable failure;

        public void onResponse(Call<T> call, Response<T> response) { body = response.body(); done.countDown(); }
        public void onFailure(Call<T> call, Throwable t) { failure = t; done.countDown(); }
    }

    /**
     * Takes a raw Callback so that one helper serves calls whose answer types differ, and waits at
     * most 10 seconds for either callback.
     */
    private Answer<?> answer(Consumer<Callback> call) throws InterruptedException {
        Answer<?> answer = new Answer<>();
        call.accept(answer);
        assertTrue(answer.done.await(10, TimeUnit.SECONDS));
        return answer;
    }

    /** The parsed answer of a call that the backend answered. */
    @SuppressWarnings("unchecked")
    private <T> T body(Consumer<Callback> call) throws InterruptedException {
        // The cast trusts the caller's target type. A null body, as Retrofit gives for an error
        // status, fails the test.
        T body = (T) answer(call).body;
        assertNotNull(body);
        return body;
    }

    private BackendServer.Request last(String path) {
        return server.last(path);
    }

    @Before
    public void pointAtBackend() throws IOException {
        server = new BackendServer();
        ModoContents.BASE_URL = server.url();
        // The client is rebuilt after BASE_URL changes so that calls reach the new server.
        http.reSetRetrofit();
        ModoUtil.setAppid("app-1");
        ModoUtil.setClid("clid-1");
        ModoUtil.setmArea("sg");
        // The requests below read these values, for example area "sg" in queryConfig and token
        // "tk-1" in the deviceActiveRN header.
        ModoUtil.setToken("tk-1");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void loginRoundTrip() throws InterruptedException {
        ModoBaseJson<ModoUserinfo> user = body(cb -> http.loginByAccount(app, "app-1", "abc", "bob", "b@x.io", cb));
        assertTrue(user.isSuccess());
        assertEquals(32, user.getData().getToken().length());
        // The password is Base64-encoded before it is sent, so "abc" goes out as "YWJj".
        assertEquals("YWJj", last("loginByAccount").field("password"));
        assertEquals("bob", last("loginByAccount").field("username"));
        assertEquals("clid-1", last("loginByAccount").field("clid"));
    }

    @Test
    public void accountCallsCarryTheirFields() throws InterruptedException {
        body(cb -> http.sendSms(app, "555", cb));
        assertEquals("app-1", last("sendSms").field("appId"));
        body(cb -> http.loginByPhone(app, "app-1", "9", "555", "a b&c", cb));
        // "a b&c" reaches the server as "a+b%26c", with the space sent as "+" and "&" sent as
        // "%26".
        assertEquals("a+b%26c", last("loginByPhone").field("psw"));
        body(cb -> http.anonymous(app, "app-1", cb));
        String deviceId = last("anonymous").field("deviceId");
        body(cb -> http.anonymous(app, "app-1", cb));
        // Two anonymous logins send the same non-empty device id.
        assertEquals(deviceId, last("anonymous").field("deviceId"));
        assertFalse(deviceId.isEmpty());
        ModoBaseJson<ModoUserinfo> fb = body(cb -> http.fbLogin(app, "app-1", "nick", "fb-token", "fb-1", cb));
        assertNotNull(fb.getData().getToken());
        assertEquals("fb-token", last("fbLogin").field("accessToken"));
        assertEquals("fb-1", last("fbLogin").field("userId"));
        TokenCheckModel checked = body(cb -> http.tokenCheck(app, "app-1", 2, cb));
        assertNotNull(checked.getData().getToken());
        // The int type 2 goes out as the field "2".
        assertEquals("2", last("tokenCheck").field("type"));
        body(cb -> http.tokenCheckRN(app, "tk-9", 1, cb));
        assertEquals("tk-9", last("tokenCheckRN").field("token"));
        checked = body(cb -> http.loginByAppId(app, "app-1", "login", 77L, "sig", "u-1", "client-1", cb));
        assertNotNull(checked.getData().getToken());
        // clientToken travels as a header, while the timestamp 77L goes out as the field "77".
        assertEquals("client-1", last("loginByAppId").header("clientToken"));
        assertEquals("77", last("loginByAppId").field("timestamp"));

        server.stop();
        // With the server stopped, the call ends in onFailure with a throwable.
        assertNotNull(answer(cb -> http.anonymous(app, "app-1", cb)).failure);
    }

    @Test
    public void queryConfigReachesBackend() throws InterruptedException {
        body(cb -> http.queryConfig(app, "app-1", cb));
        // The area comes from ModoUtil.setmArea, and the version is sent as "v1.0.1".
        assertEquals("sg", last("queryConfig").field("area"));
        assertEquals("v1.0.1", last("queryConfig").field("version"));
    }

    @Test
    public void otherCallsCarryTheirFields() throws InterruptedException, IOException {
        body(cb -> http.queryConfigRN(app, "app-1", cb));
        assertEquals("clid-1", last("queryConfigRN").field("clid"));
        body(cb -> http.postDeviceRN(app, "d-1", "100", 1, "android", "pixel", cb));
        // postDeviceRN sends the timestamp as a header and the package version as the field
        // pkVersion.
        assertEquals("100", last("postDeviceRN").header("timestamp"));
        assertEquals("v1.0.1", last("postDeviceRN").field("pkVersion"));
        body(cb -> http.deviceActiveRN(app, "d-1", 1, "ad-1", cb));
        assertEquals("tk-1", last("deviceActiveRN").header("token"));
        // deviceActiveRN takes its token header from ModoUtil and sends no sysLanguage field.
        assertFalse(last("deviceActiveRN").fields.has("sysLanguage"));

        body(cb -> http.googlePay(app, "app-1", "auth", "{\"orderId\":\"o-1\"}", cb));
        // googlePay posts to googlePaySuccess and takes orderId out of the purchase JSON argument.
        assertEquals("o-1", last("googlePaySuccess").field("orderId"));
        body(cb -> http.orderInit(app, "app-1", "g", "o", "x", "1.0", 100L, "USD", "clid-1", "hero", "role-1", "p", 5, "s", 10L, "code", "1", "1", "gem", "info", "0", cb));
        // The long amount 100L arrives as the field amounted with the value "100".
        assertEquals("100", last("orderInit").field("amounted"));
        body(cb -> http.orderInitRN(app, "app-1", "g", "o", "x", "1.0", "USD", "100", "clid-1", "hero", "role-1", "p", 5, "s", 10L, "code", "1", "1", "gem", "info", "0", cb));
        assertEquals("role-1", last("orderInitRN").header("roleid"));
        // orderInitRN sends roleid only as a header, never as a field.
        assertFalse(last("orderInitRN").fields.has("roleid"));

        BackendServer other = new BackendServer();
        http.reSetRetrofit();
        // After a reset, setRetrofit aims the client at the second server; the reSetRetrofit that
        // follows brings calls back to BASE_URL.
        http.setRetrofit(app, other.url());
        body(cb -> http.uploadLogcat(app, "app-2", cb));
        assertEquals("app-2", other.last("uploadLogcat").field("appId"));
        http.reSetRetrofit();
        body(cb -> http.uploadLogcat(app, "app-3", cb));
        assertEquals("app-3", last("uploadLogcat").field("appId"));
        other.stop();
    }
}
