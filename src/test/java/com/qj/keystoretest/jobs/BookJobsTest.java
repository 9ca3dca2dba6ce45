/*
 * Robolectric tests drive the app's book screens against an in-process test server reached through
 * server(), using the AppTestSupport helpers. Each test builds activities, waits with until() for
 * replies to fill views, then clicks and checks started intents, dialogs, toasts, the media player
 * and the server's own maps. setUp registers the five book audio sources with the shadow media
 * player so that it can prepare them. Login is preference state ("State" and "use_id"), so a login
 * written mid-test changes every screen built after it. Reflection exposes the server's private
 * order and user maps, so a payment can be checked and then marked as done.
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
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.qj.keystoretest.All_ListeningLessons_Activity;
import com.qj.keystoretest.FreeLesson_detailsActivity;
import com.qj.keystoretest.Hotsearch_Activity;
import com.qj.keystoretest.ListingSource_DetailsActivity;
import com.qj.keystoretest.MainActivity;
import com.qj.keystoretest.Playing_Books_Activity;
import com.qj.keystoretest.R;
import com.qj.keystoretest.Sqlite_db.DB_Helper;
import com.qj.keystoretest.server.StandInServer;
import com.qj.keystoretest.services.Me_Services;
import com.qj.keystoretest.utils.ACache;
import com.qj.keystoretest.utils.SharePrenfencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.Map;

/** Issue 14: the book library, book detail and buying, the book player with its sleep timer, and search. */
@RunWith(RobolectricTestRunner.class)
public class BookJobsTest {
    /**
     * The Robolectric application; preference writes, started-activity lookups and broadcasts all
     * go through this one object.
     */
    private Application app;

    @Before
    public void setUp() {
        // The server is fetched before any activity is built and its result is not kept; later
        // helpers call server() again to reach it.
        server();
        app = RuntimeEnvironment.getApplication();
        for (int b = 1; b <= 5; b++) {
            // Each book b1 to b5 gets MediaInfo(600000, 10): a 600000 ms duration, which the
            // player later shows as "10:00", and a 10 ms preparation delay. The shadow player only
            // plays sources registered this way.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://203.0.113.10/Public/book/b" + b + ".mp3"),
                    new ShadowMediaPlayer.MediaInfo(600000, 10));
        }
    }

    /** A job ends once the replies to the requests it started have reached their screens. */
    @After
    public void waitForReplies() {
        replies();
    }

    private void login(String uid) {
        // Writing both keys marks the session as logged in for that user id; later writing "State"
        // as false logs out but leaves "use_id" in place.
        SharePrenfencesUtil.put(app, "State", true);
        SharePrenfencesUtil.put(app, "use_id", uid);
    }

    /** The stand-in's state, read (and, for a payment, set) by the tests alone. */
    @SuppressWarnings("unchecked")
    private static Map<String, JsonObject> state(String name) throws Exception {
        // Reads a private field of the server class by name, such as "orders" or "users". The map
        // returned is the field's own object, so changes to its JsonObjects alter what the server
        // answers next.
        Field f = StandInServer.class.getDeclaredField(name);
        f.setAccessible(true);
        return (Map<String, JsonObject>) f.get(server());
    }

    private Intent next() {
        // Pops the next recorded activity intent and returns null when none is left, so each call
        // must match one click that started an activity.
        return shadowOf(app).getNextStartedActivity();
    }

    private static boolean shown(Activity a, int id) {
        // Counts only View.VISIBLE; INVISIBLE and GONE both give false.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private ListingSource_DetailsActivity detail(String bookId) {
        Intent in = new Intent(app, ListingSource_DetailsActivity.class).putExtra("book_id", bookId);
        // Opens the detail screen for one book id through the full create-to-visible cycle.
        ListingSource_DetailsActivity a = Robolectric.buildActivity(ListingSource_DetailsActivity.class, in).setup().get();
        // Waits up to 20 s for one of the two outcomes of the detail request: a visible play
        // button, or a non-empty price. Callers then test which of the two appeared.
        assertTrue(until(20000, () -> shown(a, R.id.start_play_listing) || ((TextView) a.findViewById(R.id.detail_moneys)).length() > 0));
        return a;
    }

    @Test
    public void library_tabsCategoriesCacheAndRows() {
        All_ListeningLessons_Activity a = Robolectric.buildActivity(All_ListeningLessons_Activity.class).setup().get();
        TabLayout tabs = (TabLayout) a.findViewById(R.id.listener_book_tab);
        ListView list = (ListView) a.findViewById(R.id.assortment_lis);
        // The first tab's request fills five rows; seven tabs must exist before tabs 3 and 5 can
        // be read.
        assertTrue(until(20000, () -> tabs.getTabCount() == 7 && list.getAdapter() != null));
        assertEquals("试听书籍", tabs.getTabAt(3).getText().toString());
        assertEquals("商业", tabs.getTabAt(5).getText().toString());
        assertEquals(5, list.getAdapter().getCount());
        // Selecting tab index 5 asks for that category, and the same list drops to two rows.
        tabs.getTabAt(5).select();
        assertTrue(until(20000, () -> list.getAdapter().getCount() == 2));
        tabs.getTabAt(1).select();
        assertTrue(until(20000, () -> texts(list).contains("平凡的世界") && list.getAdapter().getCount() == 2));
        assertTrue(texts(list).contains("免费"));
        // Row position 1 of the category shown here opens the detail screen for book "3".
        list.performItemClick(null, 1, 0);
        assertEquals("3", next().getStringExtra("book_id"));
        // only the first tab is cached; a new visit shows it before the server answers
        assertEquals(5, ACache.get(a).getAsJSONArray("listener_kinds").length());
        All_ListeningLessons_Activity again = Robolectric.buildActivity(All_ListeningLessons_Activity.class).setup().get();
        // There is no until() here, so the five rows must already be in place when setup()
        // returns, which means they come from the cache.
        assertEquals(5, ((ListView) again.findViewById(R.id.assortment_lis)).getAdapter().getCount());
    }

    @Test
    public void detail_freePlaysPaidAsksLoginOrBuysAndShares() throws Exception {
        ListingSource_DetailsActivity free = detail("1");
        assertTrue(texts(free).contains("高效能人士的习惯") && texts(free).contains("音频时长: 32分钟"));
        // A free book hides the buy button.
        assertFalse(shown(free, R.id.single_buy_book));
        free.findViewById(R.id.start_play_listing).performClick();
        Intent play = next();
        assertEquals(Playing_Books_Activity.class.getName(), play.getComponent().getClassName());
        // The play intent carries the audio source and the book id that the player uses.
        assertEquals("http://203.0.113.10/Public/book/b1.mp3", play.getStringExtra("file"));
        assertEquals("1", play.getStringExtra("book_ids"));
        free.findViewById(R.id.share_default_image).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // "miss" closes the share dialog; the same dialog object is then checked as no longer
        // showing.
        ShadowDialog.getLatestDialog().findViewById(R.id.miss).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ListingSource_DetailsActivity paid = detail("5");
        assertTrue(texts(paid).contains("¥ 12") && texts(paid).contains("分享赚￥3"));
        // Logged out, buying a paid book sends the user to MainActivity with "tag" true instead of
        // opening a payment dialog.
        paid.findViewById(R.id.single_buy_book).performClick();
        Intent toLogin = next();
        assertEquals(MainActivity.class.getName(), toLogin.getComponent().getClassName());
        assertTrue(toLogin.getBooleanExtra("tag", false));
        paid.findViewById(R.id.books_sharing).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("成功邀请一位好友，可赚3元"));

        login("2");
        ListingSource_DetailsActivity buy = detail("5");
        // Once logged in as user "2", the VIP buy option appears beside the single purchase.
        assertTrue(shown(buy, R.id.vip_buy_books));
        buy.findViewById(R.id.single_buy_book).performClick();
        // The pay method is picked before confirming; sure_pay then sends the order request.
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_box).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_pay).performClick();
        // Alipay answers unpaid here; the app shows its message for that answer
        assertTrue(until(180000, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).matches("(重复请求|网络异常|支付失败|支付取消)\\s*")));
        JsonObject order = null;
        // Keeps the last order whose uid is "2" and whose bid is "5". An order without "bid"
        // compares against "" and never matches.
        for (JsonObject o : state("orders").values()) {
            if ("2".equals(o.get("uid").getAsString()) && "5".equals(o.has("bid") ? o.get("bid").getAsString() : "")) {
                order = o;
            }
        }
        // The order remains in state "1" after the unpaid answer, and the buy button stays
        // visible.
        assertEquals("1", order.get("state").getAsString());
        assertTrue(shown(buy, R.id.single_buy_book));
        // VIP through WeChat: the order is made, WeChat is not installed here, nothing is paid
        int orders = state("orders").size();
        buy.findViewById(R.id.vip_buy_books).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("¥198"));
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_pay).performClick();
        assertTrue(until(20000, () -> state("orders").size() == orders + 1));
        // User "2" keeps lever "1" because nothing was paid.
        assertEquals("1", state("users").get("2").get("lever").getAsString());
        // the payment set paid by the test: the buyer now just plays
        order.addProperty("state", "2");
        state("users").get("2").getAsJsonArray("books").add("5");
        ListingSource_DetailsActivity bought = detail("5");
        assertTrue(shown(bought, R.id.start_play_listing) && !shown(bought, R.id.single_buy_book));
    }

    @Test
    public void player_playsPausesSeeksSleepTimerAndMiniPlayer() {
        login("1");
        // MainActivity is built first so that its mini-player is running when the book starts.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent in = new Intent(app, Playing_Books_Activity.class).putExtra("file", "http://203.0.113.10/Public/book/b2.mp3")
                .putExtra("title", "从零到一").putExtra("content", "创业与创新的思考").putExtra("photo_path", "Public/book/b2_ban.png")
                .putExtra("pid", "1").putExtra("book_ids", "2");
        ActivityController<Playing_Books_Activity> c = Robolectric.buildActivity(Playing_Books_Activity.class, in);
        // The service is created by hand, and its binder is registered for the Me_Services
        // component, so the activity's bindService connects to this very instance.
        Me_Services service = Robolectric.buildService(Me_Services.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, Me_Services.class), service.onBind(null));
        c.create();
        // Only create() has run at this point. Robolectric records startService calls without
        // running them, so the recorded intent is passed to onStartCommand by hand before start
        // and resume.
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
        Playing_Books_Activity a = c.start().resume().visible().get();
        MediaPlayer mp = service.getmMediaPlayer();
        TextView end = (TextView) a.findViewById(R.id.ending_time);
        // "10:00" follows from the 600000 ms duration registered in setUp.
        assertTrue(until(20000, () -> mp.isPlaying() && end.getText().toString().equals("10:00")));
        // Playing is reported to the server: user "1" must gain a "bo" array that contains book
        // "2".
        assertTrue(until(20000, () -> state("users").get("1").has("bo") && state("users").get("1").getAsJsonArray("bo").contains(new JsonPrimitive("2"))));
        // the main screen's mini-player shows the book and pauses it
        assertTrue(shown(main, R.id.activity_Show));
        assertEquals("从零到一", ((TextView) main.findViewById(R.id.smallDialog_title)).getText().toString());
        // The mini-player's image pauses the same MediaPlayer; the play button on the player
        // screen resumes it.
        main.findViewById(R.id.smallDialog_image).performClick();
        assertFalse(mp.isPlaying());
        a.findViewById(R.id.playing).performClick();
        assertTrue(mp.isPlaying());
        // seeking near the end, the track repeats by default
        SeekBar seek = (SeekBar) a.findViewById(R.id.controller_book_seek);
        // Sets progress to 599/600 of the bar. With a max of 600000 that is 599000 ms, one second
        // before the end.
        seek.setProgress(seek.getMax() * 599 / 600);
        // setProgress alone does not fire the stop-tracking callback, so the callback is called
        // directly to make the seek happen.
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        assertTrue(until(5000, () -> mp.getCurrentPosition() >= 598000));
        // A position back under 60000 ms while still playing shows that the track started over.
        assertTrue(until(20000, () -> mp.isPlaying() && mp.getCurrentPosition() < 60000));
        // sleep timer: 30 and 90 minutes count down, cancel stops; "stop after this track"
        a.findViewById(R.id.playing_clock).performClick();
        android.app.Dialog timer = ShadowDialog.getLatestDialog();
        timer.findViewById(R.id.thirty_times).performClick();
        TextView left = (TextView) a.findViewById(R.id.timing_start);
        // "29:5" appears within the first ten seconds of a 30-minute countdown.
        assertTrue(until(10000, () -> left.getText().toString().startsWith("29:5")));
        a.findViewById(R.id.playing_clock).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ninty_times).performClick();
        // Choosing ninety minutes replaces the running 30-minute count.
        assertTrue(until(10000, () -> left.getText().toString().startsWith("89:5")));
        a.findViewById(R.id.playing_clock).performClick();
        timer = ShadowDialog.getLatestDialog();
        timer.findViewById(R.id.closing_timer).performClick();
        // closing_timer clears the label at once, with no wait.
        assertEquals("", left.getText().toString());
        timer.findViewById(R.id.current_close).performClick();
        assertEquals("播放完当前音频关闭", ((TextView) timer.findViewById(R.id.current_source)).getText().toString());
        timer.findViewById(R.id.dismiss_dialog).performClick();
        settle(1500);
        // After 1.5 s the label is still empty, so the "stop after this track" mode starts no
        // countdown.
        assertEquals("", left.getText().toString());
        seek.setProgress(seek.getMax() * 599 / 600);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        // In that mode the end of the track stops playback instead of repeating it, and the settle
        // below confirms that it stays stopped.
        assertTrue(until(20000, () -> !mp.isPlaying()));
        settle(1500);
        assertFalse(mp.isPlaying());
        // the countdown's end pauses the book (shortened to 2 seconds)
        a.findViewById(R.id.playing).performClick();
        assertTrue(mp.isPlaying());
        a.findViewById(R.id.playing_clock).performClick();
        // Calls the service's timer with 2 in place of a menu choice and passes the shown dialog.
        // The cast requires that dialog to be an AppCompat AlertDialog.
        service.timer_tasking(a, 2, (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog());
        assertTrue(until(10000, () -> !mp.isPlaying()));
        // The activity is torn down through its controller; the service was built outside it, so
        // it is destroyed by hand.
        c.pause().stop().destroy();
        service.onDestroy();
    }

    private static void type(Activity a, String text) {
        ((EditText) a.findViewById(R.id.home_search_hobby)).setText(text);
        // tex_quxiao submits the typed query.
        a.findViewById(R.id.tex_quxiao).performClick();
    }

    private static void hear(Activity a, String heard) {
        // The recognised text exists as a system property only for the voice click and the 500 ms
        // settle; finally clears it so later searches don't see it.
        System.setProperty("iflytek.heard", heard);
        try {
            a.findViewById(R.id.ima_voice).performClick();
            settle(500);
        } finally {
            System.clearProperty("iflytek.heard");
        }
    }

    @Test
    public void search_typedNothingFoundRowsHistoryAndVoice() {
        Hotsearch_Activity a = Robolectric.buildActivity(Hotsearch_Activity.class).setup().get();
        EditText box = (EditText) a.findViewById(R.id.home_search_hobby);
        ListView lessons = (ListView) a.findViewById(R.id.search_Lessons), books = (ListView) a.findViewById(R.id.search_books),
                history = (ListView) a.findViewById(R.id.search_history);
        hear(a, "");
        // An empty recognised text gives the empty-input toast instead of a search.
        assertEquals("内容为空，请输入", ShadowToast.getTextOfLatestToast().trim());
        type(a, "营");
        // Query "营" matches two lessons; row 1 opens lesson "3".
        assertTrue(until(20000, () -> lessons.getAdapter().getCount() == 2));
        lessons.performItemClick(null, 1, 0);
        Intent lesson = next();
        assertEquals(FreeLesson_detailsActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("3", lesson.getStringExtra("import_id"));
        type(a, "世界");
        // "世界" matches one book and no lessons.
        assertTrue(until(20000, () -> books.getAdapter().getCount() == 1 && lessons.getAdapter().getCount() == 0));
        books.performItemClick(null, 0, 0);
        assertEquals("3", next().getStringExtra("book_id"));
        type(a, "量子");
        assertTrue(until(20000, () -> shown(a, R.id.None_hasSearch) && books.getAdapter().getCount() == 0));
        // The no-result view shows the not-found message that names the query.
        assertTrue(texts(a).contains("没找到与量子相关的结果"));
        // history: delete one, tap one, clear all
        box.setText("");
        assertTrue(shown(a, R.id.search_history));
        // Three searches so far give three history rows.
        assertEquals(3, history.getAdapter().getCount());
        // getView builds row 0 fresh and clicks its delete control. The stored history is then
        // only 世界 and 量子, so row 0 was 营.
        history.getAdapter().getView(0, null, history).findViewById(R.id.search_error).performClick();
        assertEquals("[世界, 量子]", DB_Helper.getInstance(a).getAllFrom().toString());
        // Tapping a history row fills the box and searches again.
        history.performItemClick(null, 0, 0);
        assertTrue(until(20000, () -> books.getAdapter().getCount() == 1));
        assertEquals("世界", box.getText().toString());
        box.setText("");
        a.findViewById(R.id.clear).performClick();
        // clear empties the database and hides the history list.
        assertEquals(0, DB_Helper.getInstance(a).getAllFrom().size());
        assertFalse(shown(a, R.id.search_history));
        // voice search through the recognizer
        hear(a, "从零");
        assertTrue(until(20000, () -> texts(books).contains("从零到一")));
        assertEquals("从零", box.getText().toString());
        // The voice query is also saved to history; it is the only entry because history was
        // cleared before.
        assertEquals("[从零]", DB_Helper.getInstance(a).getAllFrom().toString());
    }

    @Test
    public void rules_historyKeepsThreeAndPaidFreeBoughtDecision() {
        Hotsearch_Activity s = Robolectric.buildActivity(Hotsearch_Activity.class).setup().get();
        EditText box = (EditText) s.findViewById(R.id.home_search_hobby);
        // Empties history so that only this test's four searches count.
        DB_Helper.getInstance(s).deleteAll(0);
        for (String k : new String[]{"甲", "乙", "丙", "丁"}) {
            box.setText(k);
            s.findViewById(R.id.tex_quxiao).performClick();
            // Each wait requires the not-found message naming that key, so every search finishes
            // before the next one is typed.
            assertTrue(until(20000, () -> texts(s).contains("没找到与" + k)));
        }
        // Four searches leave three entries: 甲, the first one, is dropped, and the rest come back
        // in the order the database returns them.
        assertEquals("[丁, 乙, 丙]", DB_Helper.getInstance(s).getAllFrom().toString());
        // free plays for all; paid: logged out or plain member buys, VIP plays (bought: see the detail job)
        String[][] cases = {{"", "3", "play"}, {"", "4", "buy"}, {"2", "4", "buy"}, {"1", "5", "play"}, {"2", "1", "play"}};
        for (String[] c : cases) {
            if (c[0].isEmpty()) {
                SharePrenfencesUtil.put(app, "State", false);
            } else {
                login(c[0]);
            }
            ListingSource_DetailsActivity d = detail(c[1]);
            // The failure message reads "user/book", for example "/3" for the logged-out free
            // case.
            assertEquals(c[0] + "/" + c[1], c[2].equals("play"), shown(d, R.id.start_play_listing) && !shown(d, R.id.single_buy_book));
        }
    }

    @Test
    public void library_failedLoadClosesTheDialogAndSaysWhy() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // a dialog left spinning would keep the looper busy
        for (boolean dropped : new boolean[]{true, false}) {
            // The first argument picks a dropped connection or a refusal for the two named
            // requests; the activity makes both of them, hence the two toasts expected below.
            server().fail(dropped, "book_lei", "all_book");
            ShadowToast.reset();
            Robolectric.buildActivity(All_ListeningLessons_Activity.class).setup();
            assertTrue(until(20000, () -> !ShadowDialog.getLatestDialog().isShowing() && ShadowToast.shownToastCount() == 2));
            // A dropped request must give the network-check message and a refusal must give the
            // "拒绝: " prefix; the assertion message is the toast itself.
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith(dropped ? "请检查您的网络连接" : "拒绝: "));
        }
        server().fail(true);
    }
}
