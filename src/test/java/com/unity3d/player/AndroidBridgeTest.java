/*
 * Launches the game's activity under Robolectric, calls AndroidBridge as Unity's C# does, and
 * checks the UnityPlayer's children, the log and the toasts. Each test resets the statics and
 * usually lets the splash run out and clears the log. It then idles the paused main looper so that
 * the posted ad loads answer. A missing network is simulated by clearing the active network, which
 * VivoAdManager.loadError turns into a 404 error.
 */
package com.unity3d.player;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ad calls as Unity's C# makes them on AndroidBridge, in the activity that Android launches. */
@RunWith(RobolectricTestRunner.class)
public class AndroidBridgeTest {

    private static final String LOAD_FAILED = "广告加载失败，请稍后重试！";

    private final AndroidBridge bridge = AndroidBridge.getInstance();
    private Context app;

    @Before
    public void resetStatics() throws Exception {
        // Robolectric keeps static state from one test to the next in the same sandbox.
        Field instance = AdsManager.class.getDeclaredField("Instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // From 0, a test's first OnInsertScreen does nothing and its second loads, as the
        // interstitial test checks.
        AndroidBridge.clickedTimes = 0;
        app = RuntimeEnvironment.getApplication();
    }

    private vivoUnityPlayerActivity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs create, start and resume, then the main-looper tasks they posted, such as
        // the splash load.
        Robolectric.buildActivity(vivoUnityPlayerActivity.class, intent).setup();
        return vivoUnityPlayerActivity.mMainActivity;
    }

    /** Launched, with the splash over and its log cleared. */
    private void start() {
        launch();
        // 6 s passes UnifiedVivoSplashAd's 5 s display, so time-over has fired and the container
        // is gone.
        idle(6000);
        ShadowLog.clear();
    }

    private static void idle(long millis) {
        // Advances the looper clock by the given time and runs every task due by then; 0 runs only
        // what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void disconnect() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static int logged(String tag, String message) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Exact match, so the interstitial's "onAdReady: " and the rewarded video's
            // "onAdReady" are counted apart.
            if (item.msg.equals(message)) {
                count++;
            }
        }
        return count;
    }

    /** The UnityPlayer's children of the given height in dp, each checked to sit at the bottom centre. */
    private static List<View> adsOfHeight(int dp) {
        List<View> ads = new ArrayList<>();
        UnityPlayer player = vivoUnityPlayerActivity.mUnityPlayer;
        for (int i = 0; i < player.getChildCount(); i++) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) player.getChildAt(i).getLayoutParams();
            // Compared in px: 50 dp marks the banner, 100 the refreshed banner and 300 the native
            // view in the tests below.
            if (lp.height == AdsManager.dp2px(player.getContext(), dp)) {
                // Asserted here, so any match not at bottom centre fails the calling test.
                assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, lp.gravity);
                ads.add(player.getChildAt(i));
            }
        }
        return ads;
    }

    @Test
    public void startShowsTheSplashOverThePlayerUntilItsTimeIsOver() {
        vivoUnityPlayerActivity activity = launch();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(vivoUnityPlayerActivity.mUnityPlayer, content.getChildAt(0));
        // the splash is ready: it shows in its container, and the progress indicator is gone
        assertEquals(2, content.getChildCount());
        assertEquals(1, ((ViewGroup) content.getChildAt(1)).getChildCount());

        idle(4900);
        assertEquals(2, content.getChildCount());
        // 4900 + 200 = 5100 ms passes the 5000 ms time-over delay, so the container goes only now.
        idle(200);
        assertEquals(1, content.getChildCount());
        assertEquals(1, logged("AdsManager", "onAdTimeOver"));
    }

    @Test
    public void startWithNoNetworkShowsTheGameAsSoonAsTheSplashFails() {
        disconnect();
        ViewGroup content = launch().findViewById(android.R.id.content);
        // The failed splash leaves only the player: the container and the progress bar are both
        // removed.
        idle(0);
        assertEquals(1, content.getChildCount());
        assertSame(vivoUnityPlayerActivity.mUnityPlayer, content.getChildAt(0));
    }

    @Test
    public void interstitialIsAskedForOnEverySecondCallAndShownOnceReady() {
        start();
        bridge.OnInsertScreen();
        idle(100);
        assertEquals(0, ShadowLog.getLogsForTag("AdsManager").size());

        bridge.OnInsertScreen();                    // first ask: loads
        idle(100);
        assertEquals(1, logged("AdsManager", "onAdReady: "));
        assertEquals(0, logged("AdsManager", "onAdShow: "));

        bridge.OnInsertScreen();
        bridge.OnInsertScreen();                    // second ask: shows, and its close loads the next
        idle(100);
        assertEquals(1, logged("AdsManager", "onAdShow: "));
        assertEquals(2, logged("AdsManager", "onAdReady: "));

        bridge.OnInsertScreen();
        bridge.OnInsertScreen();                    // shows it; its close loads the next
        bridge.OnInsertScreen();
        bridge.OnInsertScreen();                    // that one is not ready: a new load replaces it
        shadowOf(Looper.getMainLooper()).runOneTask();   // the replaced ad answers first
        bridge.OnInsertScreen();
        bridge.OnInsertScreen();                    // the newest is still not ready: loads again
        idle(100);
        // Five ready answers: from the 2nd call, from the closes after the 4th and 6th, and from
        // the 8th and 10th; only the 6th's close answered before the 10th, through runOneTask.
        assertEquals(5, logged("AdsManager", "onAdReady: "));
    }

    @Test
    public void rewardedVideoShowsOnceReadyAndTellsCSharpOfTheReward() {
        start();
        bridge.showRewardedVideo();                 // none ready: toast, and a load
        idle(100);
        assertEquals(LOAD_FAILED, ShadowToast.getTextOfLatestToast());
        assertEquals(0, ShadowLog.getLogsForTag("Unity").size());

        ShadowToast.reset();
        bridge.showRewardedVideo();
        idle(100);
        assertEquals(0, ShadowToast.shownToastCount());
        // Shown at once because the first ask's load is ready; the reward reaches UnitySendMessage
        // with backToCSharp's message.
        assertEquals(1, logged("Unity", "AndroidBridge.onRewardComplete(\"\")"));
        assertEquals(2, logged("AdsManager", "onAdReady"));   // its close loaded the next

        bridge.showRewardedVideo();                 // shows it; its close loads the next
        bridge.showRewardedVideo();                 // that one is not ready: a new load replaces it
        shadowOf(Looper.getMainLooper()).runOneTask();   // the replaced ad answers first
        ShadowToast.reset();
        bridge.showRewardedVideo();                 // the newest is still not ready
        // No idle first: the toast comes from within the call itself.
        assertEquals(LOAD_FAILED, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerShowsOneAtTheBottomAndCloses() {
        start();
        bridge.ShowBanner();
        idle(100);
        // A second ShowBanner adds no second banner beside the first.
        bridge.ShowBanner();
        idle(100);
        assertEquals(1, adsOfHeight(50).size());
        // 1 also means nothing else is on the player.
        assertEquals(1, vivoUnityPlayerActivity.mUnityPlayer.getChildCount());

        bridge.CloseBanner();
        idle(0);
        // A second close, with no banner shown, must not throw.
        bridge.CloseBanner();
        idle(0);
        assertEquals(0, vivoUnityPlayerActivity.mUnityPlayer.getChildCount());
    }

    @Test
    public void nativeShowsOneAtTheBottomAndCloses() {
        start();
        // Closing before any native ad exists must not throw.
        bridge.CloseNative();
        bridge.ShowNative();
        idle(100);
        assertEquals(1, adsOfHeight(300).size());
        assertTrue(adsOfHeight(300).get(0) instanceof VivoNativeExpressView);

        bridge.CloseNative();
        idle(0);
        assertEquals(0, vivoUnityPlayerActivity.mUnityPlayer.getChildCount());
    }

    @Test
    public void bannerRefreshReplacesTheNativeBannerBesideTheNativeView() {
        start();
        bridge.BannerRefreshTask();
        // By 15.1 s the refresh has put one 100 dp view on the player, kept to compare after the
        // next 15 s.
        idle(15100);
        View first = adsOfHeight(100).get(0);
        bridge.ShowNative();
        idle(15000);
        assertEquals(1, adsOfHeight(100).size());
        // A new view, not a second one: the refresh replaced the old 100 dp view and left the
        // native view in place.
        assertTrue(first != adsOfHeight(100).get(0));
        assertEquals(1, adsOfHeight(300).size());
        assertEquals(2, vivoUnityPlayerActivity.mUnityPlayer.getChildCount());
    }

    @Test
    public void withNoNetworkNoAdIsAddedAndTheRewardAskToastsEachTime() {
        disconnect();
        start();
        bridge.ShowBanner();
        bridge.ShowNative();
        bridge.showRewardedVideo();
        idle(100);
        assertEquals(0, vivoUnityPlayerActivity.mUnityPlayer.getChildCount());
        // One 404 error each for banner, native and rewarded video, matched by the error text that
        // ends the line.
        assertEquals(3, ShadowLog.getLogsForTag("AdsManager").stream()
                .filter(item -> item.msg.endsWith("VivoAdError{code=404, msg='no connected network'}")).count());

        bridge.showRewardedVideo();                 // the failed video is not ready either
        idle(100);
        // Two toasts, one per rewarded ask, since ShadowToast was not reset.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(LOAD_FAILED, ShadowToast.getTextOfLatestToast());
        assertEquals(0, ShadowLog.getLogsForTag("Unity").size());
    }

    @Test
    public void channelIsEmpty() throws Exception {
        assertEquals("", bridge.getChannel());
    }
}
