/*
 * Exposes ad actions on a singleton, each of which posts the matching AdsManager call to the UI
 * thread of vivoUnityPlayerActivity.mMainActivity, using vivoUnityPlayerActivity.mUnityPlayer as
 * the container. It counts interstitial requests so only every Nth one is shown, and runs a
 * Handler timer that reloads the banner-style native ad on a fixed period.
 */
package com.unity3d.player;

import android.content.pm.PackageManager;
import android.os.Handler;

public class AndroidBridge {

    /**
     * Refresh period in milliseconds, so 15 seconds between runs.
     */
    private int BannerRefreshTime = 15000;
    private Handler mHandler;

    public static int clickedTimes = 0;
    public static int maxClickedTimes_Inter = 2;                //点击N次显示插屏广告

    public static AndroidBridge instance = new AndroidBridge();


    private AndroidBridge() {
        // The no-argument Handler binds to the Looper of the thread that runs the static
        // initialiser, which is the thread that first uses this class.
        mHandler = new Handler();
    }

    public static AndroidBridge getInstance() {
        return instance;
    }

    /**
     * 展示激励视频广告
     */
    public void showRewardedVideo() {
        // A ready ad keeps the listener from the load that produced it, not this new one; both
        // call backToCSharp, so the effect is the same.
        vivoUnityPlayerActivity.mMainActivity.runOnUiThread(() -> AdsManager.GetInstance().ShowRewardVideoAD( vivoUnityPlayerActivity.mMainActivity, new AdsManager.OnRewardAdListener() {
            @Override
            public void onRewardComplete() {
                // 回调Unity
                vivoUnityPlayerActivity.mMainActivity.backToCSharp();
            }
        }));
    }

    /**
     * 展示插屏广告
     */
    public void OnInsertScreen() {
        clickedTimes++;
        // With maxClickedTimes_Inter = 2, calls 2, 4, 6 and so on reach ShowInterstitialAD, and
        // odd calls do nothing.
        if (clickedTimes % maxClickedTimes_Inter == 0) {
            vivoUnityPlayerActivity.mMainActivity.runOnUiThread(() -> AdsManager.GetInstance().ShowInterstitialAD(vivoUnityPlayerActivity.mMainActivity));
        }
    }

    /**
     * 关闭banner广告
     */
    public void CloseBanner() {
        vivoUnityPlayerActivity.mMainActivity.runOnUiThread(() -> AdsManager.GetInstance().Closebanner(vivoUnityPlayerActivity.mUnityPlayer));
    }

    /**
     * 展示banner广告
     */
    public void ShowBanner() {
        vivoUnityPlayerActivity.mMainActivity.runOnUiThread(() -> AdsManager.GetInstance().LoadBannerAndShow(vivoUnityPlayerActivity.mMainActivity, vivoUnityPlayerActivity.mUnityPlayer));
    }

    /**
     * banner刷新计时器
     */
    public void BannerRefreshTask() {
        // The task reschedules itself after each run, every BannerRefreshTime ms. A further call
        // restarts the cycle instead of starting another alongside it.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The load is posted to the UI thread because the handler's Looper need not be
                // that thread. The next run is scheduled right after, so the period does not
                // depend on how long the load takes.
                vivoUnityPlayerActivity.mMainActivity.runOnUiThread(() -> AdsManager.GetInstance().LoadNativeAndShow_Banner(vivoUnityPlayerActivity.mMainActivity, vivoUnityPlayerActivity.mUnityPlayer));
                BannerRefreshTask();
            }
        }, BannerRefreshTime);
    }

    /**
     * 展示原生广告
     */
    public void ShowNative() {
        // The listener is empty, so the caller learns nothing when the native ad loads or fails.
        vivoUnityPlayerActivity.mMainActivity.runOnUiThread(() -> AdsManager.GetInstance().LoadNativeAndShow(vivoUnityPlayerActivity.mMainActivity, vivoUnityPlayerActivity.mUnityPlayer, new AdsManager.OnNativeAdListener() {
            @Override
            public void onNativeComplete() {

            }
        }));
    }

    /**
     * 关闭视频、图文信息流广告
     */
    public void CloseNative() {
        vivoUnityPlayerActivity.mMainActivity.runOnUiThread(() -> AdsManager.GetInstance().RemoveNativeAdView(vivoUnityPlayerActivity.mUnityPlayer, false));
    }

    public String getChannel() throws PackageManager.NameNotFoundException {
        // Always returns an empty string, and the declared exception is never thrown here.
        return "";
    }
}
