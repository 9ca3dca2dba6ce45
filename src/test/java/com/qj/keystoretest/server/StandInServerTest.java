package com.qj.keystoretest.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;

/** The stand-in server's rules, through HTTP as the app sends them (form POST via the proxy). */
public class StandInServerTest {
    private StandInServer server;
    private Proxy proxy;

    @Before
    public void setUp() throws IOException {
        server = new StandInServer();
        // start() returns the port the server listens on; routing through an HTTP proxy lets
        // requests keep the app's absolute URLs while landing on that port.
        proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", server.start()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds the form body with a '&' before every pair, so post("qian", "uid", "5") sends &uid=5.
     * kv must alternate key and value, since an odd count reads past its end. A status of 400 or
     * more is read from the error stream so refusals still parse as JSON, and the status is stored
     * as "http" for the tests that check it.
     */
    private JsonObject post(String name, String... kv) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://203.0.113.10/Api/index/" + name).openConnection(proxy);
        c.setDoOutput(true);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) b.append('&').append(URLEncoder.encode(kv[i], "UTF-8")).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        c.getOutputStream().write(b.toString().getBytes("UTF-8"));
        int status = c.getResponseCode();
        JsonObject r = new JsonParser().parse(new InputStreamReader(status < 400 ? c.getInputStream() : c.getErrorStream(), "UTF-8")).getAsJsonObject();
        r.addProperty("http", status);
        return r;
    }

    private static int code(JsonObject r) {
        return r.get("code").getAsInt();
    }

    private static String str(JsonObject r, String key) {
        return r.getAsJsonObject("data").get(key).getAsString();
    }

    private String register(String phone, String pid) throws IOException {
        post("yzm1", "phone", phone);
        // Asks for an SMS code first so lastCode has one for this phone, then registers with
        // password 123456 and returns the new user's id; pid names the referrer, empty for none.
        return str(post("register", "pid", pid, "phone", phone, "code", server.lastCode(phone), "password", "123456"), "id");
    }

    /** Checks out the given "pid/count," lines for uid and creates the order; returns product_order's data. */
    private JsonObject order(String uid, String lines, String rid, String hid) throws IOException {
        String[] ids = lines.split(",");
        // Each line's product is added to the cart by id only; the counts travel later in the
        // gou_ti_order body, which gets a trailing comma after the last line.
        for (String l : ids) post("shop", "uid", uid, "id", l.split("/")[0]);
        post("gou_ti_order", "uid", uid, "id", lines + ",");
        // Only the first and last product ids are sent, and likewise only the first and last
        // returned rows' ids go to product_order; with a single line both indexes name the same
        // row, and pay is fixed at 2.
        JsonArray got = post("gou_order1", "uid", uid, "id[0]", ids[0].split("/")[0], "id[1]", ids[ids.length - 1].split("/")[0]).getAsJsonArray("data");
        String[] kv = {"uid", uid, "pay", "2", "rid", rid, "hid", hid, "id[0]", got.get(0).getAsJsonObject().get("id").getAsString(),
                "id[1]", got.get(got.size() - 1).getAsJsonObject().get("id").getAsString()};
        return post("product_order", kv).getAsJsonObject("data");
    }

    @Test
    public void wrongSmsCodeIsRefused() throws IOException {
        post("yzm1", "phone", "13900000001");
        // Appending 1 to the issued code makes it wrong; the next call then registers with the
        // correct code, so the refusal did not use it up.
        JsonObject r = post("register", "pid", "", "phone", "13900000001", "code", server.lastCode("13900000001") + "1", "password", "123456");
        assertEquals(400, code(r));
        assertEquals("验证码错误", r.get("message").getAsString());
        assertEquals(200, code(post("register", "pid", "", "phone", "13900000001", "code", server.lastCode("13900000001"), "password", "123456")));
    }

    @Test
    public void signInOncePerDay() throws IOException {
        String uid = register("13900000002", "");
        assertEquals(200, code(post("qian", "uid", uid)));
        // A second sign-in on the same day is refused, and the count stays at 1.
        assertEquals(400, code(post("qian", "uid", uid)));
        assertEquals("1", str(post("cha_qian", "uid", uid), "qian"));
        assertEquals("10", str(post("ge", "uid", uid), "integral"));
    }

    @Test
    public void searchMatchesLessonAndBookTitles() throws IOException {
        // The first keyword matches one title in the jiang list and none in look, while the second
        // keyword finds one entry in look.
        JsonObject d = post("search", "keyword", "营销").getAsJsonObject("data");
        assertEquals(1, d.getAsJsonArray("jiang").size());
        assertEquals("品牌营销实战", d.getAsJsonArray("jiang").get(0).getAsJsonObject().get("title").getAsString());
        assertEquals(0, d.getAsJsonArray("look").size());
        assertEquals(1, post("search", "keyword", "影响").getAsJsonObject("data").getAsJsonArray("look").size());
    }

    @Test
    public void orderTotalTakesTheRedPacketOff() throws IOException {
        String uid = register("13900000003", "");
        post("add_receipt", "uid", uid, "province", "北京市 北京市 东城区", "name", "张三", "phone", "13900000003", "adr", "长安街1号");
        String rid = post("select_receipt", "uid", uid).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        // Picks the red packet worth 50 from the new user's list; if several match, the last one
        // wins.
        String hid = null;
        for (Object h : post("select_hong", "uid", uid).getAsJsonArray("data"))
            if (((JsonObject) h).get("money").getAsString().equals("50")) hid = ((JsonObject) h).get("id").getAsString();
        // 29 x 3 + 59 x 1 + postage 10 (first line) - 50
        assertEquals("106", order(uid, "1/3,2/1", rid, hid).get("money").getAsString());
        // The cart is empty once the order exists, so asking for it gives code 400; the listed
        // order keeps the total and the red packet id.
        assertEquals(400, code(post("cha_shop", "uid", uid)));
        JsonObject listed = post("pro_order", "uid", uid).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("106", listed.get("zprice").getAsString());
        assertEquals(hid, listed.get("hid").getAsString());
    }

    @Test
    public void payingWithAShortBalanceIsRefused() throws IOException {
        String poor = register("13900000004", "");
        // The new user's balance is short of 9.9 for book 2, so payment is refused and the order
        // stays in state 1.
        String order = str(post("book_gou", "uid", poor, "id", "2"), "order");
        assertEquals(400, code(post("jiang_gou", "uid", poor, "money", "9.9", "order", order)));
        assertEquals("1", str(post("wei_jiao_pay", "order", order), "state"));

        // User 1 exists without registering and orders one of product 3 with address 1 and hid 0.
        // Paying 199 leaves 350 - 199 = 151 in the wallet, 350 being the balance the withdrawal
        // test also starts from, and the order moves to state 2.
        String paid = order("1", "3/1", "1", "0").get("order").getAsString();
        assertEquals(200, code(post("jiang_gou", "uid", "1", "money", "199", "order", paid)));
        assertEquals("151", str(post("ge", "uid", "1"), "wallet"));
        assertEquals("2", str(post("wei_jiao_pay", "order", paid), "state"));
    }

    @Test
    public void withdrawalNeedsAtLeast100AndAtMostTheBalance() throws IOException {
        // These checks read the HTTP status that post stored, not the JSON code. 99 is under the
        // 100 minimum and 351 is over user 1's balance of 350; 100 goes through, leaves 250, and
        // the new record shows state 1.
        assertEquals(400, post("us_withdrawals", "uid", "1", "money", "99", "card", "a@b.com", "remarks", "小融").get("http").getAsInt());
        assertEquals(400, post("us_withdrawals", "uid", "1", "money", "351", "card", "a@b.com", "remarks", "小融").get("http").getAsInt());
        assertEquals(200, post("us_withdrawals", "uid", "1", "money", "100", "card", "a@b.com", "remarks", "小融").get("http").getAsInt());
        assertEquals("250", str(post("ge", "uid", "1"), "wallet"));
        assertEquals("1", post("tx_record", "uid", "1").getAsJsonArray("data").get(0).getAsJsonObject().get("state").getAsString());
    }

    @Test
    public void referralLevelsFollowThePidChain() throws IOException {
        // Builds the chain a, b, c, d, each registered with the previous one's id as pid.
        String a = register("13900000011", ""), b = register("13900000012", a), c = register("13900000013", b);
        register("13900000014", c);
        String[] levels = {"user_tuan_yi", "user_tuan_er", "user_tuan_san"};
        for (int i = 0; i < 3; i++) {
            JsonArray team = post(levels[i], "uid", a).getAsJsonArray("data");
            assertEquals(1, team.size());
            // Level i+1 of a holds one user, the one i+1 steps down: i = 0 expects 13900000012
            // (b), and i = 2 expects 13900000014 (d).
            assertEquals("1390000001" + (i + 2), team.get(0).getAsJsonObject().get("phone").getAsString());
        }
        // b has only two levels below it (c and d), so asking for its third level gives code 400.
        assertEquals(400, code(post("user_tuan_san", "uid", b)));
    }
}
