/*
 * Wraps the vivo ad SDK for a Unity Android host. It initialises the SDK, then loads and shows
 * splash, interstitial, rewarded-video, banner and native express ads, attaching banner and native
 * views at the bottom centre of a caller-supplied container. A lazily created singleton holds
 * every current ad object, view and readiness flag, so each new load replaces the previous one of
 * its kind. Interstitial and reward ads follow a cycle: load, wait for the ready callback, show on
 * request, and load again when the ad closes. Every method touches views or ad objects, and
 * AndroidBridge calls them on the UI thread.
 */
package com.unity3d.player;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

public class AdsManager {

    private final static String TAG = "AdsManager";

    /**
     * Created on the first GetInstance call and then reused, so all ad state below is shared by
     * every caller.
     */
    private static AdsManager Instance;

    public static AdsManager GetInstance() {
        if (Instance == null) {
            Instance = new AdsManager();
        }
        return Instance;
    }

    private UnifiedVivoSplashAd mVivoSplashAd;                              // 开屏广告
    private AdParams mInterAdParams;                                        // 插屏广告配置
    private UnifiedVivoInterstitialAd mVivoInterstitialAd;                  // 插屏广告
    /**
     * True only between the current interstitial's onAdReady and the next load or failure;
     * ShowInterstitialAD shows only while this is set.
     */
    private boolean IsReady_InterstitialAd = false;                         // 插屏广告加载状态
    private AdParams mBannerAdParams;                                       // banner 广告配置
    private UnifiedVivoBannerAd mVivoBannerAd;                              // banner
    /**
     * Banner view from the latest onAdReady while it is attached to the player; Closebanner sets
     * it back to null.
     */
    private View mBannerAdView;                                             
    private AdParams mRewardAdParams;                                       // 激励视频广告配置
    private UnifiedVivoRewardVideoAd mVivoRewardVideoAd;                    // 激励视频广告
    private boolean IsReady_RewardVideoAd = false;                           // 激励视频加载状态
    /**
     * Kept so the skip and time-over handlers can remove exactly this view from the container.
     */
    private View mSplashAdView;                                             // 开屏广告View
    /**
     * The two native slots are independent: this pair holds the 300 dp ad, the _Banner pair holds
     * the 100 dp ad, and RemoveNativeAdView picks between them by its flag.
     */
    private UnifiedVivoNativeExpressAd mNativeExpressAd;                     // 原生广告
    private VivoNativeExpressView mNativeExpressView;                        // 视频OR 图文广告View
    private UnifiedVivoNativeExpressAd mNativeExpressAd_Banner;              // 原生广告_Banner类型
    private VivoNativeExpressView mNativeExpressView_Banner;                 // 视频OR 图文广告View_Banner类型

    /**
     * Builds the config from vivoConstants.MediaID with a controller that answers true to every
     * permission query and supplies no IMEI or location, then starts asynchronous init. The result
     * is only logged, and no load method checks whether init succeeded.
     */
    public void InitSDK(Application application) {
        // 设置初始化参数
        VAdConfig adConfig = new VAdConfig.Builder()
                .setMediaId(vivoConstants.MediaID)//媒体Id
                .setDebug(false)//是否开启SDK日志
                .setCustomController(new VCustomController() {
                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }

                    @Override
                    public String getImei() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return true;
                    }

                    @Override
                    public VLocation getLocation() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseApplist() {
                        return true;
                    }

                    @Override
                    public boolean isCanPersonalRecommend() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseImsi() {
                        return true;
                    }
                })
                .build();
        VivoAdManager.getInstance().init(application, adConfig, new VInitCallback() {
            @Override
            public void suceess() {
                Log.d(TAG, "suceess");
            }

            @Override
            public void failed(VivoAdError error) {
                Log.e(TAG, "failed: "+error.toString() );

            }
        });
    }

    
    /**
     * onRemoveProgress fires once the splash is ready or has failed; onShowAdComplete fires when
     * the splash phase ends through failure, skip or time-over, so the host should continue on
     * that callback.
     */
    interface OnSplashAdListener {
        void onRemoveProgress();
        void onShowAdComplete();
    };
    
    /**
     * Requests a portrait splash with a 5000 ms fetch timeout and shows it in container as soon as
     * it is ready. On failure, onShowAdComplete fires before onRemoveProgress. On success,
     * onRemoveProgress fires at ready and onShowAdComplete fires later, on skip or time-over.
     */
    public void LoadSplashAndShow(final Activity activity, final ViewGroup container,final OnSplashAdListener onSplashAdListener)
    {
        AdParams.Builder builder = new AdParams.Builder("YOUR_SPLASH_POSITION_ID");
        // 微信的APPID,微信分享相关
        builder.setWxAppid("自己媒体申请的微信 appid");
        // 设置拉取开屏广告超时时间
        builder.setFetchTimeout(5000);
        // 设置横竖屏，0为横屏，1为竖屏
         builder.setSplashOrientation(1);
        AdParams adParams = builder.build();

        // 添加开屏广告回调事件
        UnifiedVivoSplashAdListener splashAdListener = new UnifiedVivoSplashAdListener() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow");
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d(TAG, "onAdFailed" + vivoAdError);
                // Failure ends the splash phase at once, so the host does not wait out the
                // timeout.
                onSplashAdListener.onShowAdComplete();
                onSplashAdListener.onRemoveProgress();
            }


            @Override
            public void onAdReady(View view) {
                Log.d(TAG, "onAdReady");
                onSplashAdListener.onRemoveProgress();
                // If the view is null, the container is left untouched, but progress has already
                // been cleared above.
                mSplashAdView = view;
                if (mSplashAdView != null) {
                    container.setVisibility(View.VISIBLE);
                    // 清空当前布局内容
                    container.removeAllViews();
                    container.addView(mSplashAdView);
                }
            }

            @Override
            public void onAdClick() {
                Log.d(TAG, "onAdClick");
            }

            @Override
            public void onAdSkip() {
                Log.d(TAG, "onAdSkip");
                // Only the ad view is removed; the container keeps the visibility set in
                // onAdReady.
                container.removeView(mSplashAdView);
                mSplashAdView = null;
                onSplashAdListener.onShowAdComplete();
            }

            @Override
            public void onAdTimeOver() {
                Log.d(TAG, "onAdTimeOver");
                container.removeView(mSplashAdView);
                mSplashAdView = null;
                onSplashAdListener.onShowAdComplete();
            }
        };
        // A new ad object is built on each call and replaces the field; loadAd starts the fetch,
        // and its result arrives through splashAdListener.
        mVivoSplashAd = new UnifiedVivoSplashAd(activity, splashAdListener, adParams);
        mVivoSplashAd.loadAd();
    }

    /**
     * Builds a fresh interstitial, clears the ready flag and starts loading; onAdReady then arms
     * ShowInterstitialAD. Because onAdClose calls this method again, a new interstitial is fetched
     * after every show, using the same activity.
     */
    public void LoadInterstitialAD(final Activity activity){
        AdParams.Builder builder = new AdParams.Builder("YOUR_INTERSTITIAL_POSITION_ID");
        // 微信的APPID,微信分享相关
        builder.setWxAppid("开发者自己的微信appid");
        // Each load has its own params, so a replaced ad's callbacks can tell they are stale.
        final AdParams adParams = mInterAdParams = builder.build();

        mVivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, mInterAdParams,
                new UnifiedVivoInterstitialAdListener() {

                    @Override
                    public void onAdReady() {
                        Log.e(TAG, "onAdReady: " );
                        // Example: load A, then load B before A is ready. When A's onAdReady
                        // arrives, adParams is A's while mInterAdParams is B's, so the flag is
                        // left alone and reflects only B.
                        if (adParams == mInterAdParams) IsReady_InterstitialAd = true;
                    }

                    @Override
                    public void onAdFailed(VivoAdError vivoAdError) {
                        Log.e(TAG, "onAdFailed: " );
                        if (adParams == mInterAdParams) IsReady_InterstitialAd = false;
                    }

                    @Override
                    public void onAdClick() {
                        Log.e(TAG, "onAdClick: "  );
                    }

                    @Override
                    public void onAdShow() {
                        Log.e(TAG, "onAdShow: "  );
                    }

                    @Override
                    public void onAdClose() {
                        Log.e(TAG, "onAdClose: "  );
                        // Reloading on close prepares the next ShowInterstitialAD; the reload
                        // clears the ready flag as it starts.
                        LoadInterstitialAD(activity);
                    }
                });
        // Video events are only logged and never change readiness.
        mVivoInterstitialAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
                Log.e(TAG, "onVideoStart: " );
            }

            @Override
            public void onVideoPause() {
                Log.e(TAG, "onVideoPause: " );
            }

            @Override
            public void onVideoPlay() {
                Log.e(TAG, "onVideoPlay: " );
            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                Log.e(TAG, "onVideoError: " );
            }

            @Override
            public void onVideoCompletion() {
                Log.e(TAG, "onVideoCompletion: "  );
            }

            @Override
            public void onVideoCached() {
                Log.e(TAG, "onVideoCached: "  );
            }
        });

        // Cleared before loadAd so that a show request made before onAdReady starts another load
        // instead of calling showAd on an unloaded ad.
        IsReady_InterstitialAd = false;
        mVivoInterstitialAd.loadAd();
    }

    /**
     * Shows only when the current interstitial has reported ready. Otherwise, including before any
     * load, it starts a load and shows nothing, so this request is dropped and a later call finds
     * the ad ready.
     */
    public void ShowInterstitialAD(final Activity activity) {

        if (mVivoInterstitialAd != null){
            if (IsReady_InterstitialAd){
                mVivoInterstitialAd.showAd();
            }
            else {
                LoadInterstitialAD(activity);
            }
        }
        else{
            LoadInterstitialAD(activity);
        }
    }

    /**
     * onRewardComplete fires on the SDK's reward verification, not merely when the video closes.
     */
    interface OnRewardAdListener {
        void onRewardComplete();
    }
    /**
     * Uses the same load, ready and reload cycle as the interstitial, and also forwards
     * onRewardVerify. The listener passed here is captured by this ad and carried into the reload
     * on close, so a different listener given to ShowRewardVideoAD only takes effect when that
     * call starts a new load.
     */
    public void LoadRewardVideoAD(final Activity activity,final OnRewardAdListener onRewardAdListener){
        AdParams.Builder builder = new AdParams.Builder("YOUR_REWARD_VIDEO_POSITION_ID");
        // 微信的APPID,微信分享相关
        builder.setWxAppid("开发者自己的微信appid");
        // Each load has its own params, so a replaced ad's callbacks can tell they are stale.
        final AdParams adParams = mRewardAdParams = builder.build();
        mVivoRewardVideoAd = new UnifiedVivoRewardVideoAd(activity,adParams, new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdReady() {
                Log.d(TAG, "onAdReady");
                // The same stale-callback guard as the interstitial: only the ad from the latest
                // load can set the flag.
                if (adParams == mRewardAdParams) IsReady_RewardVideoAd = true;
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d(TAG, "onAdFailed: "+ vivoAdError.toString() );
                if (adParams == mRewardAdParams) IsReady_RewardVideoAd = false;
            }

            @Override
            public void onAdClick() {
                Log.d(TAG, "onAdClick");
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow");
            }

            @Override
            public void onAdClose() {
                Log.d(TAG, "onAdClose");
                // Reloads with the same listener, so the reward callback stays bound across shows.
                LoadRewardVideoAD(activity, onRewardAdListener);

            }

            @Override
            public void onRewardVerify() {
                Log.d(TAG, "onRewardVerify");
                // This is independent of the reload on close: a close without verification still
                // fetches a new ad but sends no reward callback.
                onRewardAdListener.onRewardComplete();
            }
        });
        mVivoRewardVideoAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
                Log.d(TAG, "onVideoStart");

            }

            @Override
            public void onVideoPause() {
                Log.d(TAG, "onVideoPause");

            }

            @Override
            public void onVideoPlay() {
                Log.d(TAG, "onVideoPlay");
            }

            @Override
            public void onVideoError(VivoAdError errorMsg) {
                Log.d(TAG, "onVideoError: "+ errorMsg.toString());
            }

            @Override
            public void onVideoCompletion() {
                Log.d(TAG, "onVideoCompletion");
            }

            @Override
            public void onVideoCached() {
                Log.d(TAG, "onVideoCached");
            }
        });

        // Cleared before loading so ShowRewardVideoAD cannot show this ad until its onAdReady
        // arrives.
        IsReady_RewardVideoAd = false;
        mVivoRewardVideoAd.loadAd();
    }

    /**
     * When no ready ad exists, it starts a load with the given listener and shows a long toast
     * asking the user to retry later. The video is not shown automatically when that load
     * completes.
     */
    public void ShowRewardVideoAD(final Activity activity,final OnRewardAdListener listener) {
        if (mVivoRewardVideoAd != null) {
            if (IsReady_RewardVideoAd){
                // Unlike the interstitial's showAd, this one takes the activity.
                mVivoRewardVideoAd.showAd(activity);
            } else{
                LoadRewardVideoAD(activity, listener);
                Toast.makeText(activity,"广告加载失败，请稍后重试！",Toast.LENGTH_LONG).show();
            }
        }
        else
        {
            LoadRewardVideoAD(activity, listener);
            Toast.makeText(activity,"广告加载失败，请稍后重试！",Toast.LENGTH_LONG).show();
        }
    }

    // Banner广告
    public void LoadBannerAndShow(final Activity activity,final UnityPlayer unityPlayer)
    {
        // Each call requests a new banner with a 30-second refresh interval. Whenever a view is
        // ready, any attached banner view is removed and the new one is added at the bottom of
        // unityPlayer.
        AdParams.Builder builder = new AdParams.Builder("YOUR_BANNER_POSITION_ID");
        builder.setWxAppid("开发者自己的微信appid");
        builder.setRefreshIntervalSeconds(30);

        // The previous banner object is destroyed before the field is overwritten, so only one
        // banner ad object is kept. Its view, if attached, stays until the next onAdReady or
        // Closebanner removes it.
        if (mVivoBannerAd != null)
            mVivoBannerAd.destroy();

        mVivoBannerAd = new UnifiedVivoBannerAd(activity,builder.build(),new UnifiedVivoBannerAdListener()
        {
            @Override
            public void onAdReady(View view) {
                // Removing first keeps just one banner view attached each time onAdReady fires
                // again.
                Closebanner(unityPlayer);
                Log.d(TAG, "onAdReady");
                mBannerAdView = view;
                Showbanner(activity, unityPlayer);
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow");
            }

            @Override
            public void onAdClick() {
                Log.d(TAG, "onAdClick");
            }

            @Override
            public void onAdClose() {
                Log.d(TAG, "onAdClose");

            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d(TAG, "onAdFailed" + vivoAdError);
            }

        });
        mVivoBannerAd.loadAd();
    }

    /**
     * Attaches the stored banner view with content width and 50 dp height, centred at the bottom;
     * it does nothing if no view is stored.
     */
    private void Showbanner(final Activity activity,final UnityPlayer unityPlayer) {
        if (mBannerAdView != null) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp2px(activity, 50));
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            unityPlayer.addView(mBannerAdView, lp);
        }
    }

    /**
     * Detaches and forgets the view but does not destroy mVivoBannerAd, so a later onAdReady from
     * that ad attaches a view again.
     */
    public void Closebanner(UnityPlayer unityPlayer)
    {
        if (mBannerAdView != null)
        {
            unityPlayer.removeView(mBannerAdView);
            mBannerAdView = null;
        }
    }

    private static class ExpressAdViewHolder {
        FrameLayout mAdContainerView;
    }

    /**
     * onNativeComplete fires once the native load ends, either after a ready ad is shown or on
     * failure.
     */
    interface OnNativeAdListener
    {
        void onNativeComplete();
    };
    /**
     * Requests a 300 dp native express ad with video policy 1. When it is ready, any current view
     * in this slot is replaced before the listener is notified. This slot is separate from the
     * banner-style native ad, so both can be on screen together.
     */
    public void LoadNativeAndShow(final Activity activity, final ViewGroup unityPlayer, final OnNativeAdListener onNativeAdListener)
    {
        int textHeight = dp2px(activity, 300);
        AdParams.Builder builder = new AdParams.Builder("YOUR_NATIVE_POSITION_ID");
        builder.setVideoPolicy(1);
        // The height is set only when positive. For example, at density 2.75, dp2px gives
        // (int)(300*2.75+0.5) = 825 px.
        if (textHeight > 0) {
            builder.setNativeExpressHegiht(textHeight);
        }
         builder.setWxAppid("开发者自己的微信appid");
        AdParams adParams = builder.build();

        mNativeExpressAd = new UnifiedVivoNativeExpressAd(activity, adParams, new UnifiedVivoNativeExpressAdListener() {
            @Override
            public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
                Log.e(TAG, "onAdReady: " );
                // Destroys and detaches the old view before storing the new one, so the slot never
                // holds two views.
                RemoveNativeAdView(unityPlayer, false);
                mNativeExpressView = vivoNativeExpressView;
                ShowNative(activity,unityPlayer);
                onNativeAdListener.onNativeComplete();
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.e(TAG, "onAdFailed: "+vivoAdError );
                onNativeAdListener.onNativeComplete();
            }

            @Override
            public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
                Log.e(TAG, "onAdClick: " );
            }

            @Override
            public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
                Log.e(TAG, "onAdShow: " );
            }

            @Override
            public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
                Log.e(TAG, "onAdClose: " );
                // Close destroys and removes the view but starts no reload, unlike the
                // interstitial and reward ads.
                RemoveNativeAdView(unityPlayer,false);
            }
        });
        mNativeExpressAd.loadAd();
    }
    /**
     * Adds the stored view using the 300 dp bottom-centred params, with an empty media listener so
     * video events are ignored; it does nothing if no view is stored.
     */
    public void ShowNative(final Activity activity,final ViewGroup unityPlayer)
    {
        if (mNativeExpressView != null)
        {
            mNativeExpressView.setMediaListener(new MediaListener() {
                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoPlay() {

                }

                @Override
                public void onVideoCompletion() {

                }

                @Override
                public void onVideoError(VivoAdError vivoAdError) {

                }

                @Override
                public void onVideoCached() {

                }
            });
            unityPlayer.addView(mNativeExpressView, getUnifiedBannerLayoutParams(activity,false));
        }
    }

    /**
     * Banner-style counterpart of LoadNativeAndShow: 100 dp tall, stored in the _Banner fields,
     * removed with the true flag, and without a completion listener. AndroidBridge's refresh timer
     * calls it repeatedly, and each ready ad replaces the previous one.
     */
    public void LoadNativeAndShow_Banner(final Activity activity, final UnityPlayer unityPlayer)
    {
        int textHeight = dp2px(activity, 100);
        AdParams.Builder builder = new AdParams.Builder("YOUR_BANNER_POSITION_ID");
        builder.setVideoPolicy(1);
        if (textHeight > 0) {
            builder.setNativeExpressHegiht(textHeight);
        }
        builder.setWxAppid("开发者自己的微信appid");
        AdParams adParams = builder.build();

        mNativeExpressAd_Banner = new UnifiedVivoNativeExpressAd(activity, adParams, new UnifiedVivoNativeExpressAdListener() {
            @Override
            public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
                Log.e(TAG, "onAdReady: " );
                RemoveNativeAdView(unityPlayer, true);
                mNativeExpressView_Banner = vivoNativeExpressView;
                ShowNative_Banner(activity,unityPlayer);
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                // A failed refresh leaves the previous view on screen, since it is removed only
                // when a new one is ready.
                Log.e(TAG, "onAdFailed: "+vivoAdError );
            }

            @Override
            public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
                Log.e(TAG, "onAdClick: " );
            }

            @Override
            public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
                Log.e(TAG, "onAdShow: " );
            }

            @Override
            public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
                Log.e(TAG, "onAdClose: " );
                RemoveNativeAdView(unityPlayer,true);
            }
        });
        mNativeExpressAd_Banner.loadAd();
    }
    /**
     * Same as ShowNative, but for the banner slot with 100 dp params.
     */
    public void ShowNative_Banner(final Activity activity,final UnityPlayer unityPlayer)
    {
        if (mNativeExpressView_Banner != null) {

            mNativeExpressView_Banner.setMediaListener(new MediaListener() {
                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoPlay() {

                }

                @Override
                public void onVideoCompletion() {

                }

                @Override
                public void onVideoError(VivoAdError vivoAdError) {

                }

                @Override
                public void onVideoCached() {

                }
            });
            unityPlayer.addView(mNativeExpressView_Banner, getUnifiedBannerLayoutParams(activity,true));
        }
    }

    /**
     * The flag picks the slot: true for the banner-style view, false for the 300 dp view. The view
     * is destroyed, removed from unityPlayer and the field cleared. An empty slot is skipped, so
     * repeated calls do nothing.
     */
    public void RemoveNativeAdView(ViewGroup unityPlayer ,boolean _IsBanner)
    {
        if (_IsBanner){
            if (mNativeExpressView_Banner != null) {
                mNativeExpressView_Banner.destroy();
                unityPlayer.removeView(mNativeExpressView_Banner);
                mNativeExpressView_Banner = null;
            }
        }
        else{
            if (mNativeExpressView != null) {
                mNativeExpressView.destroy();
                unityPlayer.removeView(mNativeExpressView);
                mNativeExpressView = null;
            }
        }
    }


    /**
     * Returns bottom-centred FrameLayout params with content width and a height of 100 dp for the
     * banner slot or 300 dp otherwise.
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams(final Activity activity ,boolean _IsBanner) {
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        FrameLayout.LayoutParams lp;
        if (_IsBanner)
        {
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp2px(activity, 100));
        }
        else
        {
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp2px(activity, 300));
        }
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        return lp;
    }

    /**
     * Multiplies by display density and adds 0.5 before truncating, which rounds positive values
     * half up. For example, 50 dp at density 1.5 gives (int)75.5 = 75, and at 2.625 gives
     * (int)131.75 = 131.
     */
    public static int dp2px(Context context, float dipValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * density + 0.5f);
    }
}
