/*
 * Drives the lesson screens through Robolectric: each test opens the course detail activity with
 * detail(), clicks catalogue rows, and checks the intents the app starts and the text it shows.
 * Player tests pass the captured service intent to Me_Services through runService(). Later section
 * changes go to that same service instance by calling onStartCommand with rising start ids, so its
 * shadow MediaPlayer state carries across screens. Asynchronous replies are awaited by polling
 * with until(). setUp stores a logged-in user "1" and registers media info for the played URLs
 * before any screen is built. The two tests that make server() fail requests call
 * server().fail(true) with no request names before they end.
 */
package com.qj.keystoretest.jobs;

import static com.qj.keystoretest.AppTestSupport.replies;
import static com.qj.keystoretest.AppTestSupport.server;
import static com.qj.keystoretest.AppTestSupport.texts;
import static com.qj.keystoretest.AppTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;
import android.support.design.widget.TabLayout;


import com.qj.keystoretest.FreeLesson_detailsActivity;
import com.qj.keystoretest.MainActivity;
import com.qj.keystoretest.MediaVideo_StudyActivity;
import com.qj.keystoretest.MediaVoice_StudyActivity;
import com.qj.keystoretest.NoneDownLoad_Activity;
import com.qj.keystoretest.Player_locationActivity;
import com.qj.keystoretest.Playing_Books_Activity;
import com.qj.keystoretest.R;
import com.qj.keystoretest.TextQuestion_Activity;
import com.qj.keystoretest.Write_JobActivity;
import com.qj.keystoretest.services.Me_Services;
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

/** Issue 13: lesson detail, the audio and video players, notes and the mini-player. */
@RunWith(RobolectricTestRunner.class)
public class LessonPlayerJobsTest {
    /**
     * The Robolectric application, used for preferences, for building intents, and for its
     * shadow's queues of started activities and services.
     */
    private Application app;

    @Before
    public void setUp() {
        // Called before any activity is built, because each screen sends its requests as soon as
        // it is set up.
        server();
        app = RuntimeEnvironment.getApplication();
        // Login state plus user id "1"; paidSections later rewrites use_id to "2" to see the
        // locked behaviour.
        SharePrenfencesUtil.put(app, "State", true);
        SharePrenfencesUtil.put(app, "use_id", "1");
        // Every media URL a test actually plays gets a MediaInfo of 60000 ms duration and 10 ms
        // preparation delay, so the shadow player knows each source and reports isPlaying once
        // prepared.
        for (String f : new String[]{"audio/101.mp3", "audio/102.mp3", "audio/103.mp3", "audio/104.mp3", "video/201.mp4", "video/402.mp4", "video/403.mp4", "book/b1.mp3"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://203.0.113.10/Public/" + f), new ShadowMediaPlayer.MediaInfo(60000, 10));
        }
    }

    /** A job ends once the replies to the requests it started have reached their screens. */
    @After
    public void waitForReplies() {
        replies();
    }

    /** The detail screen of course jid as the lesson lists open it, with its catalogue filled and its introduction shown. */
    private FreeLesson_detailsActivity detail(String jid, boolean audio) {
        // These extras match what the lesson lists send; import_id carries the course id, and
        // import_state is true for the audio course "1" and false for the video courses "4" and
        // "2".
        Intent in = new Intent(app, FreeLesson_detailsActivity.class);
        in.putExtra("share_title", "课程" + jid);
        in.putExtra("share_num", "12");
        in.putExtra("share_path", "Public/cover.png");
        in.putExtra("share_brief", "简介");
        in.putExtra("tag", "all_lessons");
        in.putExtra("import_id", jid);
        in.putExtra("import_i1", 2);
        in.putExtra("import_state", audio);
        // setup() runs the create, start, resume and visible steps, so the activity's first
        // requests are already sent when it returns.
        final FreeLesson_detailsActivity a = Robolectric.buildActivity(FreeLesson_detailsActivity.class, in).setup().get();
        // the introduction, which the app fetches with Volley (jie)
        android.webkit.WebView intro = (android.webkit.WebView) a.findViewById(R.id.content_xml);
        // Polls up to 20 s until the catalogue adapter, getCount() and the WebView's
        // loadDataWithBaseURL call all exist; clicking earlier would hit an empty catalogue.
        assertTrue(until(20000, () -> catalogue(a).getExpandableListAdapter() != null && a.getCount() != null
                && shadowOf(intro).getLastLoadDataWithBaseURL() != null));
        return a;
    }

    private static ExpandableListView catalogue(Activity a) {
        return (ExpandableListView) a.findViewById(R.id.Expand_freelist);
    }

    private static void clickChild(ExpandableListView lv, int g, int c) {
        // Converts the group and child indexes to a flat list position through the packed
        // position, and performItemClick on a child's flat position dispatches to the catalogue's
        // child-click listener.
        lv.performItemClick(null, lv.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), 0);
    }

    private Intent nextStarted() {
        // Each call removes one intent from the queue, which is why tests clear the queue before a
        // click whose intent they check.
        return shadowOf(app).getNextStartedActivity();
    }

    /** The last startService intent (bindService calls are recorded too). */
    private Intent started() {
        Intent in = null;
        // Drains every recorded service intent and keeps the last one that has a URLS extra, so
        // bind intents are skipped; it returns null when none has URLS, and afterwards the queue
        // holds only intents sent later.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            in = i.hasExtra("URLS") ? i : in;
        }
        return in;
    }

    /** Runs the playing service as the system would for the intent the player sent. */
    private Me_Services runService() {
        Intent in = started();
        // Start id 1 for the first command; later commands go to this same instance with start ids
        // 2 and 3 instead of building a new service.
        return Robolectric.buildService(Me_Services.class, in).create().startCommand(0, 1).get();
    }

    @Test
    public void lessonDetail_catalogueIntroUnreleasedQuizAndOpensPlayer() {
        FreeLesson_detailsActivity a = detail("1", true);
        String shown = texts(a);
        // The whole screen text is the failure message, so a missing title shows what was
        // displayed instead.
        assertTrue(shown, shown.contains("第二章 内容与增长") && shown.contains("排版与配图") && shown.contains("已更新4/5节"));
        replies(); // the unreleased sections (course_wei) show nothing until their screen opens
        // Opens the screen that lists the sections not yet released; its list arrives
        // asynchronously, hence the 5 s wait.
        a.findViewById(R.id.None_Updates).performClick();
        Intent none = nextStarted();
        assertEquals(NoneDownLoad_Activity.class.getName(), none.getComponent().getClassName());
        NoneDownLoad_Activity n = Robolectric.buildActivity(NoneDownLoad_Activity.class, none).setup().get();
        assertTrue(until(5000, () -> texts(n).contains("涨粉的渠道")));
        assertTrue(texts(n).contains("5"));
        ExpandableListView lv = catalogue(a);
        // the quiz of the second section
        View row = lv.getExpandableListAdapter().getChildView(0, 1, false, null, lv);
        row.findViewById(R.id.text_practice).performClick();
        Intent quiz = nextStarted();
        assertEquals("102", quiz.getStringExtra("_id"));
        // Built only so that its requests are sent; waitForReplies then lets their replies arrive
        // before the test ends.
        Robolectric.buildActivity(TextQuestion_Activity.class, quiz).setup();
        clickChild(lv, 1, 0);
        Intent play = nextStarted();
        assertEquals(MediaVoice_StudyActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://203.0.113.10/Public/audio/103.mp3", play.getStringExtra("source"));
        // Matches the group index 1 of the child that was clicked.
        assertEquals(1, play.getIntExtra("Parent_line", -1));
        assertEquals("1", play.getStringExtra("user_jid"));
    }

    private static String ppt(Activity a) {
        return ((TextView) a.findViewById(R.id.tex_ppt)).getText().toString();
    }

    /** A note written by another user (user 2) on a section, straight to the stand-in. */
    private static void noteBy2(String cid, String content) throws Exception {
        // Posts the form body itself; setDoOutput turns the connection into a POST, and opening
        // the input stream sends the request and waits for the reply.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://203.0.113.10/Api/index/ti_test").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("uid=2&cid=" + cid + "&content=" + java.net.URLEncoder.encode(content, "UTF-8")).getBytes("UTF-8"));
        c.getInputStream().close();
    }

    @Test
    public void audioLesson_playsShowsPptNotesLikesAndJumpsFromChapterList() throws Exception {
        // Stored before the detail screen opens, so the notes tab already finds another user's
        // note.
        noteBy2("101", "定位很重要");
        FreeLesson_detailsActivity a = detail("1", true);
        clickChild(catalogue(a), 0, 0);
        // The controller is kept so a later intent can be delivered to this same player with
        // newIntent.
        ActivityController<MediaVoice_StudyActivity> vc = Robolectric.buildActivity(MediaVoice_StudyActivity.class, nextStarted()).setup();
        MediaVoice_StudyActivity v = vc.get();
        Me_Services s = runService();
        // Both conditions are needed: the slide text comes from a request, and playback starts
        // only after the service prepares the media.
        assertTrue(until(20000, () -> ppt(v).startsWith("新媒体是相对于") && s.getmMediaPlayer().isPlaying()));
        ((TabLayout) v.findViewById(R.id.mv_tab)).getTabAt(1).select();
        // The note text shows up only after the notes tab is selected and its list has loaded.
        assertTrue(until(5000, () -> texts(v).contains("定位很重要")));
        // like() builds a fresh row each call, so the tapping call still returns the old "0", and
        // the next reads poll until the adapter's data shows 1; tapping again brings it back to 0.
        assertEquals("0", like(v, R.id.photo_list, true));
        assertTrue(until(10000, () -> "1".equals(like(v, R.id.photo_list, false))));
        like(v, R.id.photo_list, true);
        assertTrue(until(10000, () -> "0".equals(like(v, R.id.photo_list, false))));
        // the chapter list, then another section from it
        v.findViewById(R.id.mv_dir).performClick();
        // Opens the chapter list from the player's directory button and builds it from the intent
        // that button sent.
        ActivityController<Player_locationActivity> pc = Robolectric.buildActivity(Player_locationActivity.class, nextStarted()).setup();
        ExpandableListView dirs = (ExpandableListView) pc.get().findViewById(R.id.voice_dir_Expand);
        assertTrue(until(5000, () -> dirs.getExpandableListAdapter() != null));
        clickChild(dirs, 1, 1);
        Intent jump = nextStarted();
        assertEquals("PlayerLocation_action", jump.getStringExtra("send_tag"));
        // After picking group 1, child 1, the preference holds 1.
        assertEquals(1, SharePrenfencesUtil.get(app, "1play_current", -1));
        // The chapter list is torn down before its intent reaches the player, as when the system
        // returns to the player.
        pc.pause().stop().destroy();
        vc.newIntent(jump);
        // The player sent a new service intent for the picked section; passing it with start id 2
        // switches the running service, whose slides then change.
        s.onStartCommand(started(), 0, 2);
        assertTrue(until(20000, () -> ppt(v).startsWith("排版要简洁统一") && s.getmMediaPlayer().isPlaying()));
        assertTrue(texts(v).contains("排版与配图"));
    }

    /** The like count of the first note as its row draws it, tapping its like icon when tap. */
    private static String like(Activity a, int list, boolean tap) {
        ListView lv = (ListView) a.findViewById(list);
        // A null convertView makes the adapter inflate a new row bound to item 0, reflecting its
        // current data.
        View row = lv.getAdapter().getView(0, null, lv);
        if (tap) {
            row.findViewById(R.id.best).performClick();
        }
        return ((TextView) row.findViewById(R.id.zan_count)).getText().toString();
    }

    @Test
    public void videoLesson_playsAndSwitchesSectionsFromItsCatalogue() {
        FreeLesson_detailsActivity a = detail("4", false);
        // Group 1, child 0 of course 4 is video 403, and the intent is tagged as coming from the
        // lesson catalogue.
        clickChild(catalogue(a), 1, 0);
        Intent in = nextStarted();
        assertEquals("LessonsDirs_action", in.getStringExtra("send_tag"));
        MediaVideo_StudyActivity v = Robolectric.buildActivity(MediaVideo_StudyActivity.class, in).setup().get();
        VideoView view = (VideoView) v.findViewById(R.id.mvideo_view);
        assertEquals("http://203.0.113.10/Public/video/403.mp4", shadowOf(view).getVideoPath());
        assertTrue(until(20000, () -> videoPpt(v).startsWith("从用户利益出发")));
        ExpandableListView dirs = (ExpandableListView) v.findViewById(R.id.video_dir_Expand);
        assertTrue(until(5000, () -> dirs.getExpandableListAdapter() != null));
        // Checked without polling, so the video path changes inside the click handler itself.
        clickChild(dirs, 0, 1);
        assertEquals("http://203.0.113.10/Public/video/402.mp4", shadowOf(view).getVideoPath());
        assertTrue(until(20000, () -> videoPpt(v).startsWith("开头抓住注意力")));
        ((TabLayout) v.findViewById(R.id.mvideo_tab)).getTabAt(2).select();
        // The third tab lists the notes for the section now playing.
        assertTrue(until(5000, () -> texts(v).contains("开头与结尾") && texts(v).contains("课程笔记")));
    }

    private static String videoPpt(Activity a) {
        return ((TextView) a.findViewById(R.id.pptV_tex_ppt)).getText().toString();
    }

    @Test
    public void notes_listedWithTimeAddedAndEmptyRefused() {
        Intent in = new Intent(app, Write_JobActivity.class).putExtra("id", "104");
        Write_JobActivity w = Robolectric.buildActivity(Write_JobActivity.class, in).setup().get();
        ListView list = (ListView) w.findViewById(R.id.job_lis);
        assertTrue(until(20000, () -> list.getAdapter() != null));
        // The count before sending; the later checks expect exactly one more row.
        int before = list.getAdapter().getCount();
        w.findViewById(R.id.send_text).performClick();
        // An empty note is refused with a dialog, whose decor view holds the prompt text.
        assertTrue(until(2000, () -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请输入笔记内容")));
        ((EditText) w.findViewById(R.id.edit_content)).setText("配图要统一风格");
        w.findViewById(R.id.send_text).performClick();
        assertTrue(until(20000, () -> list.getAdapter().getCount() == before + 1));
        // Its result is not asserted, so a missing success toast does not fail this test.
        until(5000, () -> "提交笔记成功".equals(ShadowToast.getTextOfLatestToast()));
        // A second screen for the same section reloads the notes from the server, showing the note
        // was stored and not just added locally.
        Write_JobActivity again = Robolectric.buildActivity(Write_JobActivity.class, in).setup().get();
        assertTrue(until(20000, () -> texts(again).contains("配图要统一风格")));
        java.text.SimpleDateFormat gmt8 = new java.text.SimpleDateFormat("yyyy-MM-dd");
        // For example, a note saved at 23:30 UTC is dated the next day in GMT+8, so the local date
        // would not match.
        gmt8.setTimeZone(java.util.TimeZone.getTimeZone("GMT+8")); // MyJobs_Adapter shows the note's day in GMT+8
        String day = gmt8.format(new java.util.Date());
        assertTrue(texts(again), texts(again).contains(day));
    }

    @Test
    public void miniPlayer_playPauseSectionListAndBackToThePlayers() {
        // Built first so that it is alive to show the mini-player when the service starts playing.
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        FreeLesson_detailsActivity a = detail("1", true);
        clickChild(catalogue(a), 0, 0);
        ActivityController<MediaVoice_StudyActivity> vc = Robolectric.buildActivity(MediaVoice_StudyActivity.class, nextStarted()).setup();
        Me_Services s = runService();
        View mini = m.findViewById(R.id.activity_Show);
        assertTrue(until(20000, () -> mini.getVisibility() == View.VISIBLE && s.getmMediaPlayer().isPlaying()));
        assertEquals("什么是新媒体", text(m, R.id.smallDialog_title));
        // With the player destroyed, only the mini-player's controls act on the service.
        vc.pause().stop().destroy();
        // The image toggles playback synchronously: the first click pauses and the second resumes.
        m.findViewById(R.id.smallDialog_image).performClick();
        assertFalse(s.getmMediaPlayer().isPlaying());
        m.findViewById(R.id.smallDialog_image).performClick();
        assertTrue(s.getmMediaPlayer().isPlaying());
        // This opens a dialog listing the course's four sections; picking position 1 sets the
        // service URL to section 102 at once, and playback follows.
        m.findViewById(R.id.finish_error).performClick();
        ListView sections = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.expand_first_list);
        assertEquals(4, sections.getAdapter().getCount());
        sections.performItemClick(null, 1, 1);
        assertEquals("http://203.0.113.10/Public/audio/102.mp3", s.getURLS());
        assertTrue(until(20000, () -> s.getmMediaPlayer().isPlaying()));
        // Clears older intents so the next one read is the one the mini-player click sends.
        shadowOf(app).clearNextStartedActivities();
        mini.performClick();
        Intent back = nextStarted();
        assertEquals("PlayerMain_action", back.getStringExtra("send_tag"));
        MediaVoice_StudyActivity v = Robolectric.buildActivity(MediaVoice_StudyActivity.class, back).setup().get();
        // The reopened player shows the slides of the section picked in the dialog, not of the
        // first one.
        assertTrue(until(20000, () -> ppt(v).startsWith("定位决定了")));
        // a book: the mini-player leads back to the book player
        // the intent the book player (Playing_Books_Activity) sends
        s.onStartCommand(new Intent(app, Me_Services.class).putExtra("URLS", "http://203.0.113.10/Public/book/b1.mp3")
                .putExtra("dir", "简介").putExtra("jie", "高效能人士的习惯").putExtra("tag", false).putExtra("image_url", "Public/b1.png"), 0, 3);
        // A book intent with tag false replaces the title with the book's jie text.
        assertTrue(until(20000, () -> "高效能人士的习惯".equals(text(m, R.id.smallDialog_title))));
        shadowOf(app).clearNextStartedActivities();
        mini.performClick();
        // After a book intent, the mini-player leads to the book player instead of the lesson
        // player.
        assertEquals(Playing_Books_Activity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A member opens every section of a paid course; for a level-1 user who did not buy it the others are locked
     * and refuse to play in the detail catalogue and in the video catalogue. */
    @Test
    public void paidSections_openForAMemberAndSayBuyFirstToOthers() {
        // User 1 can open group 1, child 0 of course 2, whose source is video 203.
        clickChild(catalogue(detail("2", false)), 1, 0);
        assertEquals("http://203.0.113.10/Public/video/203.mp4", nextStarted().getStringExtra("source"));
        SharePrenfencesUtil.put(app, "use_id", "2");
        // Rebuilt after switching to user 2, so the catalogue loads with that user's access.
        FreeLesson_detailsActivity a = detail("2", false);
        // Cleared so that assertNull proves the locked click started nothing.
        shadowOf(app).clearNextStartedActivities();
        clickChild(catalogue(a), 1, 0);
        assertEquals("暂时没有权限，请购买后重试", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        // Group 0, child 0 stays open to user 2 and opens the video player.
        clickChild(catalogue(a), 0, 0);
        MediaVideo_StudyActivity v = Robolectric.buildActivity(MediaVideo_StudyActivity.class, nextStarted()).setup().get();
        ExpandableListView dirs = (ExpandableListView) v.findViewById(R.id.video_dir_Expand);
        assertTrue(until(20000, () -> dirs.getExpandableListAdapter() != null && videoPpt(v).startsWith("三分法")));
        // Reset so the toast checked next can only come from the click in the video catalogue.
        ShadowToast.reset();
        clickChild(dirs, 0, 1);
        assertEquals("暂时没有权限，请购买后重试", ShadowToast.getTextOfLatestToast());
        // The refused click leaves the video on section 201.
        assertEquals("http://203.0.113.10/Public/video/201.mp4", shadowOf((VideoView) v.findViewById(R.id.mvideo_view)).getVideoPath());
    }

    @Test
    public void notes_failedSendKeepsTheTextAndSaysNoSuccess() {
        Write_JobActivity w = Robolectric.buildActivity(Write_JobActivity.class, new Intent(app, Write_JobActivity.class).putExtra("id", "104")).setup().get();
        ListView list = (ListView) w.findViewById(R.id.job_lis);
        EditText box = (EditText) w.findViewById(R.id.edit_content);
        assertTrue(until(20000, () -> list.getAdapter() != null));
        int before = list.getAdapter().getCount();
        box.setText("没存上的笔记");
        // Runs the failing send twice, once for each flag value that server().fail takes for
        // ti_test, and expects the same result both times.
        for (boolean dropped : new boolean[]{true, false}) {
            server().fail(dropped, "ti_test");
            ShadowToast.reset();
            w.findViewById(R.id.send_text).performClick();
            // Gives the failed reply time to arrive before checking that neither the list nor the
            // text box changed.
            com.qj.keystoretest.AppTestSupport.settle(2000);
            assertEquals(before, list.getAdapter().getCount());
            assertEquals("没存上的笔记", box.getText().toString());
            assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("成功"));
        }
        // With no request names, the next send succeeds, as the following assertion shows.
        server().fail(true);
        ShadowToast.reset();
        w.findViewById(R.id.send_text).performClick();
        // A successful send both adds the row and empties the input box.
        assertTrue(until(20000, () -> list.getAdapter().getCount() == before + 1 && box.length() == 0));
        com.qj.keystoretest.AppTestSupport.settle(500);
        // Exactly one toast is expected after the successful send.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /** The mini-player's section list still plays the section picked when its course request (course_geng) failed. */
    @Test
    public void miniPlayer_sectionListPlaysWhenTheCourseRequestFailed() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        FreeLesson_detailsActivity a = detail("1", true);
        // Set after the detail screen has loaded, so only the course_geng request sent afterwards
        // fails.
        server().fail(true, "course_geng");
        try {
            clickChild(catalogue(a), 0, 0);
            Robolectric.buildActivity(MediaVoice_StudyActivity.class, nextStarted()).setup();
            Me_Services s = runService();
            assertTrue(until(20000, () -> m.findViewById(R.id.activity_Show).getVisibility() == View.VISIBLE && s.getmMediaPlayer().isPlaying()));
            m.findViewById(R.id.finish_error).performClick();
            ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.expand_first_list)).performItemClick(null, 1, 1);
            assertEquals("http://203.0.113.10/Public/audio/102.mp3", s.getURLS());
        } finally {
            // In finally, so the course_geng failure is undone even when an assertion fails,
            // before waitForReplies runs.
            server().fail(true);
        }
    }
}
