/*
 * Drives the mall screens for user 1 under Robolectric against a local test server, checking
 * product grid, cart totals, checkout, cashier, order list and address book. Each test first
 * clears the cart through a direct form post, then builds real activities, clicks their views and
 * polls with until() for replies to arrive. Helper posts change server state the way another
 * client would, and order() chains four endpoint calls to leave an unpaid order ready for the
 * cashier and order list. Started activities are read from Robolectric's shared queue, so each
 * test consumes intents in the order it triggered them. The waitForReplies hook runs replies()
 * after each test so late replies land before the next one.
 */
package com.qj.keystoretest.jobs;

import static com.qj.keystoretest.AppTestSupport.replies;
import static com.qj.keystoretest.AppTestSupport.server;
import static com.qj.keystoretest.AppTestSupport.settle;
import static com.qj.keystoretest.AppTestSupport.texts;
import static com.qj.keystoretest.AppTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.qj.keystoretest.Balance_accountsOrder_Activity;
import com.qj.keystoretest.Edit_TakeGoods_MessageActivity;
import com.qj.keystoretest.Has_Pay_DetailsOrders_Activity;
import com.qj.keystoretest.Mall_OrderDetails_Activity;
import com.qj.keystoretest.My_SocketMall_Activity;
import com.qj.keystoretest.My_backPacket_Activity;
import com.qj.keystoretest.Product_details_Activity;
import com.qj.keystoretest.R;
import com.qj.keystoretest.Recharge_Center_Activity;
import com.qj.keystoretest.ShiTi_Bean.Shop_Car_Bean;
import com.qj.keystoretest.Take_Goods_AddressActivity;
import com.qj.keystoretest.utils.SharePrenfencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Issue 15: the mall, through the real screens and the stand-in; user 1 (seed: wallet 350, red packets 20 and 50, address 1). */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {

    /**
     * Runs before every test: starts or reuses the server, marks the app as logged in as user 1,
     * then deletes cart entries 1 to 4 so cart totals start from an empty cart.
     */
    @Before
    public void login() throws Exception {
        server();
        SharePrenfencesUtil.put(RuntimeEnvironment.getApplication(), "State", true);
        SharePrenfencesUtil.put(RuntimeEnvironment.getApplication(), "use_id", "1");
        // Form keys are URL-encoded by hand: %5B and %5D are the brackets of id[0]..id[3], so the
        // server receives an array of four ids.
        post("delete_shop", "uid=1&id%5B0%5D=1&id%5B1%5D=2&id%5B2%5D=3&id%5B3%5D=4");
    }

    /** A job ends once the replies to the requests it started have reached their screens. */
    @After
    public void waitForReplies() {
        replies();
    }

    /** Sets the stand-in's state as another client would (a form post through the proxy). */
    private static JsonElement post(String name, String form) throws Exception {
        // Builds a raw HTTP request to the named endpoint; setDoOutput makes it a POST carrying
        // the form body written below.
        HttpURLConnection c = (HttpURLConnection) new URL("http://203.0.113.10/Api/index/" + name).openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(form.getBytes("UTF-8"));
        }
        // Returns only the "data" member of the JSON reply, so callers read arrays or objects
        // straight from it; a reply without "data" yields null and the caller's getAs... call
        // throws.
        return new JsonParser().parse(new InputStreamReader(c.getInputStream(), "UTF-8")).getAsJsonObject().get("data");
    }

    /** An unpaid mall order of count × product pid to address 1, as the checkout leaves it. */
    private static String order(String pid, int count, String hid) throws Exception {
        // Puts the product in the cart first; the next call sends "pid/count," (%2F is '/', %2C is
        // ','), for example "3/2," for two of product 3.
        post("shop", "uid=1&id=" + pid);
        post("gou_ti_order", "uid=1&id=" + pid + "%2F" + count + "%2C");
        // The first cart line returned for this product supplies the line id that product_order
        // needs; with pay=2 and rid=1 the order is created but left unpaid, and its order number
        // is returned.
        String line = post("gou_order1", "uid=1&id%5B0%5D=" + pid).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
        return post("product_order", "uid=1&pay=2&rid=1&hid=" + hid + "&id%5B0%5D=" + line).getAsJsonObject().get("order").getAsString();
    }

    private static String toast() {
        // String.valueOf turns a missing toast into the text "null" rather than throwing, so
        // comparisons simply fail instead of erroring.
        return String.valueOf(ShadowToast.getTextOfLatestToast()).trim();
    }

    private static Intent next(Activity a) {
        // getNextStartedActivity removes the intent from the queue, so calling it twice returns
        // different intents; it is null when nothing was started.
        return shadowOf(a).getNextStartedActivity();
    }

    private static View row(ListView list, int i) {
        // Rows of a ListView exist only after its adapter is filled and laid out, so this waits up
        // to 10 s for row i before returning it; on timeout getChildAt returns null.
        until(10000, () -> list.getChildCount() > i);
        return list.getChildAt(i);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void mallHomeTabsAndProductGrid() {
        // setup() runs create, start, resume and visible, so the grid request starts here and the
        // first assert has to wait for the reply.
        My_SocketMall_Activity a = Robolectric.buildActivity(My_SocketMall_Activity.class).setup().get();
        ViewGroup grid = a.findViewById(R.id.mall_grids);
        // The seed catalogue has four products; the grid fills with one child each once the reply
        // arrives.
        assertTrue(until(15000, () -> grid.getChildCount() == 4));
        assertTrue(texts(a), texts(a).contains("学习笔记本\n¥29"));
        assertTrue(((ViewGroup) a.findViewById(R.id.mall_banner)).getChildCount() > 0);
        ((android.widget.AdapterView<?>) grid).performItemClick(grid.getChildAt(3), 3, 3);
        // Clicking grid item 3 opens the fourth product's details, carrying its id and name as
        // extras.
        Intent in = next(a);
        assertEquals("4", in.getStringExtra("product_id"));
        assertEquals("帆布包", in.getStringExtra("product_name"));
        click(a, R.id.mall_study);
        // The cart was emptied in login(), so the study tab reaches its empty-cart message.
        assertTrue(until(10000, () -> texts(a).contains("购物车还是空的")));
    }

    @Test
    public void productDetailsAddToCart() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), Product_details_Activity.class)
                .putExtra("product_id", "4").putExtra("product_name", "帆布包");
        // With State false the add-to-cart click must refuse locally with a toast and start
        // nothing.
        SharePrenfencesUtil.put(RuntimeEnvironment.getApplication(), "State", false);
        Product_details_Activity out = Robolectric.buildActivity(Product_details_Activity.class, in).setup().get();
        assertTrue(until(15000, () -> texts(out).contains("¥39元")));
        assertTrue(texts(out), texts(out).contains("库存:3"));
        click(out, R.id.add_buy_car);
        assertTrue(toast().startsWith("您当前未登录,添加购物车失败了"));
        assertEquals(null, next(out));
        SharePrenfencesUtil.put(RuntimeEnvironment.getApplication(), "State", true);
        Product_details_Activity a = Robolectric.buildActivity(Product_details_Activity.class, in).setup().get();
        click(a, R.id.add_buy_car);
        // Logged in, the add goes to the server and, on success, the details screen starts the
        // mall with car_tag set so it opens on the cart.
        assertTrue(until(10000, () -> "添加到购物车成功".equals(toast())));
        assertTrue(next(a).getBooleanExtra("car_tag", false));
        ShadowChoreographer.setPaused(true); // a spinner left running would keep idle() busy for ever
        // fail(true, "product_xq") makes that endpoint fail as a network error; the check is that
        // the loading dialog still closes.
        server().fail(true, "product_xq");
        Robolectric.buildActivity(Product_details_Activity.class, in).setup();
        // The wait's result is stored before the server and Choreographer are restored, so a
        // timeout still resets them for later tests before the assert throws.
        boolean closed = until(10000, () -> !ShadowDialog.getLatestDialog().isShowing());
        server().fail(true);
        ShadowChoreographer.setPaused(false);
        assertTrue(closed);
    }

    @Test
    public void cartCheckCountDeleteAndCheckout() throws Exception {
        // Products 1 (29) and 2 (59) go in the cart; the screen is opened with car_tag so it shows
        // the cart list.
        post("shop", "uid=1&id=1");
        post("shop", "uid=1&id=2");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), My_SocketMall_Activity.class).putExtra("car_tag", true);
        My_SocketMall_Activity a = Robolectric.buildActivity(My_SocketMall_Activity.class, in).setup().get();
        ListView list = a.findViewById(R.id.shop_go_list);
        row(list, 1);
        // Checkout with nothing ticked only shows a toast.
        click(a, R.id.quick_catch);
        assertEquals("您还没有选择商品哦", toast());
        row(list, 0).findViewById(R.id.cars_check).performClick();
        row(list, 0).findViewById(R.id.btnIncrease).performClick();
        // Row 0 ticked and raised to 2 gives 2 × 29 = 58.0.
        assertEquals("58.0", text(a, R.id.all_pay_dollar));
        click(a, R.id.check_choose);
        // Select-all adds row 1 at count 1: 58 + 59 = 117.0.
        assertEquals("117.0", text(a, R.id.all_pay_dollar));
        row(list, 1).findViewById(R.id.etAmount).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.change_edit)).setText("3");
        // After typing 3 in the count dialog and pressing its negative button, the total reads
        // 58.0 again, so only row 0 is counted until row 1 is ticked again below.
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // until with a condition that never holds just waits 500 ms, letting pending callbacks run
        // before the total is read.
        until(500, () -> false);
        assertEquals("58.0", text(a, R.id.all_pay_dollar));
        row(list, 1).findViewById(R.id.cars_check).performClick();
        row(list, 0).findViewById(R.id.btnDecrease).performClick();
        row(list, 0).findViewById(R.id.btnDecrease).performClick();
        // Row 1 at count 3 gives 177; row 0 decremented twice from 2 stops at 1, so 29 + 177 =
        // 206.0.
        assertEquals("206.0", text(a, R.id.all_pay_dollar));
        int black = ContextCompat.getColor(a, R.color.black);
        // Row 1's decrease button is drawn black, since its count is 3 and not at the minimum.
        assertEquals(black, ((Button) row(list, 1).findViewById(R.id.btnDecrease)).getCurrentTextColor());
        click(a, R.id.quick_catch);
        assertTrue(until(10000, () -> shadowOf(a).peekNextStartedActivity() != null));
        Intent bal = next(a);
        assertEquals("206.0", bal.getStringExtra("moneys"));
        assertEquals("10", bal.getStringExtra("freightAge"));
        assertEquals("[1, 2]", bal.getStringArrayListExtra("product_li").toString());
        assertEquals("3", ((List<Shop_Car_Bean>) bal.getSerializableExtra("list_ada")).get(1).getUser_choose_count());
        click(a, R.id.car_edit);
        click(a, R.id.delete_product);
        // Edit mode then delete removes the lines; once the empty layout shows, the total resets
        // to "0".
        assertTrue(until(10000, () -> a.findViewById(R.id.None_data_layout).getVisibility() == View.VISIBLE));
        assertEquals("0", text(a, R.id.all_pay_dollar));
    }

    @Test
    public void confirmOrderRedPacketPayWayAndSubmit() throws Exception {
        post("shop", "uid=1&id=1");
        post("gou_ti_order", "uid=1&id=1%2F2%2C");
        // Gson accepts the unquoted keys and single quotes in this literal by its lenient parsing;
        // the bean stands for two of product 1 at 29.
        Shop_Car_Bean line = new Gson().fromJson("{pid:'1',product_name:'学习笔记本',price:'29',count:'2',user_choose_count:'2'}", Shop_Car_Bean.class);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), Balance_accountsOrder_Activity.class).putExtra("moneys", "58.0")
                .putStringArrayListExtra("product_li", new ArrayList<>(Arrays.asList("1"))).putExtra("freightAge", "10")
                .putExtra("list_ada", (Serializable) new ArrayList<>(Arrays.asList(line)));
        Balance_accountsOrder_Activity a = Robolectric.buildActivity(Balance_accountsOrder_Activity.class, in).setup().get();
        assertTrue(until(10000, () -> texts(a).contains("中关村大街1号")));
        // 58 plus freight 10 gives 68.0; commit_id 1 shows address 1 was chosen as the order
        // address.
        assertEquals("68.0", text(a, R.id.new_balance_all_dollar));
        assertEquals("10.0", text(a, R.id.post_age));
        assertEquals("1", SharePrenfencesUtil.get(a, "commit_id", ""));
        click(a, R.id.pay_deduction);
        // Picks the 50 red packet; 68 − 50 = 18.0 and the offset line shows -¥50.
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_preferential).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.close_log).performClick();
        assertEquals("18.0", text(a, R.id.new_balance_all_dollar));
        assertEquals("-¥50", text(a, R.id.Prepayment_offset));
        // Reopening the packet dialog and closing it without a choice keeps the earlier 50 packet,
        // so the total stays 18.0.
        click(a, R.id.pay_deduction);
        ShadowDialog.getLatestDialog().findViewById(R.id.close_log).performClick();
        assertEquals("18.0", text(a, R.id.new_balance_all_dollar));
        click(a, R.id.intent_add_address);
        assertEquals(Take_Goods_AddressActivity.class.getName(), next(a).getComponent().getClassName());
        click(a, R.id.payoff_way);
        // Choosing the scholarship way makes current_way "2"; packet_id "2" is the chosen 50
        // packet and money drops the ".0" of commit_price.
        click(a, R.id.scholarship_pay);
        click(a, R.id.commit_order);
        assertTrue(until(10000, () -> shadowOf(a).peekNextStartedActivity() != null));
        Intent pay = next(a);
        assertEquals("18.0", pay.getStringExtra("commit_price"));
        assertEquals("2", pay.getStringExtra("current_way"));
        assertEquals("2", pay.getStringExtra("packet_id"));
        assertEquals("18", pay.getStringExtra("money"));
        // fail(false, "gou_order1") makes the server refuse that endpoint; the screen reports the
        // refusal and keeps submit disabled.
        server().fail(false, "gou_order1");
        Balance_accountsOrder_Activity f = Robolectric.buildActivity(Balance_accountsOrder_Activity.class, in).setup().get();
        // As above, the result is held until the server is reset with fail(true), so a timeout
        // cannot leave later tests with a refusing server.
        boolean told = until(10000, () -> "拒绝: gou_order1".equals(toast()));
        server().fail(true);
        assertTrue(told);
        assertFalse(f.findViewById(R.id.commit_order).isEnabled());
    }

    /**
     * Opens the cashier the way checkout does: price, order number, pay way ("1", "2" or "3"),
     * optional red packet id, data_type true and a one-line resource list.
     */
    private static Recharge_Center_Activity cashier(String order, String price, String way, String packet) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), Recharge_Center_Activity.class).putExtra("commit_price", price)
                .putExtra("order_number", order).putExtra("current_way", way).putExtra("packet_id", packet).putExtra("data_type", true)
                .putExtra("body", "商城订单").putExtra("subject", "学习笔记本")
                .putExtra("resource_list", (Serializable) new ArrayList<>(Arrays.asList(new Gson().fromJson(
                        "{pid:'1',product_name:'学习笔记本',price:'29',count:'1',user_choose_count:'1'}", Shop_Car_Bean.class))));
        return Robolectric.buildActivity(Recharge_Center_Activity.class, in).setup().get();
    }

    @Test
    public void cashierCountdownScholarshipAndUnpaidOutsidePayments() throws Exception {
        // Two of product 3 to address 0 give an order of 398.0, more than the seeded wallet of
        // 350.
        String big = order("3", 2, "0");
        Recharge_Center_Activity refused = cashier(big, "398.0", "2", null);
        // The countdown starts from 30 minutes, so within the first minute it reads "0:29:..".
        assertTrue(until(10000, () -> text(refused, R.id.timer_chronometer).startsWith("0:29:")));
        click(refused, R.id.quickly_pay);
        // Way "2" pays from the wallet; 350 < 398 so the server refuses with the short-balance
        // toast.
        assertTrue(until(10000, () -> "您的奖学金余额不足".equals(toast())));
        Recharge_Center_Activity ali = cashier(big, "398.0", "3", null);
        // Cleared so the wait below sees only the toast that the Alipay attempt produces, which
        // must not be the success text.
        ShadowToast.reset();
        click(ali, R.id.quickly_pay);
        assertTrue(until(90000, () -> ShadowToast.getLatestToast() != null));
        assertFalse(toast().equals("支付成功"));
        Recharge_Center_Activity wx = cashier(big, "398.0", "1", null);
        click(wx, R.id.quickly_pay);
        // Waits 2 s after the WeChat attempt so any activity it might start would already be
        // queued.
        until(2000, () -> false);
        assertEquals(null, next(ali));
        assertEquals(null, next(wx));
        // Neither outside way paid, so the order's state is still "1".
        assertEquals("1", post("zhi_pro_order", "uid=1&order=" + big).getAsJsonObject().get("state").getAsString());
        String o = order("1", 1, "1");
        // Product 1 to address 1: 29 + 10 freight − packet 1's 20 = 19.0, which the wallet covers.
        Recharge_Center_Activity a = cashier(o, "19.0", "2", "1");
        click(a, R.id.quickly_pay);
        assertTrue(until(10000, () -> shadowOf(a).peekNextStartedActivity() != null));
        // The paid screen is built from the cashier's intent and must show the order number, the
        // ¥20 deduction, ¥19.0 paid and the address.
        Has_Pay_DetailsOrders_Activity paid = Robolectric.buildActivity(Has_Pay_DetailsOrders_Activity.class, next(a)).setup().get();
        assertTrue(until(10000, () -> texts(paid).contains(o)));
        assertEquals("¥20", text(paid, R.id.deduction));
        assertEquals("¥19.0", text(paid, R.id.should_pay_dollar));
        assertTrue(texts(paid), texts(paid).contains("中关村大街1号"));
    }

    @Test
    public void orderListCancelPayAndOpen() throws Exception {
        // Two unpaid orders: o1 of product 2 (59), then o2 of product 1; the newer o2 lists first.
        String o1 = order("2", 1, "0"), o2 = order("1", 1, "0");
        Mall_OrderDetails_Activity a = Robolectric.buildActivity(Mall_OrderDetails_Activity.class).setup().get();
        ListView list = a.findViewById(R.id.search_lis);
        assertTrue(until(10000, () -> texts(row(list, 0)).contains("订单号:" + o2)));
        assertTrue(texts(list), texts(row(list, 1)).contains("待付款\n"));
        // Cancelling row 0 removes o2, so o1 moves up to row 0 and the cancel toast shows.
        row(list, 0).findViewById(R.id.dismiss_go).performClick();
        assertTrue(until(10000, () -> texts(row(list, 0)).contains("订单号:" + o1)));
        assertEquals("您已取消该订单", toast());
        assertTrue(texts(row(list, 0)), texts(row(list, 0)).contains("¥59.0"));
        row(list, 0).findViewById(R.id.quickly_go).performClick();
        Intent pay = next(a);
        assertEquals(o1, pay.getStringExtra("order_number"));
        // The pay button passes the order's price as "59", dropping the ".0" shown in the row.
        assertEquals("59", pay.getStringExtra("commit_price"));
        // Clicking the row itself opens the order details with details_tag set.
        list.performItemClick(row(list, 0), 0, 0);
        Intent detail = next(a);
        assertEquals(o1, detail.getStringExtra("order_id"));
        assertTrue(detail.getBooleanExtra("details_tag", false));
    }

    @Test
    public void mallMeTabAndWallet() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), My_SocketMall_Activity.class);
        My_SocketMall_Activity a = Robolectric.buildActivity(My_SocketMall_Activity.class, in).setup().get();
        click(a, R.id.mall_me);
        // The me tab loads user 1's profile, whose name is 小融.
        assertTrue(until(10000, () -> texts(a).contains("小融")));
        click(a, R.id.all_orders);
        assertEquals(Mall_OrderDetails_Activity.class.getName(), next(a).getComponent().getClassName());
        click(a, R.id.take_goods_address);
        assertEquals(Take_Goods_AddressActivity.class.getName(), next(a).getComponent().getClassName());
        // The wallet screen is built directly; its recharge button opens the cashier screen.
        My_backPacket_Activity w = Robolectric.buildActivity(My_backPacket_Activity.class).setup().get();
        assertTrue(texts(w).contains("我的钱包"));
        click(w, R.id.recharge_dollar);
        assertEquals(Recharge_Center_Activity.class.getName(), next(w).getComponent().getClassName());
    }

    private static String addresses() throws Exception {
        // The whole address list as JSON text, used for contains() checks on address lines.
        return post("select_receipt", "uid=1").toString();
    }

    private static String defaultAddress() throws Exception {
        // The default address is the one with mid "1"; returns its adr text, or null when none is
        // marked.
        for (JsonElement e : post("select_receipt", "uid=1").getAsJsonArray())
            if (e.getAsJsonObject().get("mid").getAsString().equals("1")) return e.getAsJsonObject().get("adr").getAsString();
        return null;
    }

    @Test
    public void addressesAddDefaultEditDelete() throws Exception {
        Take_Goods_AddressActivity list0 = Robolectric.buildActivity(Take_Goods_AddressActivity.class).setup().get();
        // Waits until the seeded address is listed before opening the add form.
        row(list0.findViewById(R.id.address_details), 0);
        click(list0, R.id.btn_add_address);
        Edit_TakeGoods_MessageActivity e = Robolectric.buildActivity(Edit_TakeGoods_MessageActivity.class, next(list0)).setup().get();
        ((EditText) e.findViewById(R.id.write_name)).setText("阿青");
        click(e, R.id.btn_save_data);
        // Saving with only a name refuses with the incomplete-details toast.
        assertEquals("请补全您的详细信息", toast());
        ((EditText) e.findViewById(R.id.write_phone)).setText("13800000002");
        ((EditText) e.findViewById(R.id.write_address_max)).setText("科技园路2号");
        click(e, R.id.has_areas);
        // The area picker opens as a PopupWindow; its confirm button is found by its text and
        // accepts the preset area shown next.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ArrayList<View> ok = new ArrayList<>();
        pop.getContentView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        assertEquals("广东深圳福田区", text(e, R.id.has_areas));
        click(e, R.id.btn_save_data);
        // After a successful save the form starts the address list again, and that intent builds
        // the next screen.
        assertTrue(until(10000, () -> shadowOf(e).peekNextStartedActivity() != null));
        Take_Goods_AddressActivity a = Robolectric.buildActivity(Take_Goods_AddressActivity.class, next(e)).setup().get();
        ListView list = a.findViewById(R.id.address_details);
        assertTrue(until(10000, () -> texts(row(list, 1)).contains("科技园路2号")));
        // Ticking row 1 makes the new address the default on the server, and ticking row 0 moves
        // it back.
        row(list, 1).findViewById(R.id.check_address).performClick();
        assertTrue(until(10000, () -> "科技园路2号".equals(defaultAddress())));
        row(list, 0).findViewById(R.id.check_address).performClick();
        assertTrue(until(10000, () -> "中关村大街1号".equals(defaultAddress())));
        row(list, 1).findViewById(R.id.edit_s).performClick();
        Edit_TakeGoods_MessageActivity edit = Robolectric.buildActivity(Edit_TakeGoods_MessageActivity.class, next(a)).setup().get();
        assertEquals("13800000002", text(edit, R.id.write_phone));
        ((EditText) edit.findViewById(R.id.write_address_max)).setText("科技园路3号");
        click(edit, R.id.btn_save_data);
        // Saving an edit goes straight to the server, so the check polls the address list rather
        // than a screen.
        assertTrue(until(10000, () -> addresses().contains("科技园路3号")));
        Take_Goods_AddressActivity b = Robolectric.buildActivity(Take_Goods_AddressActivity.class).setup().get();
        // Row 1 is the added address; after deletion no 科技园路 line is left.
        row(b.findViewById(R.id.address_details), 1).findViewById(R.id.delete_s).performClick();
        assertTrue(until(10000, () -> "删除地址成功".equals(toast())));
        assertFalse(addresses().contains("科技园路"));
        // Fifteen extra addresses make the list long enough that scrolling down and back recycles
        // row views.
        for (int i = 0; i < 15; i++) post("add_receipt", "uid=1&name=x&phone=1&province=p&adr=row" + i);
        ListView many = Robolectric.buildActivity(Take_Goods_AddressActivity.class).setup().get().findViewById(R.id.address_details);
        row(many, 0);
        many.scrollListBy(5000);
        settle(300);
        many.scrollListBy(-5000);
        settle(1000);
        // The default is read before the 15 rows are deleted, and asserted after, so a failing
        // assert still leaves the list clean for later tests.
        String kept = defaultAddress();
        for (JsonElement r : post("select_receipt", "uid=1").getAsJsonArray())
            if (r.getAsJsonObject().get("adr").getAsString().startsWith("row")) post("delete_receipt", "uid=1&id=" + r.getAsJsonObject().get("id").getAsString());
        assertEquals("中关村大街1号", kept);
    }

    @Test
    public void rulesCartTotalsCountsAndRedPacketTotal() throws Exception {
        // Three of product 4 (39, stock 3) collapse into one cart line, with product 2 (59) on a
        // second line.
        for (String pid : new String[]{"4", "4", "4", "2"}) post("shop", "uid=1&id=" + pid);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), My_SocketMall_Activity.class).putExtra("car_tag", true);
        My_SocketMall_Activity a = Robolectric.buildActivity(My_SocketMall_Activity.class, in).setup().get();
        ListView list = a.findViewById(R.id.shop_go_list);
        row(list, 1);
        row(list, 0).findViewById(R.id.btnIncrease).performClick();
        assertEquals("当前已达到库存上限", toast());
        click(a, R.id.check_choose);
        assertEquals("176.0", text(a, R.id.all_pay_dollar));
        row(list, 0).findViewById(R.id.cars_check).performClick();
        assertEquals("59.0", text(a, R.id.all_pay_dollar));
        row(list, 0).findViewById(R.id.etAmount).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.change_edit)).setText("2");
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The count changed to 2 on an unticked line does not alter the total.
        assertEquals("59.0", text(a, R.id.all_pay_dollar));
        row(list, 0).findViewById(R.id.cars_check).performClick();
        assertEquals("137.0", text(a, R.id.all_pay_dollar));
        assertTrue(((android.widget.CheckBox) a.findViewById(R.id.check_choose)).isChecked());

        // The checkout screen gets freight "8.00"; it shows it as 8.0.
        Intent bal = new Intent(RuntimeEnvironment.getApplication(), Balance_accountsOrder_Activity.class).putExtra("moneys", "137.0")
                .putStringArrayListExtra("product_li", new ArrayList<>(Arrays.asList("4", "2"))).putExtra("freightAge", "8.00")
                .putExtra("list_ada", (Serializable) new ArrayList<>(Arrays.asList(new Shop_Car_Bean(), new Shop_Car_Bean())));
        Balance_accountsOrder_Activity b = Robolectric.buildActivity(Balance_accountsOrder_Activity.class, bal).setup().get();
        assertEquals("8.0", text(b, R.id.post_age));
        click(b, R.id.pay_deduction);
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_preferential_small).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.close_log).performClick();
        // The small packet of 20: 137 + 8 − 20 = 125.0.
        assertEquals("125.0", text(b, R.id.new_balance_all_dollar));
        Balance_accountsOrder_Activity b2 = Robolectric.buildActivity(Balance_accountsOrder_Activity.class, bal).setup().get();
        click(b2, R.id.pay_deduction);
        ShadowDialog.getLatestDialog().findViewById(R.id.close_log).performClick();
        // A fresh screen closed without a choice applies no packet: 137 + 8 = 145.0.
        assertEquals("145.0", text(b2, R.id.new_balance_all_dollar));
        click(b, R.id.pay_deduction);
        // Choosing no packet on the first screen removes the 20, giving 145.0 and an offset of
        // -¥0.
        ShadowDialog.getLatestDialog().findViewById(R.id.not_preferential).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.close_log).performClick();
        assertEquals("145.0", text(b, R.id.new_balance_all_dollar));
        assertEquals("-¥0", text(b, R.id.Prepayment_offset));
    }
}
