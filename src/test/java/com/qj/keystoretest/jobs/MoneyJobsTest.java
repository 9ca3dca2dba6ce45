/*
 * Drives the scholarship wallet, withdrawal form, income, ranking, red packet, cashier, agent
 * centre, team and points screens under Robolectric against the local test server. Each test calls
 * login() to pick user 1 or 2, posts directly to endpoints to read or set state, then builds the
 * screens and polls with until() for replies. Helpers pull started intents from Robolectric's
 * queues; forResult skips entries of other classes since those queues are shared. Tests that make
 * the server fail reset it with fail(true) afterwards, and waitForReplies runs replies() after
 * each test.
 */
package com.qj.keystoretest.jobs;

import static com.qj.keystoretest.AppTestSupport.replies;
import static com.qj.keystoretest.AppTestSupport.settle;
import static com.qj.keystoretest.AppTestSupport.texts;
import static com.qj.keystoretest.AppTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;


import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qj.keystoretest.AppTestSupport;
import com.qj.keystoretest.Commit_ApplyActivity;
import com.qj.keystoretest.Earn_ScholarshipActivity;
import com.qj.keystoretest.Has_Pay_DetailsOrders_Activity;
import com.qj.keystoretest.Income_historyActivity;
import com.qj.keystoretest.Instead_UserActivity;
import com.qj.keystoretest.MainActivity;
import com.qj.keystoretest.Mall_OrderDetails_Activity;
import com.qj.keystoretest.Me_GradleDetailsActivity;
import com.qj.keystoretest.Me_RedPacket_Activity;
import com.qj.keystoretest.My_FriendsActivity;
import com.qj.keystoretest.My_ScholarRanking_Activity;
import com.qj.keystoretest.My_ScholarshipActivity;
import com.qj.keystoretest.R;
import com.qj.keystoretest.Recharge_Center_Activity;
import com.qj.keystoretest.Tx_RecordActivity;
import com.qj.keystoretest.Two_dimensionCode_Activity;
import com.qj.keystoretest.WithdrawSuccessActivity;
import com.qj.keystoretest.utils.SharePrenfencesUtil;
import com.qj.keystoretest.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.a.b;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/** Scholarship, withdrawal, records, red packets, cashier, agent centre, team and points from their screens. */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {
    /** A job ends once the replies to the requests it started have reached their screens. */
    @After
    public void waitForReplies() {
        // Lets replies to requests a test started reach their screens before the next test begins.
        replies();
    }

    /**
     * Starts or reuses the server and records uid as the logged-in user; later screens read these
     * preferences when they are built.
     */
    private static void login(String uid) {
        AppTestSupport.server();
        SharePrenfencesUtil.put(RuntimeEnvironment.getApplication(), "use_id", uid);
        SharePrenfencesUtil.put(RuntimeEnvironment.getApplication(), "State", true);
    }

    private static JsonObject post(String name, String... kv) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://203.0.113.10/Api/index/" + name).openConnection();
        c.setDoOutput(true);
        StringBuilder s = new StringBuilder();
        // Joins pairs as "&key=value" with each value URL-encoded, so "1/1," and "id[0]" keys
        // travel as given; an odd-length kv throws on kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) s.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        c.getOutputStream().write(s.toString().getBytes("UTF-8"));
        // Error replies (status 400 or more) are read from the error stream, so refusals still
        // parse into a JSON object.
        return new JsonParser().parse(new InputStreamReader(c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream(), "UTF-8")).getAsJsonObject();
    }

    private static String wallet(String uid) throws Exception {
        // The wallet balance as text from the "data" object of the ge reply; callers parse it as
        // an integer.
        return post("ge", "uid", uid).getAsJsonObject("data").get("wallet").getAsString();
    }

    /** A mall order of product 1 for user 1 paid by `pay`, as the order list's "go" button opens the cashier. */
    private static Intent cashierFromOrders(String pay, String hid) throws Exception {
        post("shop", "uid", "1", "id", "1");
        post("gou_ti_order", "uid", "1", "id", "1/1,");
        // The first cart line for product 1 gives the line id that product_order turns into an
        // order paid by way `pay`.
        String line = post("gou_order1", "uid", "1", "id[0]", "1").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        post("product_order", "uid", "1", "pay", pay, "rid", "1", "hid", hid, "id[0]", line);
        Activity orders = Robolectric.buildActivity(Mall_OrderDetails_Activity.class).setup().get();
        ListView list = orders.findViewById(R.id.search_lis);
        assertTrue(until(20000, () -> list.getAdapter() != null));
        // The row view is taken from the adapter, not from the ListView's children, so it works
        // before layout; row 0 is the newest order.
        list.getAdapter().getView(0, null, list).findViewById(R.id.quickly_go).performClick();
        Intent in = shadowOf(orders).getNextStartedActivity();
        assertEquals(Recharge_Center_Activity.class.getName(), in.getComponent().getClassName());
        return in;
    }

    private static Intent started(Activity a, int id) {
        a.findViewById(id).performClick();
        // Waits up to 2 s for a start; if none comes, the method returns null.
        until(2000, () -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** The next activity started for a result of class c (the started-activity queues are shared by all activities). */
    private static Intent forResult(Activity a, Class<?> c) {
        assertTrue(until(20000, () -> shadowOf(a).peekNextStartedActivityForResult() != null));
        Intent in = shadowOf(a).getNextStartedActivityForResult().intent;
        // Intents of other classes are consumed and skipped until one for c appears; each call
        // waits up to 20 s.
        return in.getComponent().getClassName().equals(c.getName()) ? in : forResult(a, c);
    }

    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast()).trim();
    }

    @Test
    public void withdrawFromTheHubAndTheHubShowsTheNewBalance() throws Exception {
        login("1");
        // The withdrawal steps below are checked against this starting balance, whatever earlier
        // tests left.
        int before = Integer.parseInt(wallet("1"));
        My_ScholarshipActivity hub = Robolectric.buildActivity(My_ScholarshipActivity.class).setup().get();
        TextView money = hub.findViewById(R.id.get_moneys);
        // The hub shows the balance with two decimals, for example 350 as "350.00".
        assertTrue(until(20000, () -> money.getText().toString().equals(before + ".00")));
        assertEquals(Earn_ScholarshipActivity.class.getName(), started(hub, R.id.Earn_scholarship).getComponent().getClassName());
        assertTrue(texts(Robolectric.buildActivity(Earn_ScholarshipActivity.class).setup().get()).contains("赚取奖学金"));

        hub.findViewById(R.id.commit_now).performClick();
        Intent toApply = forResult(hub, Commit_ApplyActivity.class);
        Commit_ApplyActivity apply = Robolectric.buildActivity(Commit_ApplyActivity.class, toApply).setup().get();
        assertTrue(until(20000, () -> texts(apply).contains("可提现金额:" + before + "元")));
        ((EditText) apply.findViewById(R.id.bank_card)).setText("xr@example.com");
        ((EditText) apply.findViewById(R.id.bank_person)).setText("小融");
        EditText amount = apply.findViewById(R.id.amount_money);
        amount.setText("99");
        apply.findViewById(R.id.commit_applys).performClick();
        // 99 is under the minimum of 100, so the form refuses before any request.
        assertEquals("您的提现金额为0或者提现金额小于100", toast());
        amount.setText("100");
        apply.findViewById(R.id.commit_applys).performClick();
        Intent toSuccess = forResult(apply, WithdrawSuccessActivity.class);
        WithdrawSuccessActivity success = Robolectric.buildActivity(WithdrawSuccessActivity.class, toSuccess).setup().get();
        // A request for 100 succeeds and the success screen shows ¥100.00.
        assertEquals("¥100.00", ((TextView) success.findViewById(R.id.tv_amt)).getText().toString());

        // "完成": MainActivity is singleTask, so starting it clears the hub, the form and this screen off the task
        Intent done = started(success, R.id.btn_wc);
        assertEquals(MainActivity.class.getName(), done.getComponent().getClassName());
        ActivityInfo main = hub.getPackageManager().getActivityInfo(new ComponentName(hub, MainActivity.class), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.launchMode);
        // A freshly built hub reads the balance again from the server and shows it 100 lower.
        My_ScholarshipActivity again = Robolectric.buildActivity(My_ScholarshipActivity.class).setup().get();
        TextView left = again.findViewById(R.id.get_moneys);
        assertTrue(until(20000, () -> left.getText().toString().equals((before - 100) + ".00")));

        // back instead: the amount travels back and the open hub takes it off
        success.onBackPressed();
        // Results are handed back by hand: the form finishes on its success result, and the open
        // hub then applies the returned amount, showing before − 100.
        shadowOf(apply).receiveResult(toSuccess, Activity.RESULT_OK, shadowOf(success).getResultIntent());
        assertTrue(apply.isFinishing());
        shadowOf(hub).receiveResult(toApply, Activity.RESULT_OK, shadowOf(apply).getResultIntent());
        assertEquals("￥" + (before - 100) + ".00", money.getText().toString());

        // The records screen lists the new withdrawal as under review with its amount and account.
        Tx_RecordActivity records = Robolectric.buildActivity(Tx_RecordActivity.class, started(hub, R.id.buy_shell)).setup().get();
        assertTrue(until(20000, () -> texts(records).contains("审核中")));
        assertTrue(texts(records).contains("￥100.00") && texts(records).contains("支付宝账户:xr@example.com"));
    }

    @Test
    public void incomeRankingAndRedPacketsListOrShowTheirEmptyState() {
        login("1");
        // User 1 has income and red packets, so the lists fill and the empty view stays hidden.
        Activity income = Robolectric.buildActivity(Income_historyActivity.class).setup().get();
        assertTrue(until(20000, () -> texts(income).contains("一级代理提成")));
        assertTrue(texts(income).contains("+￥150"));
        Activity ranking = Robolectric.buildActivity(My_ScholarRanking_Activity.class).setup().get();
        assertTrue(until(20000, () -> texts(ranking).contains("奖学金排行\n小融\n奖学金: ￥")));
        Activity packets = Robolectric.buildActivity(Me_RedPacket_Activity.class).setup().get();
        ListView packetList = packets.findViewById(R.id.red_packet_list);
        assertTrue(until(20000, () -> packetList.getAdapter() != null && packetList.getAdapter().getCount() > 0));
        assertEquals(View.GONE, packets.findViewById(R.id.none_data_packet).getVisibility());

        // User 2 has none, so each screen shows its empty view once its reply arrives.
        login("2");
        Activity noIncome = Robolectric.buildActivity(Income_historyActivity.class).setup().get();
        Activity noRecords = Robolectric.buildActivity(Tx_RecordActivity.class).setup().get();
        Activity noPackets = Robolectric.buildActivity(Me_RedPacket_Activity.class).setup().get();
        assertTrue(until(20000, () -> noIncome.findViewById(R.id.empty_image).getVisibility() == View.VISIBLE
                && noRecords.findViewById(R.id.None_commits).getVisibility() == View.VISIBLE
                && noPackets.findViewById(R.id.none_data_packet).getVisibility() == View.VISIBLE));
    }

    @Test
    public void cashierPaysAnOrderWithTheScholarshipAndUsesItsRedPacket() throws Exception {
        login("1");
        int before = Integer.parseInt(wallet("1"));
        // Way "2" and address 1: 29 + 10 − 20 gives ¥19 at the cashier.
        Activity cashier = Robolectric.buildActivity(Recharge_Center_Activity.class, cashierFromOrders("2", "1")).setup().get();
        assertTrue(texts(cashier).contains("¥19"));
        assertTrue(texts(cashier).contains("奖学金支付"));
        cashier.findViewById(R.id.quickly_pay).performClick();
        assertTrue(until(20000, () -> shadowOf(cashier).peekNextStartedActivity() != null));
        Intent paid = shadowOf(cashier).getNextStartedActivity();
        assertEquals(Has_Pay_DetailsOrders_Activity.class.getName(), paid.getComponent().getClassName());
        // After paying, the cashier deletes the red packet used, shows its toast, and the wallet
        // is 19 lower.
        assertEquals("删除红包成功了", toast());
        assertEquals(String.valueOf(before - 19), wallet("1"));
        // Red packet 1 no longer appears among user 1's red packets.
        assertFalse(post("select_hong", "uid", "1").toString().contains("\"id\":\"1\""));
    }

    @Test
    public void weChatAndAlipayLeaveTheOrderUnpaid() throws Exception {
        login("1");
        Intent in = cashierFromOrders("1", "0");
        Activity weChat = Robolectric.buildActivity(Recharge_Center_Activity.class, in).setup().get();
        assertTrue(texts(weChat).contains("微信支付"));
        weChat.findViewById(R.id.quickly_pay).performClick();

        // A default PayResp, with the extras and checksum the WeChat SDK checks, is sent to
        // WXPayEntryActivity, which finishes and has the cashier report failure or cancellation.
        PayResp resp = new PayResp();
        Bundle result = new Bundle();
        resp.toBundle(result);
        Intent fromWx = new Intent(weChat, WXPayEntryActivity.class).putExtras(result)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", "pay")
                .putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", b.a("pay", 1, "com.tencent.mm")).putExtra("_wxapi_command_type", 5);
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, fromWx).setup().get().isFinishing());
        assertTrue(until(20000, () -> "支付失败或者取消支付".equals(toast())));

        // The same order opened with way "3"; the server answers with a repeated-request toast and
        // no screen is started.
        Activity alipay = Robolectric.buildActivity(Recharge_Center_Activity.class, in.putExtra("current_way", "3")).setup().get();
        assertTrue(texts(alipay).contains("支付宝支付"));
        alipay.findViewById(R.id.quickly_pay).performClick();
        assertTrue(until(30000, () -> "重复请求".equals(toast())));
        assertNull(shadowOf(alipay).getNextStartedActivity());
    }

    @Test
    public void agentCentreShowsTheTeamFiguresAndItsEntriesButNotForAnOrdinaryMember() {
        login("1");
        // MainActivity opened with tag true shows the me section where the agent centre entry
        // sits.
        Activity me = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tag", true)).setup().get();
        assertTrue(until(20000, () -> texts(me).contains("小融")));
        Activity centre = Robolectric.buildActivity(Instead_UserActivity.class, started(me, R.id.instead_center)).setup().get();
        // The centre shows user 1's wallet 350, one friend and a monthly figure of 30.
        assertTrue(until(20000, () -> "350".equals(((TextView) centre.findViewById(R.id.dollar_number)).getText().toString())));
        assertEquals("1", ((TextView) centre.findViewById(R.id.friend_counts)).getText().toString());
        assertEquals("30", ((TextView) centre.findViewById(R.id.mouth_group)).getText().toString());
        assertEquals(My_FriendsActivity.class.getName(), started(centre, R.id.my_friends).getComponent().getClassName());
        assertEquals(My_ScholarshipActivity.class.getName(), started(centre, R.id.my_dollars).getComponent().getClassName());
        assertEquals(My_ScholarRanking_Activity.class.getName(), started(centre, R.id.ranking).getComponent().getClassName());
        // The QR screen draws its code image once its reply arrives.
        Activity code = Robolectric.buildActivity(Two_dimensionCode_Activity.class, started(centre, R.id.two_code)).setup().get();
        ImageView qr = code.findViewById(R.id.code_image);
        assertTrue(until(20000, () -> qr.getDrawable() != null));

        login("2");
        Activity member = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tag", true)).setup().get();
        assertTrue(until(20000, () -> texts(member).contains("阿青")));
        while (shadowOf(member).getNextStartedActivity() != null) ;
        member.findViewById(R.id.instead_center).performClick();
        // Waits 1 s so a refused click has time to show its toast.
        until(1000, () -> false);
        assertEquals("抱歉,您还不是会员", toast());
        assertNull(shadowOf(member).getNextStartedActivity());
    }

    @Test
    public void teamShowsEachLevelAndAnEmptyOne() {
        login("1");
        Activity team = Robolectric.buildActivity(My_FriendsActivity.class).setup().get();
        // The first level lists user 2 with phone, name and ordinary-user label.
        assertTrue(until(20000, () -> texts(team).contains("13800000002\n阿青\n普通用户")));
        ListView second = team.findViewById(R.id.two_level_list);
        assertTrue(until(20000, () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing)));
        // Once every dialog is closed, the second-level list has no adapter since that level is
        // empty.
        assertNull(second.getAdapter());
    }

    @Test
    public void pointsShowTheTotalAndTheRecords() throws Exception {
        login("1");
        // The qian post adds a +10 record to user 1's points; the total shown comes from the
        // gradle extra, as 130.00.
        post("qian", "uid", "1");
        Activity points = Robolectric.buildActivity(Me_GradleDetailsActivity.class, new Intent().putExtra("gradle", "130")).setup().get();
        assertTrue(until(20000, () -> texts(points).contains("130.00") && texts(points).contains("+10")));
        login("2");
        Activity none = Robolectric.buildActivity(Me_GradleDetailsActivity.class, new Intent().putExtra("gradle", "30")).setup().get();
        assertTrue(until(20000, () -> none.findViewById(R.id.none_gradle_relative).getVisibility() == View.VISIBLE));
    }

    @Test
    public void withdrawalFormRefusesAnAmountOverTheBalanceAndMissingDetails() {
        login("1");
        Commit_ApplyActivity apply = Robolectric.buildActivity(Commit_ApplyActivity.class).setup().get();
        assertTrue(until(20000, () -> texts(apply).contains("可提现金额:")));
        EditText amount = apply.findViewById(R.id.amount_money);
        amount.setText("999");
        // 999 exceeds the balance, so the field clears itself as it is typed.
        assertEquals("", amount.getText().toString());
        amount.setText("100");
        apply.findViewById(R.id.commit_applys).performClick();
        // With the account details empty the form refuses and starts no result screen.
        assertEquals("请补全您当前的信息", toast());
        assertNull(shadowOf(apply).getNextStartedActivityForResult());
    }

    @Test
    public void withdrawalFormWithoutTheBalanceTakesAStrayPointAndShowsARefusalAsAFailure() {
        login("1");
        // ge fails, so the form has no balance to compare amounts with.
        AppTestSupport.server().fail(true, "ge");
        Commit_ApplyActivity apply = Robolectric.buildActivity(Commit_ApplyActivity.class).setup().get();
        settle(1000);
        ((EditText) apply.findViewById(R.id.bank_card)).setText("xr@example.com");
        ((EditText) apply.findViewById(R.id.bank_person)).setText("小融");
        EditText amount = apply.findViewById(R.id.amount_money);
        // A lone point counts as zero and gets the minimum-amount toast.
        amount.setText(".");
        apply.findViewById(R.id.commit_applys).performClick();
        assertEquals("您的提现金额为0或者提现金额小于100", toast());
        // us_withdrawals is refused, and the form reports it as a failed withdrawal.
        AppTestSupport.server().fail(false, "us_withdrawals");
        amount.setText("100");
        apply.findViewById(R.id.commit_applys).performClick();
        assertTrue(until(20000, () -> "提现失败,请查看您输入的信息是否有误".equals(toast())));
        assertNull(shadowOf(apply).getNextStartedActivityForResult());
        AppTestSupport.server().fail(true);
    }

    @Test
    public void listsCloseTheirSpinnerWhenTheNetworkFails() {
        login("1");
        // Each list's endpoint fails as a network error; every spinner must close and each screen
        // show its empty view.
        AppTestSupport.server().fail(true, "bonus", "tx_record", "jiang", "hong", "user_tuan_yi", "user_tuan_er");
        Activity income = Robolectric.buildActivity(Income_historyActivity.class).setup().get();
        Activity ranking = Robolectric.buildActivity(My_ScholarRanking_Activity.class).setup().get();
        Activity packets = Robolectric.buildActivity(Me_RedPacket_Activity.class).setup().get();
        Robolectric.buildActivity(Tx_RecordActivity.class).setup();
        Robolectric.buildActivity(My_FriendsActivity.class).setup();
        assertTrue(until(20000, () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing)
                && income.findViewById(R.id.empty_image).getVisibility() == View.VISIBLE
                && ranking.findViewById(R.id.None_ranking).getVisibility() == View.VISIBLE
                && packets.findViewById(R.id.none_data_packet).getVisibility() == View.VISIBLE));
        AppTestSupport.server().fail(true);
    }

    @Test
    public void scholarshipPaymentWithAShortBalanceKeepsTheCashier() throws Exception {
        login("2");
        // book_gou creates an order for user 2, whose wallet cannot cover it, so the scholarship
        // payment is refused and the cashier stays open.
        JsonObject order = post("book_gou", "uid", "2", "id", "2").getAsJsonObject("data");
        Intent in = new Intent().putExtra("commit_price", order.get("money").getAsString()).putExtra("order_number", order.get("order").getAsString())
                .putExtra("current_way", "2").putExtra("packet_id", "").putExtra("data_type", false);
        Activity cashier = Robolectric.buildActivity(Recharge_Center_Activity.class, in).setup().get();
        cashier.findViewById(R.id.quickly_pay).performClick();
        assertTrue(until(20000, () -> "您的奖学金余额不足".equals(toast())));
        assertFalse(cashier.isFinishing());
    }
}
