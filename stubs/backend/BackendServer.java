package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the SDK's backend (ModoContents.BASE_URL and the pack URL), a server that can't be
 * had: an HTTP server on 127.0.0.1 that records each request and answers
 * {"code":..,"msg":..,"data":..} computed from it. Login calls get a user whose token is the MD5 of
 * the request's path and body; the two report calls get code 0 only when their sign follows the
 * SDK's signing rule, else SIGN_ERROR; every other call gets code 0 with the request's own fields.
 * answerCode makes every answer carry a given code instead.
 */
public class BackendServer {
    public static final int SIGN_ERROR = 40001;
    private static final Set<String> LOGIN_PATHS = new HashSet<>(Arrays.asList("loginByPhone", "registerByAccount",
            "loginByAccount", "anonymous", "wxLogin", "fbLogin", "googleLogin", "tokenCheck", "tokenCheckRN", "loginByAppId"));

    private final HttpServer mServer;
    private final List<Request> mRequests = new CopyOnWriteArrayList<>();
    private volatile Integer mAnswerCode;

    /** One request as the server received it: its path without the leading "/", headers and fields. */
    public static class Request {
        public final String path;
        public final Headers headers;
        public final JsonObject fields;

        Request(String path, Headers headers, JsonObject fields) {
            this.path = path;
            this.headers = headers;
            this.fields = fields;
        }

        public String field(String name) {
            JsonElement value = fields.get(name);
            return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }

        public String header(String name) {
            return headers.getFirst(name);
        }
    }

    public BackendServer() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    public void stop() {
        mServer.stop(0);
    }

    public void answerCode(Integer code) {
        mAnswerCode = code;
    }

    /** The newest request to the path, or null. */
    public Request last(String path) {
        for (int i = mRequests.size() - 1; i >= 0; i--) {
            if (mRequests.get(i).path.equals(path)) {
                return mRequests.get(i);
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Request request = new Request(path, exchange.getRequestHeaders(), fields(body));
        mRequests.add(request);

        JsonObject answer = new JsonObject();
        int code = 0;
        JsonElement data = request.fields;
        if (LOGIN_PATHS.contains(path)) {
            JsonObject user = new JsonObject();
            user.addProperty("token", md5(path + body));
            data = user;
        } else if ((path.equals("commonReport") || path.equals("reportEvent")) && !signed(request)) {
            code = SIGN_ERROR;
        }
        if (mAnswerCode != null) {
            code = mAnswerCode;
        }
        answer.addProperty("code", code);
        answer.addProperty("msg", code == SIGN_ERROR ? "sign error" : code == 0 ? "ok" : "error " + code);
        answer.add("data", data);
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A JSON object body as it is, a form body as its decoded fields, anything else under "body". */
    private static JsonObject fields(String body) {
        JsonObject fields = new JsonObject();
        if (body.startsWith("{")) {
            return JsonParser.parseString(body).getAsJsonObject();
        }
        if (body.contains("=")) {
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                fields.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8));
            }
        } else if (!body.isEmpty()) {
            fields.addProperty("body", body);
        }
        return fields;
    }

    /** The rule: MD5 of "[event_key=..&]attr_str=..&time=..&package_name=.." followed by the package name. */
    private static boolean signed(Request request) {
        String packageName = request.field("package_name");
        String text = "attr_str=" + request.field("attr_str") + "&time=" + request.field("time")
                + "&package_name=" + packageName;
        if (request.path.equals("reportEvent")) {
            text = "event_key=" + request.field("event_key") + "&" + text;
        }
        return md5(text + packageName).equals(request.field("sign"));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
