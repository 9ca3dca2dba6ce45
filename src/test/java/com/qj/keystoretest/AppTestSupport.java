package com.qj.keystoretest;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qj.keystoretest.server.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.functions.Action0;
import rx.plugins.RxJavaHooks;

/** What the job tests and the start share: the stand-in server behind the proxy setting, waiting, reading, screenshots. */
public final class AppTestSupport {
    private static StandInServer server;
    /** Tasks of the app's requests not yet run: each RetrofitHelper call is a worker task, then main-thread tasks with its reply. */
    private static final AtomicInteger due = new AtomicInteger();

    static {
        RxJavaHooks.setOnScheduleAction(AppTestSupport::counted);
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Action0 onSchedule(Action0 action) {
                return counted(action);
            }
        });
    }

    private AppTestSupport() {
    }

    private static Action0 counted(Action0 action) {
        due.incrementAndGet();
        return () -> {
            try {
                action.call();
            } finally {
                due.decrementAndGet();
            }
        };
    }

    /** Runs the main looper until the reply to every request the app has sent has reached the screen that sent it. */
    public static void replies() {
        assertTrue("replies still due", until(20000, () -> due.get() == 0));
    }

    /** Starts the stand-in once per JVM and points every address the app names at it. */
    public static synchronized StandInServer server() {
        if (server == null) {
            try {
                server = new StandInServer();
                int port = server.start();
                System.setProperty("http.proxyHost", "127.0.0.1");
                System.setProperty("http.proxyPort", String.valueOf(port));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Lets worker threads and the main looper run for about ms milliseconds of real time. */
    public static void settle(long ms) {
        until(ms, () -> false);
    }

    /** Runs the main looper until the condition holds or ms pass; returns whether it held. */
    public static boolean until(long ms, Callable<Boolean> done) {
        long end = System.currentTimeMillis() + ms;
        try {
            do {
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
                if (done.call()) {
                    return true;
                }
                Thread.sleep(20);
            } while (System.currentTimeMillis() < end);
            return done.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the shown TextViews (buttons included), one line each. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    public static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Draws the activity's window into target/screens/NAME.png (needs @GraphicsMode(NATIVE) to show pixels). */
    public static File shot(Activity a, String name) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return file;
    }
}
