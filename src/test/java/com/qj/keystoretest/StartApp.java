package com.qj.keystoretest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start here (README: `mvn -q test -Dtest=StartApp`, kept out of the normal test run): the stand-in server
 * behind the proxy setting, then SplashActivity as the launcher opens it, its guide, and MainActivity. Prints what each
 * screen shows and writes screenshots to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() {
        AppTestSupport.server();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(splash, "1-splash");
        AppTestSupport.until(8000, () -> shadowOf(splash).peekNextStartedActivity() != null);
        show(splash, "2-guide-end");
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppTestSupport.settle(3000);
        show(main, "3-main");
    }

    private static void show(Activity a, String name) {
        System.out.println("=== " + a.getClass().getSimpleName() + " (" + AppTestSupport.shot(a, name) + ")");
        System.out.println(AppTestSupport.texts(a));
    }
}
