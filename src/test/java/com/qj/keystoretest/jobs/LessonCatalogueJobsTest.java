/*
 * Robolectric tests for the home tab, the lesson catalogues, the study record and the purchase
 * history, run against the in-process server from server(). Small helpers open an activity, click
 * adapter rows, check for a given row count and collect the next started intent of a given class.
 * record posts study events straight to the server over HTTP so that later list requests include
 * them, and network flips the shadow connectivity state and broadcasts the change. Login is
 * preference state; several tests deliver onNewIntent to a running MainActivity after logging in.
 * The lesson catalogue's ACache file is deleted or rewritten to test its two-day cache.
 */
package com.qj.keystoretest.jobs;

import static com.qj.keystoretest.AppTestSupport.replies;
import static com.qj.keystoretest.AppTestSupport.server;
import static com.qj.keystoretest.AppTestSupport.texts;
import static com.qj.keystoretest.AppTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.oragee.banners.BannerView;
import com.qj.keystoretest.All_LessonsActivity;
import com.qj.keystoretest.FreeLesson_detailsActivity;
import com.qj.keystoretest.FreeLessons_Activity;
import com.qj.keystoretest.Has_Buys_Lessons_Activity;
import com.qj.keystoretest.HotSell_Activity;
import com.qj.keystoretest.Hotsearch_Activity;
import com.qj.keystoretest.ListingSource_DetailsActivity;
import com.qj.keystoretest.MainActivity;
import com.qj.keystoretest.MediaVideo_StudyActivity;
import com.qj.keystoretest.MediaVoice_StudyActivity;
import com.qj.keystoretest.NinetyLessons_Activity;
import com.qj.keystoretest.R;
import com.qj.keystoretest.ShiTi_Bean.AllLessons_Details;
import com.qj.keystoretest.call_back.Share_utils;
import com.qj.keystoretest.fragment_module.Me_NoneLoggingFragment;
import com.qj.keystoretest.utils.ACache;
import com.qj.keystoretest.utils.SharePrenfencesUtil;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Issue 12: the home tab, the lesson catalogues, the study record and the purchase history. */
@RunWith(RobolectricTestRunner.class)
public class LessonCatalogueJobsTest {
    /**
     * The Robolectric application, shared by the login, started-intent and network helpers.
     */
    private Application app;

    @Before
    public void setUp() {
        // Called for the server before any activity is built; the result is not kept.
        server();
        app = RuntimeEnvironment.getApplication();
    }

    /** A job ends once the replies to the requests it started have reached their screens. */
    @After
    public void waitForReplies() {
        replies();
    }

    private void login(String uid) {
        // Both keys together mark the session as logged in as that user; there is no logout helper
        // in this class.
        SharePrenfencesUtil.put(app, "State", true);
        SharePrenfencesUtil.put(app, "use_id", uid);
    }

    private <T extends Activity> T open(Class<T> c) {
        // setup() takes the activity through create, start, resume and visible before it is
        // returned.
        return Robolectric.buildActivity(c).setup().get();
    }

    private static void click(AdapterView<?> v, int position) {
        // The row position is passed as the id as well.
        v.performItemClick(null, position, position);
    }

    private static AdapterView<?> list(Activity a, int id) {
        return (AdapterView<?>) a.findViewById(id);
    }

    private static boolean filled(Activity a, int id, int count) {
        // A list with no adapter yet counts as not filled, so until() keeps waiting instead of
        // throwing.
        return list(a, id).getAdapter() != null && list(a, id).getAdapter().getCount() == count;
    }

    /** The next activity the app starts, waiting for it while the requests run. */
    private Intent started(Class<?> c) {
        // One-slot array so the lambda can hand back the last intent it popped.
        Intent[] in = new Intent[1];
        assertTrue(c.getSimpleName(), until(15000, () -> {
            // Each poll consumes one intent. Intents of other classes started before the wanted
            // one are dropped, and the wait fails with the class's simple name if it never comes.
            in[0] = shadowOf(app).getNextStartedActivity();
            return in[0] != null && in[0].getComponent() != null && in[0].getComponent().getClassName().equals(c.getName());
        }));
        return in[0];
    }

    /** A pull-to-refresh as the finger would start it. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // The private listener field of SwipeRefreshLayout is read so that onRefresh runs exactly
        // as a finger pull would. setRefreshing(true) alone does not call the listener.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
    }

    /** What the players send to the stand-in while a user studies (a section opened, a book played). */
    private static void record(String name, String params) throws Exception {
        // Opens the named API method on the server and posts params such as "uid=1&bid=2" as UTF-8
        // form data, synchronously on the test thread.
        HttpURLConnection c = (HttpURLConnection) new URL("http://203.0.113.10/Api/index/" + name).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(params.getBytes("UTF-8"));
        }
        // Reading the response code completes the request; anything but 200 fails the test.
        assertEquals(200, c.getResponseCode());
    }

    private void network(boolean on) {
        NetworkInfo info = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Changes the state of the active NetworkInfo itself, so any later connectivity query
        // returns the new state.
        shadowOf(info).setConnectionStatus(on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        // The manifest-declared receiver gets the same action the system sends.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The condition never holds, so the call only waits out its 300 ms and its result is
        // ignored. The broadcast reaches the screen during that wait.
        until(300, () -> false);
    }

    @Test
    public void homeTab_bannerGridBooksLessonsCoursesSearchRefreshAndNetworkBar() throws Exception {
        MainActivity main = open(MainActivity.class);
        // Four lists must fill: four courses, four books of the day, three rows in lising_table
        // and three hot books.
        assertTrue(until(15000, () -> filled(main, R.id.lis_videoing, 4) && filled(main, R.id.lis_book_day, 4)
                && filled(main, R.id.lising_table, 3) && filled(main, R.id.gird_hot_books, 3)));
        // The BannerView's first child is its ViewPager, with three pages.
        ViewPager banner = (ViewPager) ((BannerView) main.findViewById(R.id.carousel_image_views)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        String shown = texts(main);
        assertTrue(shown, shown.contains("听书") && shown.contains("商城") && shown.contains("短视频导演") && shown.contains("¥99"));
        click(list(main, R.id.girding), 1);
        started(All_LessonsActivity.class);
        click(list(main, R.id.girding), 2);
        // Grid item 2 leads to a module that only shows the not-open toast.
        assertEquals("本模块暂未开放,敬请期待！", ShadowToast.getTextOfLatestToast());
        click(list(main, R.id.gird_hot_books), 2);
        // Hot-book row 2 opens book "5".
        assertEquals("5", started(ListingSource_DetailsActivity.class).getStringExtra("book_id"));
        click(list(main, R.id.lis_book_day), 1);
        started(ListingSource_DetailsActivity.class);
        click(list(main, R.id.lising_table), 2);
        Intent detail = started(FreeLesson_detailsActivity.class);
        // Row 2 of lising_table opens lesson "2", tagged "choose_lesson".
        assertEquals("2", detail.getStringExtra("import_id"));
        assertEquals("choose_lesson", detail.getStringExtra("tag"));
        // the second course is a video one; logged out only its first section is open, and it is the one played
        click(list(main, R.id.lis_videoing), 1);
        Intent video = started(MediaVideo_StudyActivity.class);
        assertEquals("http://203.0.113.10/Public/video/201.mp4", video.getStringExtra("source"));
        assertEquals("2", video.getStringExtra("lesson_id"));
        // The section index is stored under the lesson id followed by "play_current"; 0 means the
        // first section, and the -1 default would show that nothing was stored.
        assertEquals(0, SharePrenfencesUtil.get(app, "2play_current", -1));
        main.findViewById(R.id.home_search_ibs).performClick();
        started(Hotsearch_Activity.class);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) main.findViewById(R.id.main_toprefeshing);
        // each reply of the refresh sets a new adapter: the courses, the books of the day, the hot books and the banner
        Object[] shownBefore = {list(main, R.id.lis_videoing).getAdapter(), list(main, R.id.lis_book_day).getAdapter(),
                list(main, R.id.gird_hot_books).getAdapter(), banner.getAdapter()};
        // The layout is first put into its refreshing state; the wait below then also requires
        // that state to end.
        refresh.setRefreshing(true);
        pull(refresh);
        assertTrue(until(15000, () -> !refresh.isRefreshing() && filled(main, R.id.lis_videoing, 4)
                && list(main, R.id.lis_videoing).getAdapter() != shownBefore[0] && list(main, R.id.lis_book_day).getAdapter() != shownBefore[1]
                && list(main, R.id.gird_hot_books).getAdapter() != shownBefore[2] && banner.getAdapter() != shownBefore[3]));
        // the system's connectivity broadcast reaches the receiver the manifest declares
        View bar = main.findViewById(R.id.internet_connect);
        network(false);
        // A lost connection shows the bar at once; tapping it opens the wireless settings action.
        assertEquals(View.VISIBLE, bar.getVisibility());
        bar.performClick();
        assertEquals("android.settings.WIRELESS_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
        network(true);
        // Getting the connection back hides the bar entirely (GONE).
        assertEquals(View.GONE, bar.getVisibility());
    }

    /** The section states of 品牌营销实战 as the home tab's course row opens it in the player. */
    private String courseRowStates(MainActivity m) {
        // Row 2 of the course list opens the audio player for this course.
        assertTrue(until(15000, () -> filled(m, R.id.lis_videoing, 4)));
        click(list(m, R.id.lis_videoing), 2);
        assertEquals("http://203.0.113.10/Public/audio/301.mp3", started(MediaVoice_StudyActivity.class).getStringExtra("source"));
        List<String> states = new ArrayList<>();
        // the player's hand-shake: it asks for the catalogue the row was opened with
        Share_utils.getInstance().setDataList_callback((jie, all) -> {
            for (AllLessons_Details d : all) for (AllLessons_Details.JieBean j : d.getJie()) states.add(j.getState());
        });
        // The broadcast asks the running screen to send its catalogue to that callback.
        app.sendBroadcast(new Intent("choose_voiceresult.action"));
        assertTrue(until(3000, () -> !states.isEmpty()));
        return states.toString();
    }

    /** A course row opened logged in: members (lever other than "1") get every section, others what the server opens. */
    @Test
    public void courseRow_membersUnlockEverySection() {
        // User "1" must get every section open and user "2" only the first, as the expected
        // strings below show.
        for (String uid : new String[]{"1", "2"}) {
            login(uid);
            ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
            assertEquals(uid.equals("1") ? "[1, 1, 1, 1]" : "[1, 0, 0, 0]", courseRowStates(c.get()));
            // Each activity is destroyed before the next user's one is built, so only one
            // MainActivity is running when the broadcast goes out.
            c.destroy();
        }
    }

    /** A member who logs in while MainActivity runs (the login screen's jump arrives at onNewIntent) gets the row unlocked. */
    @Test
    public void courseRow_followsALoginInTheSameRun() {
        // Built while logged out; the login happens only after setup.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        login("1");
        // The login reaches the running activity only through onNewIntent, and the row must then
        // open every section.
        c.newIntent(new Intent(app, MainActivity.class));
        assertEquals("[1, 1, 1, 1]", courseRowStates(c.get()));
    }

    @Test
    public void allLessons_eightTabsShowTheirCategoryAndRowsOpenDetail() {
        // Deleting the cache file under cacheDir/ACache makes the catalogue come from the server,
        // not from an earlier test's cache.
        new java.io.File(app.getCacheDir(), "ACache/Lessons_kinds").delete();
        All_LessonsActivity a = open(All_LessonsActivity.class);
        assertTrue(until(15000, () -> filled(a, R.id.cus_lisview, 4)));
        String shown = texts(a);
        assertTrue(shown, shown.contains("全部课程") && shown.contains("新媒体") && shown.contains("职场") && shown.contains("品牌营销实战"));
        TextView write = (TextView) a.findViewById(R.id.write);
        write.performClick();
        // The "write" tab shows two rows.
        assertTrue(until(15000, () -> filled(a, R.id.cus_lisview, 2)));
        // The chosen tab turns white and the "media_operation" tab turns black.
        assertEquals(Color.WHITE, write.getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) a.findViewById(R.id.media_operation)).getCurrentTextColor());
        assertTrue(texts(a).contains("职场写作课"));
        click(list(a, R.id.cus_lisview), 1);
        Intent in = started(FreeLesson_detailsActivity.class);
        // Row 1 of this tab opens lesson "4", tagged "all_lessons".
        assertEquals("4", in.getStringExtra("import_id"));
        assertEquals("all_lessons", in.getStringExtra("tag"));
        a.findViewById(R.id.add_title).performClick();
        // The add_title tab has no lessons, so the list drops to zero rows.
        assertTrue(until(15000, () -> filled(a, R.id.cus_lisview, 0)));
    }

    @Test
    public void freeAndHotSellingLessons_listRefreshAndOpen() throws Exception {
        FreeLessons_Activity free = open(FreeLessons_Activity.class);
        assertTrue(until(15000, () -> filled(free, R.id.freeLesson_list, 2)));
        assertTrue(texts(free).contains("免费课程"));
        // The pull must replace this adapter with one of two rows, so an unchanged list cannot
        // pass.
        Object shownBefore = list(free, R.id.freeLesson_list).getAdapter();
        pull((SwipeRefreshLayout) free.findViewById(R.id.refresh));
        assertTrue(until(15000, () -> list(free, R.id.freeLesson_list).getAdapter() != shownBefore && filled(free, R.id.freeLesson_list, 2)));
        click(list(free, R.id.freeLesson_list), 1);
        Intent video = started(MediaVideo_StudyActivity.class);
        // Free row 1 is a video lesson and opens the video player directly.
        assertEquals("http://203.0.113.10/Public/video/401.mp4", video.getStringExtra("source"));
        HotSell_Activity hot = open(HotSell_Activity.class);
        assertTrue(until(15000, () -> filled(hot, R.id.hotLesson_list, 2)));
        assertTrue(texts(hot).contains("热门畅销"));
        click(list(hot, R.id.hotLesson_list), 1);
        Intent in = started(FreeLesson_detailsActivity.class);
        assertEquals("2", in.getStringExtra("import_id"));
        // A hot-selling row passes its price on to the detail screen.
        assertEquals("99", in.getStringExtra("import_price"));
    }

    @Test
    public void studyTab_offersLoginThenListsMyBooksAndLessons() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity m = c.get();
        m.findViewById(R.id.study).performClick();
        // The condition never holds, so this call only waits out its 500 ms for the study tab to
        // draw.
        until(500, () -> false);
        assertTrue(texts(m).contains("您还没有登录"));
        // The login prompt switches to Me_NoneLoggingFragment; the loop ORs over every fragment so
        // that any visible one counts.
        m.findViewById(R.id.btn_chooseL).performClick();
        until(500, () -> false);
        boolean me = false;
        for (android.support.v4.app.Fragment f : m.getSupportFragmentManager().getFragments()) me |= f.isVisible() && f instanceof Me_NoneLoggingFragment;
        assertTrue(me);
        // These study events are posted before the login, so the first list load must already
        // contain them.
        record("bo", "uid=1&bid=2");
        record("course_xq", "uid=1&cid=301");
        login("1");
        // the same running MainActivity (singleTask): the login screen's jump back arrives at onNewIntent
        c.newIntent(new Intent(app, MainActivity.class));
        m.findViewById(R.id.study).performClick();
        // Both lists only need an adapter here; their contents are checked below.
        assertTrue(until(15000, () -> list(m, R.id.buy_book_list).getAdapter() != null && list(m, R.id.buy_lesson_list).getAdapter() != null));
        String shown = texts(m);
        assertTrue(shown, shown.contains("从零到一") && shown.contains("品牌营销实战") && !shown.contains("您还没有登录"));
        click(list(m, R.id.buy_book_list), 0);
        // Book row 0 opens book "2", and lesson row 0 opens lesson "3" tagged "HasBuyLesson".
        assertEquals("2", started(ListingSource_DetailsActivity.class).getStringExtra("book_id"));
        click(list(m, R.id.buy_lesson_list), 0);
        Intent detail = started(FreeLesson_detailsActivity.class);
        assertEquals("3", detail.getStringExtra("import_id"));
        assertEquals("HasBuyLesson", detail.getStringExtra("tag"));
        // what is studied after the lists show reaches them by the pull alone
        record("bo", "uid=1&bid=4");
        record("course_xq", "uid=1&cid=101");
        // The two new events are posted after the lists are shown, so only this pull can bring
        // them in.
        pull((SwipeRefreshLayout) m.findViewById(R.id.refresh_record));
        assertTrue(until(15000, () -> texts(list(m, R.id.buy_book_list)).contains("影响力")
                && texts(list(m, R.id.buy_lesson_list)).contains("新媒体运营入门")));
    }

    @Test
    public void purchases_listBoughtLessonsAndBooksOrTheEmptyState() {
        login("1");
        Has_Buys_Lessons_Activity a = open(Has_Buys_Lessons_Activity.class);
        // User "1" has one bought lesson and one bought book.
        assertTrue(until(15000, () -> filled(a, R.id.buying_lessons, 1) && filled(a, R.id.buying_books, 1)));
        String shown = texts(a);
        assertTrue(shown, shown.contains("购买记录") && shown.contains("品牌营销实战") && shown.contains("影响力"));
        click(list(a, R.id.buying_books), 0);
        assertEquals("4", started(ListingSource_DetailsActivity.class).getStringExtra("book_id"));
        click(list(a, R.id.buying_lessons), 0);
        // The lesson row passes its price of 199 on to the detail screen.
        assertEquals("199", started(FreeLesson_detailsActivity.class).getStringExtra("import_price"));
        login("2");
        Has_Buys_Lessons_Activity none = open(Has_Buys_Lessons_Activity.class);
        // User "2" has no purchases, so only the empty layout shows.
        assertTrue(until(15000, () -> none.findViewById(R.id.None_layouts).getVisibility() == View.VISIBLE));
    }

    @Test
    public void ninetyLessons_threeTabsShareAndBuyDialogs() {
        NinetyLessons_Activity a = open(NinetyLessons_Activity.class);
        // The condition never holds; this only waits out its 500 ms so the tab pages draw before
        // their text is read.
        until(500, () -> false);
        String shown = texts(a);
        assertTrue(shown, shown.contains("全部课程") && shown.contains("讲师信息") && shown.contains("课程介绍"));
        ((ViewPager) a.findViewById(R.id.vp)).setCurrentItem(1);
        ((ViewPager) a.findViewById(R.id.vp)).setCurrentItem(2);
        // Paging to items 1 and 2 builds the later pages; the 300 ms wait lets them draw before
        // their buttons are clicked.
        until(300, () -> false);
        a.findViewById(R.id.wechat_buyyears).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_pay).performClick();
        // Confirming the yearly purchase only shows a toast, which is the checked result.
        assertEquals("确认支付", ShadowToast.getTextOfLatestToast().trim());
        a.findViewById(R.id.title_bar_content).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wechat_imag).performClick();
        assertEquals("微信好友", ShadowToast.getTextOfLatestToast().trim());
        a.findViewById(R.id.title_bar_back).performClick();
        // The back arrow finishes the activity.
        assertTrue(a.isFinishing());
    }

    /** Free (empty price), paid and enterprise (state "1") lessons: the label the row shows and the tag it opens with. */
    @Test
    public void lessonTagging_freePaidEnterprise() {
        new java.io.File(app.getCacheDir(), "ACache/Lessons_kinds").delete();
        All_LessonsActivity a = open(All_LessonsActivity.class);
        assertTrue(until(15000, () -> filled(a, R.id.cus_lisview, 4)));
        // The label and tag arrays match rows 0 to 3: a free row opens with tag 1, a priced row
        // (¥99) with 2, an enterprise row with 3.
        String[] label = {"免费", "￥99", "企业课程", "免费"};
        int[] tag = {1, 2, 3, 1};
        AdapterView<?> lv = list(a, R.id.cus_lisview);
        for (int i = 0; i < 4; i++) {
            // getView builds a fresh view for row i, so every row is checked, whether or not it is
            // on screen.
            String row = texts(lv.getAdapter().getView(i, null, lv));
            assertTrue(row, row.contains(label[i]));
            click(lv, i);
            // An "import_i1" extra that is missing reads as 0, which matches none of the expected
            // tags.
            assertEquals(tag[i], started(FreeLesson_detailsActivity.class).getIntExtra("import_i1", 0));
        }
    }

    /** The catalogue is kept two days: within that a visit shows the kept list, after it the server's. */
    @Test
    public void catalogueCache_keptListUntilItExpires() throws Exception {
        // Starts from no cache, so the first visit saves the server's four rows.
        new java.io.File(app.getCacheDir(), "ACache/Lessons_kinds").delete();
        All_LessonsActivity first = open(All_LessonsActivity.class);
        assertTrue(until(15000, () -> filled(first, R.id.cus_lisview, 4)));
        JSONArray kept = ACache.get(app).getAsJSONArray("Lessons_kinds");
        assertEquals(4, kept.length());
        // Renaming the first kept row makes a cached list easy to tell apart from the server's
        // list.
        kept.getJSONObject(0).put("title", "旧的课程名");
        // 172800 s is 48 hours; the renamed list is kept for that long, so the next visit shows
        // it.
        ACache.get(app).put("Lessons_kinds", kept, 172800);
        All_LessonsActivity again = open(All_LessonsActivity.class);
        assertTrue(until(15000, () -> filled(again, R.id.cus_lisview, 4)));
        assertTrue(texts(again).contains("旧的课程名"));
        // A save time of -1 s makes the entry expire at once, so the next visit ignores it and
        // shows the server's list.
        ACache.get(app).put("Lessons_kinds", kept, -1);
        All_LessonsActivity expired = open(All_LessonsActivity.class);
        assertTrue(until(15000, () -> filled(expired, R.id.cus_lisview, 4)));
        assertFalse(texts(expired).contains("旧的课程名"));
        assertTrue(texts(expired).contains("新媒体运营入门"));
    }

    /** A lesson list or a home course row whose request the network drops or the server refuses closes its loading dialog. */
    @Test
    public void failedLessonRequests_closeTheLoadingDialog() {
        MainActivity main = open(MainActivity.class);
        // The home list is filled before any failure is set, so its row can still be clicked
        // later.
        assertTrue(until(15000, () -> filled(main, R.id.lis_videoing, 4)));
        // Paused until the finally block, which unpauses it for later tests.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // a spinner left running would keep the looper busy
        try {
            for (boolean dropped : new boolean[]{true, false}) {
                // The first argument picks a dropped connection or a refusal for the three named
                // requests.
                server().fail(dropped, "ke", "lei", "course_lie");
                for (Class<? extends Activity> c : java.util.Arrays.asList(FreeLessons_Activity.class, HotSell_Activity.class, All_LessonsActivity.class)) {
                    open(c);
                    // Each list screen must close its loading dialog once its request fails.
                    assertTrue(c.getSimpleName() + dropped, until(15000, () -> !ShadowDialog.getLatestDialog().isShowing()));
                }
                click(list(main, R.id.lis_videoing), 1);
                // The course row's own request fails as well, and its dialog must close too.
                assertTrue("course row " + dropped, until(15000, () -> !ShadowDialog.getLatestDialog().isShowing()));
            }
        } finally {
            // Runs even when an assertion fails, so later tests don't meet failing requests or a
            // paused choreographer.
            server().fail(true);
            org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        }
    }
}
