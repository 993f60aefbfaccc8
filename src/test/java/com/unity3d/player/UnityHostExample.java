/*
 * Prints a trace and asserts nothing. It shows the content view after 100 ms and again after 6 s,
 * then for each call its return value, the UnityPlayer's children and the latest toast. It fails
 * only when something throws.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The Unity host's part, under Robolectric (the Android host here): launches the game's activity as
 * Android does, lets the splash run its time, then calls each AndroidBridge method named in the
 * system property "calls" as Unity's C# does, and prints what is on the UnityPlayer after each.
 * mvn -B test -Dtest=UnityHostExample -Dcalls=ShowBanner,OnInsertScreen,OnInsertScreen
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() throws Exception {
        // Sends Log output, AdsManager's ad events among it, to stdout beside the printout.
        ShadowLog.stream = System.out;
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Whatever the manifest launches is started; the prints read vivoUnityPlayerActivity's
        // statics, so it must be that activity or one that sets them.
        Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(start, launch).setup();
        idle(Duration.ofMillis(100));
        System.out.println("== started: " + views(vivoUnityPlayerActivity.mMainActivity.findViewById(android.R.id.content)));
        // 6 s passes UnifiedVivoSplashAd's 5 s display, so this print shows the content without
        // the container.
        idle(Duration.ofSeconds(6));
        System.out.println("== splash over: " + views(vivoUnityPlayerActivity.mMainActivity.findViewById(android.R.id.content)));

        // An unset property gives one empty name, which is skipped below; "ShowBanner,,ShowNative"
        // runs two calls.
        for (String call : System.getProperty("calls", "").split(",")) {
            if (call.isEmpty()) {
                continue;
            }
            ShadowToast.reset();
            // Only public no-argument methods can be named, or NoSuchMethodException is thrown;
            // void methods give null, so only value calls such as getChannel print "returned".
            Object result = AndroidBridge.class.getMethod(call).invoke(AndroidBridge.getInstance());
            idle(Duration.ofSeconds(16));
            System.out.println("== " + call + (result == null ? "" : " returned \"" + result + "\"")
                    + ": UnityPlayer holds " + views(vivoUnityPlayerActivity.mUnityPlayer)
                    + (ShadowToast.shownToastCount() == 0 ? "" : "; toast: " + ShadowToast.getTextOfLatestToast()));
        }
    }

    private static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private static String views(android.view.ViewGroup group) {
        StringBuilder out = new StringBuilder("[");
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Heights are raw layout values: MATCH_PARENT prints as -1 px.
            out.append(i == 0 ? "" : ", ").append(child.getClass().getSimpleName())
                    .append(" ").append(child.getLayoutParams().height).append(" px");
        }
        return out.append("]").toString();
    }
}
