/*
 * Checks core app rules under Robolectric: RetrofitHelper's routing of replies, exact decimal
 * money arithmetic, ACache expiry, the joining of speech-recognition JSON, and the search-history
 * database. RetrofitHelper calls go to a local HttpServer, which the http proxy system properties
 * make the target of plain HTTP requests. Each call to send first writes the static status and
 * body that the server handler answers with, so only one request may be in flight at a time. The
 * handler also records each request path, which lets a test check which endpoint was called.
 */
package com.qj.keystoretest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.ShiTi_Bean.Product_Image_Bean;
import com.qj.keystoretest.Sqlite_db.DB_Helper;
import com.qj.keystoretest.utils.ACache;
import com.qj.keystoretest.utils.JsonParser;
import com.qj.keystoretest.utils.Use_BigDecimal;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {
    /**
     * httpStatus and body are written on the test thread and read on the server's thread, which is
     * why they are volatile.
     */
    private static HttpServer server;
    private static volatile int httpStatus;
    private static volatile String body;
    /**
     * Grows by one path per request served; tests read only its last entry.
     */
    private static final List<String> paths = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the proxy setting below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            paths.add(ex.getRequestURI().getPath());
            // The length comes from the UTF-8 bytes, not the characters: "暂无数据" is 4 characters
            // but 12 bytes, and the declared length must match what is written.
            byte[] b = body.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(httpStatus, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        // Requests that use the default proxy selection now reach this server, whatever host the
        // app's base URL names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /** Sends product_img through RetrofitHelper and returns what reached the listener, on which thread. */
    private List<Object> send(int status, String json, Class<?> bean) throws Exception {
        // Both must be set before the request is sent, because the handler reads them when the
        // request arrives.
        httpStatus = status;
        body = json;
        final List<Object> got = new ArrayList<>();
        ICallBackListener l = new ICallBackListener() {
            public void onSuccess(Object obj, root result, String urltype) { add("success", urltype, obj); }
            public void onFaild(root result, String urltype) { add("faild", urltype, result.getMessage()); }
            public void onError(String urltype) { add("error", urltype, null); }
            public void onCompleted(String urltype) { }
            private void add(String kind, String urltype, Object o) {
                // Each callback records four values: its kind, the urltype, its payload, and
                // whether it ran on the main looper.
                got.addAll(Arrays.asList(kind, urltype, o, Looper.myLooper() == Looper.getMainLooper()));
            }
        };
        RetrofitHelper helper = RetrofitHelper.getInstance();
        helper.sendRequest(helper.getRetrofit().create(RequestServes.class).product_img(new HashMap<String, String>()),
                l, "product_img", bean);
        // Polls for at most 250 × 20 ms, about 5 s, and idles the main looper each round so that
        // callbacks posted to it can run; it stops as soon as one callback has recorded.
        for (int i = 0; i < 250 && got.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly four entries means exactly one of success, faild or error fired; onCompleted
        // records nothing.
        assertEquals(4, got.size());
        assertEquals("product_img", got.get(1));
        // The listener must be called on the main thread, not on the network thread.
        assertEquals(true, got.get(3));
        return got;
    }

    @Test
    public void retrofitHelperParsesDataByItsShape() throws Exception {
        // When data is a JSON array, the payload is a list of beans; the second element carries
        // b.png.
        List<Object> list = send(200, "{\"code\":200,\"data\":[{\"simg\":\"a.png\"},{\"simg\":\"b.png\"}]}", Product_Image_Bean.class);
        assertEquals("success", list.get(0));
        assertEquals("b.png", ((Product_Image_Bean) ((List<?>) list.get(2)).get(1)).getSimg());
        assertEquals("/Api/index/product_img", paths.get(paths.size() - 1));

        // When data is a single object, the payload is one bean rather than a list.
        List<Object> one = send(200, "{\"code\":200,\"data\":{\"simg\":\"c.png\"}}", Product_Image_Bean.class);
        assertEquals("c.png", ((Product_Image_Bean) one.get(2)).getSimg());

        // A null bean class makes the raw JsonElement the payload, here the string "ok".
        List<Object> raw = send(200, "{\"code\":200,\"data\":\"ok\"}", null);
        assertEquals("ok", ((JsonElement) raw.get(2)).getAsString());
        // An array of numbers with String.class still counts as success; only the kind is checked.
        assertEquals("success", send(200, "{\"code\":200,\"data\":[1,2]}", String.class).get(0));
    }

    @Test
    public void retrofitHelperRoutesFailureCodeAndTransportError() throws Exception {
        // An HTTP 200 whose body has code 400 goes to onFaild with the body's message.
        List<Object> faild = send(200, "{\"code\":400,\"message\":\"暂无数据\",\"data\":[]}", Product_Image_Bean.class);
        assertEquals(Arrays.asList("faild", "product_img", "暂无数据", true), faild);
        // An HTTP 500 with a non-JSON body goes to onError.
        assertEquals("error", send(500, "oops", Product_Image_Bean.class).get(0));
    }

    @Test
    public void moneySumsAreExactDecimals() {
        // A delta of 0 demands exact results: plain doubles give 0.1 + 0.2 = 0.30000000000000004.
        assertEquals(0.3, Use_BigDecimal.sum(0.1, 0.2), 0);
        assertEquals(59.7, Use_BigDecimal.mul(3, 19.9), 0);
        assertEquals(0.69, Use_BigDecimal.sub(1.19, 0.5), 0);
    }

    @Test
    public void aCacheForgetsExpiredEntries() throws Exception {
        // Entries are stored with a lifetime in seconds: 172800 is 48 × 3600, two days, while
        // listener_kinds lives one second.
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("Lessons_kinds", new JSONArray("[{\"id\":1}]"), 172800);
        cache.put("listener_kinds", new JSONArray("[2]"), 1);
        assertEquals(2, cache.getAsJSONArray("listener_kinds").getInt(0));
        // Waits past the one-second lifetime, so listener_kinds must read as null while the
        // two-day entry survives.
        Thread.sleep(1100);
        assertNull(cache.getAsJSONArray("listener_kinds"));
        assertEquals(1, cache.getAsJSONArray("Lessons_kinds").getJSONObject(0).getInt("id"));
        // A key that was never stored also reads as null.
        assertNull(cache.getAsJSONArray("none"));
    }

    @Test
    public void jsonParserJoinsFirstCandidates() {
        // Takes the first candidate of each word and drops alternatives such as "金天": "今天" + "天气".
        assertEquals("今天天气", JsonParser.parseIatResult(
                "{\"sn\":1,\"ls\":true,\"ws\":[{\"cw\":[{\"w\":\"今天\"},{\"w\":\"金天\"}]},{\"cw\":[{\"w\":\"天气\"}]}]}"));
        // Input that is not JSON yields an empty string rather than an exception.
        assertEquals("", JsonParser.parseIatResult("not json"));
    }

    @Test
    public void searchHistoryKeepsInsertsUpdatesAndDeletes() {
        Context context = RuntimeEnvironment.getApplication();
        DB_Helper db = DB_Helper.getInstance(context);
        db.insert("java");
        db.insert("android");
        db.insert("kotlin");
        // Rows come back in insertion order.
        assertEquals(Arrays.asList("java", "android", "kotlin"), db.getAllFrom());
        List<Integer> ids = db.getAllID();
        // updat rewrites the second row in place, keeping its id, and delete then removes the
        // first row.
        db.updat("ios", ids.get(1));
        db.delete(ids.get(0));
        assertEquals(Arrays.asList("ios", "kotlin"), db.getAllFrom());
        // With the id of the "ios" row, "kotlin" goes and "ios" stays.
        db.deleteAll(ids.get(1));
        assertEquals(Arrays.asList("ios"), db.getAllFrom());
    }
}
