/*
 * Checks InitHttp's pack requests and BaseHttp's raw GET against a local BackendServer. Before
 * each test, ModoContents.BASE_URL and the pack URL are pointed at a fresh server and the login
 * Retrofit is rebuilt. Each call gets a Result, which turns its single success or fail callback
 * into a string and lets the test block until it arrives. The tests read recorded requests back
 * through server.last, including the reportEvent request that follows a pack call, which
 * reported() waits for.
 */
package com.qualevia.gf.huawei.http;

import static com.lorriria.sdk.util.HuaweiUtilTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lorriria.driverlibrary.bean.Userinfo;
import com.lorriria.driverlibrary.util.FirstStartUtil;
import com.lorriria.sdk.contents.ModoContents;
import com.lorriria.sdk.contents.ModoUtil;
import com.lorriria.sdk.http.ModoLoginHttp;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pack requests and their network_request reports. */
@RunWith(RobolectricTestRunner.class)
public class InitHttpTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;

    /** What one request's callback got: "success <body>" or "fail <error>". */
    static class Result implements BaseHttp.RequestCallback {
        /**
         * The latch counts down once, so each Result serves one request, and the tests make a new
         * one per call.
         */
        private final CountDownLatch done = new CountDownLatch(1);
        /**
         * The callback writes on an HTTP thread and await reads on the test thread. The latch's
         * count-down and await already order the write before the read.
         */
        private volatile String result;

        public void success(String data) { result = "success " + data; done.countDown(); }
        public void fail(String errorData) { result = "fail " + errorData; done.countDown(); }

        String await() throws InterruptedException {
            // Fails the test if neither callback arrives within 20 s, instead of returning null.
            assertTrue(done.await(20, TimeUnit.SECONDS));
            return result;
        }
    }

    @Before
    public void pointAtBackend() throws IOException {
        server = new BackendServer();
        ModoContents.BASE_URL = server.url();
        ModoUtil.setBasePackUrl(server.url());
        ModoLoginHttp.getInstance().reSetRetrofit();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    private BackendServer.Request reported() throws InterruptedException {
        // The report may arrive after the pack call's callback has fired, so this polls until the
        // server has recorded it.
        waitFor(() -> server.last("reportEvent") != null);
        return server.last("reportEvent");
    }

    @Test
    public void queryAppConfigIsAnsweredAndReported() throws InterruptedException {
        Result result = new Result();
        InitHttp.queryAppConfig(app, "en", "d-1", "g-1", "zh", "s-0", result);
        // The server answers any path that is not a login with code 0 (or with the sign error on
        // report paths), so a success body starts with {"code":0.
        assertTrue(result.await().startsWith("success {\"code\":0"));
        BackendServer.Request query = server.last("pack/queryAppConfig");
        assertEquals("d-1", query.field("deviceId"));
        assertEquals("1000001", query.field("version"));
        assertEquals("true", query.field("is_first_start"));

        BackendServer.Request report = reported();
        assertEquals(ModoContents.NETWORK_REQUEST, report.field("event_key"));
        // attr_str is a JSON string holding the full request URL and the HTTP status, 200 here.
        assertTrue(report.field("attr_str").contains("\"url\":\"" + server.url() + "pack/queryAppConfig\""));
        assertTrue(report.field("attr_str").contains("\"code\":200"));
    }

    @Test
    public void packRequestsCarryTheirFields() throws InterruptedException {
        // Reading getFirstStart before any query uses up the first start: the query that follows
        // sends false, unlike the first test, where no read came first.
        assertTrue(FirstStartUtil.getFirstStart(app));
        Result result = new Result();
        InitHttp.queryAppConfig(app, "en", "d-1", "g-1", "zh", "s-0", result);
        result.await();
        assertEquals("false", server.last("pack/queryAppConfig").field("is_first_start"));

        Userinfo user = new Userinfo();
        user.setToken("t-3");
        ModoUtil.setAppToken("app-tk");
        result = new Result();
        InitHttp.queryGameInfo(app, user, "sess", result);
        result.await();
        BackendServer.Request info = server.last("pack/queryGameInfo");
        // Only the token was set on the user, and userData holds just that field.
        assertEquals("{\"token\":\"t-3\"}", info.field("userData"));
        assertEquals("app-tk", info.field("appToken"));
        assertEquals("sess", info.field("session0"));

        result = new Result();
        // Each map entry is sent as its own field, and the server's field() returns primitives as
        // strings, so the integer 3 reads back as "3".
        InitHttp.reportEventObject(app, "level_up", "sess", Map.of("level", 3, "event", "boss"), result);
        result.await();
        assertEquals("3", server.last("pack/report").field("level"));
        assertEquals("boss", server.last("pack/report").field("event"));
    }

    @Test
    public void failuresReachTheCallback() throws InterruptedException, IOException {
        Result result = new Result();
        // /status is neither a login nor a report path, so the server answers with code 0 and the
        // request's own fields.
        BaseHttp.okhttpRequest(server.url() + "status", result);
        assertTrue(result.await().startsWith("success {\"code\":0"));

        // An HttpServer with no contexts answers 404, and BaseHttp is expected to hand that
        // response to fail as its Response text.
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.start();
        result = new Result();
        BaseHttp.okhttpRequest("http://127.0.0.1:" + empty.getAddress().getPort() + "/status", result);
        assertTrue(result.await().matches("fail Response\\{.*code=404.*"));
        empty.stop(0);

        result = new Result();
        // The test expects queryInitUrl to fail against this server, and it expects no reportEvent
        // to follow, unlike queryAppConfig.
        InitHttp.queryInitUrl(app, "en", "d-1", "g-1", "zh", result);
        assertTrue(result.await().startsWith("fail "));
        assertNull(server.last("reportEvent"));

        // With the server stopped the connection is refused, so fail is reached through an I/O
        // error rather than an HTTP status.
        server.stop();
        result = new Result();
        BaseHttp.okhttpRequest(server.url() + "status", result);
        assertTrue(result.await().startsWith("fail "));
    }
}
