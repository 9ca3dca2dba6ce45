/*
 * Walks account jobs through the real screens under Robolectric, talking to the local server from
 * AppTestSupport.server(): launch, main tabs, register, login, reset and change password, the me
 * page, profile edits, help screens, WeChat phone binding and the version page. Login state lives
 * in SharedPreferences, so tests fake a login by writing State, use_id and phone_number and read
 * results back through pref. Screens are chained as in the app: next() takes the Intent a screen
 * started, open() builds the target from it, and receiveResult hands the target's result back.
 * Verification codes come from server().lastCode and reach the screen either as a broadcast SMS or
 * typed in.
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
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Telephony;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.internal.telephony.GsmAlphabet;
import com.qj.keystoretest.AboutUs_Activity;
import com.qj.keystoretest.BuildsActivity;
import com.qj.keystoretest.Change_KeyWordActivity;
import com.qj.keystoretest.Change_NamePage_Activity;
import com.qj.keystoretest.Forget_PassWordActivity;
import com.qj.keystoretest.InputPasswordActivity;
import com.qj.keystoretest.Interaction_MessageActivity;
import com.qj.keystoretest.LoggingActivity;
import com.qj.keystoretest.MainActivity;
import com.qj.keystoretest.MeInformation_Activity;
import com.qj.keystoretest.Message_CenterActivity;
import com.qj.keystoretest.Questiondetails_Activity;
import com.qj.keystoretest.R;
import com.qj.keystoretest.SplashActivity;
import com.qj.keystoretest.SuggestionsActivity;
import com.qj.keystoretest.User_AgreementActivity;
import com.qj.keystoretest.Usually_QuestionActivity;
import com.qj.keystoretest.WeChat_MessageLogActivity;
import com.qj.keystoretest.fragment_module.Me_HasLoggingFragment;
import com.qj.keystoretest.fragment_module.Me_NoneLoggingFragment;
import com.qj.keystoretest.fragment_module.Study_fragment;
import com.qj.keystoretest.peopleperfect_suggestActivity;
import com.qj.keystoretest.utils.SharePrenfencesUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Issue 11: launch, main tabs, accounts, the "me" page and its help screens, through the real screens and the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /** A job ends once the replies to the requests it started have reached their screens. */
    @After
    public void waitForReplies() {
        // Fails the test if requests are still pending after 20 s, so a late reply cannot reach a
        // screen of the next test.
        replies();
    }

    private static void put(String key, Object value) {
        SharePrenfencesUtil.put(RuntimeEnvironment.getApplication(), key, value);
    }

    private static Object pref(String key) {
        // Absent keys read as "", so callers can cast to String and call isEmpty safely.
        return SharePrenfencesUtil.get(RuntimeEnvironment.getApplication(), key, "");
    }

    /**
     * Writes the three keys the screens here read as a login; phone may be "", which a later test
     * uses to check that the masked phone stays blank.
     */
    private static void loggedIn(String id, String phone) {
        put("State", true);
        put("use_id", id);
        put("phone_number", phone);
    }

    private static <T extends Activity> T open(Class<T> c, Intent in) {
        // setup() runs the lifecycle through to a resumed, visible screen before the activity is
        // returned.
        return Robolectric.buildActivity(c, in).setup().get();
    }

    private static <T extends Activity> T open(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static void click(Activity a, int id) {
        // performClick returns false when the view has no click listener, which fails the assert;
        // idle() then runs posted main-thread tasks without moving the clock.
        assertTrue(a.findViewById(id).performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String toast() {
        // Returns null when no toast has been shown; otherwise the text without surrounding
        // spaces.
        String t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.trim();
    }

    private static Intent next(Activity a) {
        // Takes the started Intent off the queue, so a second call returns the next one or null.
        return shadowOf(a).getNextStartedActivity();
    }

    private static void waitFor(Activity a, Class<?> c) {
        // Polls for up to 8 s, taking started intents off the queue until one names class c;
        // intents for other screens are dropped on the way.
        assertTrue(until(8000, () -> {
            Intent i = shadowOf(a).getNextStartedActivity();
            return i != null && i.getComponent() != null && i.getComponent().getClassName().equals(c.getName());
        }));
    }

    /** The SMS the gateway would deliver: an SMS-DELIVER PDU broadcast as the phone does. */
    private static void sms(String text) throws Exception {
        // The text is packed as GSM 7-bit and appended after a fixed PDU header.
        byte[] ud = GsmAlphabet.stringToGsm7BitPacked(text);
        byte[] head = {0, 4, 8, (byte) 0x81, 0x01, 0x69, 0, 0, 0, 0, 0x52, 0x21, (byte) 0x81, 0x21, 0x43, 0, 0x23};
        byte[] pdu = new byte[head.length + ud.length];
        System.arraycopy(head, 0, pdu, 0, head.length);
        System.arraycopy(ud, 0, pdu, head.length, ud.length);
        // Sends the standard SMS_RECEIVED extras: a pdus array holding one PDU, and its format.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{pdu}).putExtra("format", "3gpp"));
        // Gives the broadcast's receivers 300 ms to run.
        until(300, () -> false);
    }

    private static String code(String phone) {
        // lastCode stays null until a code request for that phone reaches the server; waits up to
        // 8 s for one.
        assertTrue(until(8000, () -> server().lastCode(phone) != null));
        return server().lastCode(phone);
    }

    private static Fragment shown(FragmentActivity a) {
        // Returns the first visible fragment, or null if none is visible.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f.isVisible()) return f;
        return null;
    }

    @Test
    public void launchShowsGuideThenMainOrMainAfterLogin() {
        server();
        SplashActivity first = open(SplashActivity.class);
        // No screen may start within the first 2 s of a launch without login.
        until(2000, () -> false);
        assertNull(next(first));
        waitFor(first, MainActivity.class);
        // The splash closes itself once it has started MainActivity.
        assertTrue(first.isFinishing());
        put("State", true);
        // With State true, a new splash also ends in MainActivity.
        SplashActivity again = open(SplashActivity.class);
        waitFor(again, MainActivity.class);
    }

    @Test
    public void mainTabsSwitchAndMeFollowsLoginState() {
        server();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.study);
        until(500, () -> false);
        // The shown fragment is read after 500 ms, once the tab switch has run.
        assertTrue(shown(main) instanceof Study_fragment);
        click(main, R.id.me);
        until(500, () -> false);
        assertTrue(shown(main) instanceof Me_NoneLoggingFragment);
        // A single back press does not exit; it shows the "press again to exit" toast.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        until(300, () -> false);
        assertEquals("再按一次退出程序", toast());
        loggedIn("1", "13800000001");
        // The me tab follows the login state read by this new MainActivity, so it shows the
        // logged-in fragment.
        MainActivity in = open(MainActivity.class);
        click(in, R.id.me);
        until(500, () -> false);
        assertTrue(shown(in) instanceof Me_HasLoggingFragment);
    }

    @Test
    public void registerByPhoneLogsInWithCodeFromSms() throws Exception {
        server();
        LoggingActivity log = open(LoggingActivity.class);
        click(log, R.id.new_get);
        until(300, () -> false);
        // An empty phone number is refused by a toast before any request is made.
        assertEquals("手机号码不能为空", toast());
        type(log, R.id.editText, "13900000011");
        click(log, R.id.new_get);
        // The code the server issued is put into an SMS; the assert below expects the screen to
        // fill edit_code from it.
        sms("Your code is " + code("13900000011") + ", valid 5 min");
        assertEquals(server().lastCode("13900000011"), ((EditText) log.findViewById(R.id.edit_code)).getText().toString());
        // A referrer and a password are also needed before complete is enabled.
        type(log, R.id.come_code, "1");
        type(log, R.id.edit_passwords, "abc123");
        assertTrue(log.findViewById(R.id.complete).isEnabled());
        server().fail(true, "register");
        assertTrue(log.findViewById(R.id.complete).performClick());
        android.app.Dialog spinner = ShadowDialog.getLatestDialog(); // its animation keeps the looper busy: step it
        // Bounded by 8 s of real time, so a dialog that never closes fails the assert below
        // instead of hanging the run.
        for (long end = System.currentTimeMillis() + 8000; spinner.isShowing() && System.currentTimeMillis() < end; ) shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        assertFalse(spinner.isShowing()); // the spinner goes when the network fails
        server().fail(true);
        click(log, R.id.complete);
        waitFor(log, MainActivity.class);
        assertEquals(true, SharePrenfencesUtil.get(log, "State", false));
        assertEquals("13900000011", pref("phone_number"));
        // The default name for 13900000011 is "学员" plus the phone's last four digits, "0011".
        assertEquals("学员0011", pref("use_name"));
        assertFalse(((String) pref("use_id")).isEmpty());
    }

    @Test
    public void loginWithPasswordRefusesWrongOne() {
        server();
        LoggingActivity log = open(LoggingActivity.class);
        type(log, R.id.editText_phonenumber, "13800000002");
        type(log, R.id.edit_password, "654321");
        click(log, R.id.btn_logging);
        assertTrue(until(8000, () -> "手机号或密码错误".equals(toast())));
        // A refused login starts no screen.
        assertNull(next(log));
        type(log, R.id.edit_password, "123456");
        click(log, R.id.btn_logging);
        waitFor(log, MainActivity.class);
        // 13800000002 with password 123456 logs in as user id "2" on this server.
        assertEquals("2", pref("use_id"));
        assertFalse(((String) pref("use_name")).isEmpty());
    }

    @Test
    public void forgotPasswordResetsAndFillsLoginPhone() throws Exception {
        server();
        LoggingActivity log = open(LoggingActivity.class);
        click(log, R.id.forget_password);
        // The same Intent is used to open the reset screen and later to match its result to the
        // request.
        Intent asked = next(log);
        Forget_PassWordActivity f = open(Forget_PassWordActivity.class, asked);
        type(f, R.id.forget_phone_edit, "13800000003");
        click(f, R.id.authorize_get);
        // An unregistered phone gets a toast, and the server issues no code for it.
        assertTrue(until(8000, () -> "该手机号尚未注册".equals(toast())));
        type(f, R.id.forget_phone_edit, "13800000002");
        click(f, R.id.authorize_get);
        sms("Code " + code("13800000002"));
        type(f, R.id.forget_key, "123456");
        click(f, R.id.forget_complete);
        assertTrue(until(8000, f::isFinishing));
        // Hands the reset screen's result back to the login screen, which shows the success toast
        // and fills in the phone.
        shadowOf(log).receiveResult(asked, shadowOf(f).getResultCode(), shadowOf(f).getResultIntent());
        until(300, () -> false);
        assertEquals("重置密码成功", toast());
        assertEquals("13800000002", ((EditText) log.findViewById(R.id.editText_phonenumber)).getText().toString());
        type(log, R.id.edit_password, "123456");
        // The new password works at once on the same login screen.
        click(log, R.id.btn_logging);
        waitFor(log, MainActivity.class);
    }

    @Test
    public void changePasswordWithCodeFromInputScreen() {
        server();
        loggedIn("1", "");
        // With an empty stored phone, the phone field stays blank.
        assertEquals("", ((TextView) open(Change_KeyWordActivity.class).findViewById(R.id.phone)).getText().toString());
        loggedIn("1", "13800000001");
        Change_KeyWordActivity c = open(Change_KeyWordActivity.class);
        // The middle four digits are masked: 13800000001 becomes "138" + "****" + "0001".
        assertEquals("138****0001", ((TextView) c.findViewById(R.id.phone)).getText().toString());
        type(c, R.id.change_passwords, "abc");
        click(c, R.id.change_page);
        // A three-character password is refused before the code screen opens.
        assertEquals("请输入正确格式的密码", toast());
        type(c, R.id.change_passwords, "123456");
        click(c, R.id.change_page);
        Intent asked = next(c);
        InputPasswordActivity in = open(InputPasswordActivity.class, asked);
        click(in, R.id.change_getRoot);
        int[] keys = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};
        // Presses one key per digit of the issued code; for example, '7' - '0' = 7 selects btn_7.
        for (char d : code("13800000001").toCharArray()) click(in, keys[d - '0']);
        click(in, R.id.tv_sure);
        assertTrue(in.isFinishing());
        // Returns the entered code to the change screen, whose complete button then sends the
        // change.
        shadowOf(c).receiveResult(asked, shadowOf(in).getResultCode(), shadowOf(in).getResultIntent());
        click(c, R.id.change_complete);
        assertTrue(until(8000, () -> "修改密码成功".equals(toast())));
        assertTrue(c.isFinishing());
    }

    @Test
    public void mePageShowsUserSignsInOnceAndOpensEntries() {
        server();
        loggedIn("2", "13800000002");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.me);
        // The invite code shown is the user id, 2 here.
        assertTrue(until(8000, () -> texts(main).contains("我的邀请码:2")));
        assertTrue(texts(main).contains("普通用户"));
        assertTrue(until(3000, () -> main.findViewById(R.id.btn_signed).isEnabled()));
        click(main, R.id.btn_signed);
        assertTrue(until(8000, () -> "您已经签到成功".equals(toast())));
        // A freshly opened MainActivity shows the sign-in as done and disables the button.
        MainActivity later = open(MainActivity.class);
        click(later, R.id.me);
        assertTrue(until(8000, () -> "已签到".equals(((TextView) later.findViewById(R.id.btn_signed)).getText().toString())));
        assertFalse(later.findViewById(R.id.btn_signed).isEnabled());
        int[] entries = {R.id.message_center, R.id.often_question, R.id.Suggestions, R.id.builds, R.id.btn_image_haslog};
        Class<?>[] screens = {Message_CenterActivity.class, Usually_QuestionActivity.class, SuggestionsActivity.class, BuildsActivity.class, MeInformation_Activity.class};
        for (int i = 0; i < entries.length; i++) {
            click(later, entries[i]);
            // Each entry must start its own screen; next() takes each Intent in turn, so the order
            // of both arrays must match.
            assertEquals(screens[i].getName(), next(later).getComponent().getClassName());
        }
    }

    @Test
    public void personalInfoChangesNicknameAndAvatar() throws Exception {
        server();
        loggedIn("2", "13800000002");
        MeInformation_Activity info = open(MeInformation_Activity.class,
                new Intent().putExtra("me_images", "").putExtra("image_tag", true).putExtra("me_nicknames", "阿青"));
        click(info, R.id.change_name);
        Intent asked = next(info);
        Change_NamePage_Activity name = open(Change_NamePage_Activity.class, asked);
        // An empty nickname is refused with a toast and sends no result.
        click(name, R.id.complettes);
        assertEquals("昵称不能为空", toast());
        type(name, R.id.edit_username, "青青");
        click(name, R.id.complettes);
        // The new name reaches the profile view and the stored use_name.
        shadowOf(info).receiveResult(asked, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        assertEquals("青青", ((TextView) info.findViewById(R.id.user_name)).getText().toString());
        assertEquals("青青", pref("use_name"));

        MainActivity main = open(MainActivity.class);
        click(main, R.id.me);
        // A me page opened later shows the new name as well.
        assertTrue(until(8000, () -> texts(main).contains("青青")));
        // An empty temporary file serves as the picked picture.
        File photo = File.createTempFile("avatar", ".png");
        click(info, R.id.default_picture);
        ShadowDialog.getLatestDialog().findViewById(R.id.album).performClick();
        Intent pick = next(info);
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        until(500, () -> false);
        assertEquals("昵称不能为空", toast()); // no "图片有误" toast: the picture was read and sent to useredit
        Bitmap shownAvatar = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) main.findViewById(R.id.Round_image_mes)).getDrawable()).getBitmap();
        // The avatar on the main screen opened earlier is rebuilt from the picked file's path.
        assertEquals(photo.getAbsolutePath(), shadowOf(shownAvatar).getCreatedFromPath());

        File other = File.createTempFile("avatar", ".png");
        // Opened with no extras, unlike the first profile screen.
        ActivityController<MeInformation_Activity> again = Robolectric.buildActivity(MeInformation_Activity.class, new Intent()).setup();
        click(again.get(), R.id.default_picture);
        ShadowDialog.getLatestDialog().findViewById(R.id.album).performClick();
        again.recreate(); // the system drops the screen while the gallery is in front
        // The recreated screen has no record of the original request, so the result is delivered
        // straight to it with request code 103.
        shadowOf(again.get()).callOnActivityResult(103, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(other)));
        until(500, () -> false);
        shownAvatar = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) main.findViewById(R.id.Round_image_mes)).getDrawable()).getBitmap();
        // The result handled after recreation still updates the avatar on the main screen.
        assertEquals(other.getAbsolutePath(), shadowOf(shownAvatar).getCreatedFromPath());
    }

    @Test
    public void agreementAndAboutShowServerText() {
        server();
        User_AgreementActivity agreement = open(User_AgreementActivity.class);
        // The agreement text must grow past 20 characters once the reply arrives.
        assertTrue(until(8000, () -> ((TextView) agreement.findViewById(R.id.text_agreement)).length() > 20));
        AboutUs_Activity about = open(AboutUs_Activity.class);
        assertTrue(until(8000, () -> ((TextView) about.findViewById(R.id.content_web)).getText().toString().startsWith("有疑问请咨询") && ((TextView) about.findViewById(R.id.content_web)).length() > 10));
    }

    @Test
    public void faqListOpensQuestionDetail() {
        // The FAQ list needs no server: its five entries are present right after setup.
        Usually_QuestionActivity faq = open(Usually_QuestionActivity.class);
        ListView list = faq.findViewById(R.id.usually_questionList);
        assertEquals(5, list.getAdapter().getCount());
        // Clicks the second entry, position 1.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Questiondetails_Activity q = open(Questiondetails_Activity.class, next(faq));
        assertTrue(texts(q).contains("问题详情"));
    }

    @Test
    public void feedbackRefusesEmptyTextAndSends() {
        server();
        loggedIn("1", "13800000001");
        SuggestionsActivity s = open(SuggestionsActivity.class);
        click(s, R.id.sends);
        assertEquals("反馈不能为空哦", toast());
        // The empty feedback is refused and the screen stays open.
        assertFalse(s.isFinishing());
        type(s, R.id.feedback_edit, "希望增加夜间模式");
        click(s, R.id.sends);
        // The screen closes right after sending; waitForReplies then lets the reply finish.
        assertTrue(s.isFinishing());
        assertEquals("感谢反馈", toast());
    }

    @Test
    public void messageCenterListsMessagesAndOpensInteraction() {
        server();
        Message_CenterActivity m = open(Message_CenterActivity.class);
        ListView list = m.findViewById(R.id.Message_CenterList);
        // The adapter is set only after the reply, and it then holds 3 messages.
        assertTrue(until(8000, () -> list.getAdapter() != null && list.getAdapter().getCount() == 3));
        assertTrue(texts(m).contains("新课上线"));
        click(m, R.id.linear_item);
        assertTrue(texts(open(Interaction_MessageActivity.class, next(m))).contains("互动消息"));
    }

    @Test
    public void wechatNotInstalledAndWechatPhoneVerification() {
        server();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.me);
        until(500, () -> false);
        click(main, R.id.btn_Wechat);
        until(300, () -> false);
        // The check finds no WeChat installed and shows a toast instead of opening it.
        assertEquals("您当前没有安装微信", toast());
        // Supplies the WeChat profile fields the binding screen reads from its extras.
        WeChat_MessageLogActivity w = open(WeChat_MessageLogActivity.class, new Intent().putExtra("nickname", "微信用户")
                .putExtra("sex", "1").putExtra("img", "http://wx.qlogo.cn/a.png").putExtra("wxopenid", "oX1")
                .putExtra("addtime", "1765000000").putExtra("unionid", "u1"));
        type(w, R.id.weChat_editText, "13900000012");
        click(w, R.id.weChat_new_get);
        // Here the code is typed in rather than delivered by SMS.
        type(w, R.id.weChat_edit_code, code("13900000012"));
        type(w, R.id.weChat_come_code, "1");
        click(w, R.id.weChat_complete);
        waitFor(w, MainActivity.class);
        assertEquals(true, SharePrenfencesUtil.get(w, "State", false));
        assertFalse(((String) pref("use_id")).isEmpty());
        Change_KeyWordActivity c = open(Change_KeyWordActivity.class);
        // The phone bound through WeChat is now the stored phone, shown masked.
        assertEquals("139****0012", ((TextView) c.findViewById(R.id.phone)).getText().toString());
    }

    @Test
    public void buildsShowsVersionAndSuggestPageToggles() {
        assertTrue(texts(open(BuildsActivity.class)).contains("当前版本:V1.0"));
        peopleperfect_suggestActivity p = open(peopleperfect_suggestActivity.class);
        View gone = p.findViewById(R.id.gone_content);
        // Compares with the starting visibility, so the check holds whichever state the page
        // starts in.
        int before = gone.getVisibility();
        click(p, R.id.top_bottom);
        assertTrue(gone.getVisibility() != before);
    }

    /** Rules: a 6-digit code and a referrer to register, 6+ characters to log in or reset, the change-password checks. */
    @Test
    public void codeAndPasswordRules() {
        LoggingActivity log = open(LoggingActivity.class);
        type(log, R.id.editText, "13900000013");
        type(log, R.id.come_code, "1");
        // With a five-digit code, complete stays disabled even though a phone and a referrer are
        // filled in.
        type(log, R.id.edit_code, "12345");
        assertFalse(log.findViewById(R.id.complete).isEnabled());
        type(log, R.id.edit_code, "123456");
        assertTrue(log.findViewById(R.id.complete).isEnabled());
        // Clearing the referrer disables complete again.
        type(log, R.id.come_code, "");
        assertFalse(log.findViewById(R.id.complete).isEnabled());
        type(log, R.id.editText_phonenumber, "13800000001");
        // A five-character password keeps the login button disabled.
        type(log, R.id.edit_password, "12345");
        assertFalse(log.findViewById(R.id.btn_logging).isEnabled());
        type(log, R.id.edit_password, "123456");
        assertTrue(log.findViewById(R.id.btn_logging).isEnabled());

        Forget_PassWordActivity f = open(Forget_PassWordActivity.class);
        type(f, R.id.forget_phone_edit, "13800000001");
        type(f, R.id.forget_code_edit, "123456");
        // A five-character new password keeps reset disabled despite a valid phone and code.
        type(f, R.id.forget_key, "12345");
        assertFalse(f.findViewById(R.id.forget_complete).isEnabled());

        loggedIn("1", "13800000001");
        Change_KeyWordActivity c = open(Change_KeyWordActivity.class);
        type(c, R.id.change_passwords, "secret9");
        click(c, R.id.change_complete);
        // A valid seven-character password without a code is refused.
        assertEquals("验证码不能为空", toast());
        type(c, R.id.change_codes, "12345");
        click(c, R.id.change_complete);
        // A five-digit code is refused as wrong or expired.
        assertEquals("授权验证码错误或已过期", toast());
    }
}
