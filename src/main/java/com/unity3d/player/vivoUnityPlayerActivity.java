/*
 * Hosts the game: onCreate makes a UnityPlayer the content view, starts the ad SDK through
 * AdsManager, then lays a full-screen splash container and a centred progress bar over the player
 * and hands the container to LoadSplashAndShow. Its listener drops the progress bar and later the
 * container, leaving only the player. The lifecycle callbacks forward resume, pause and destroy to
 * the player, and backToCSharp tells Unity's AndroidBridge object that a rewarded video has paid
 * out.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class vivoUnityPlayerActivity extends Activity {

    /**
     * Overwritten by each onCreate, so it refers to the newest instance; the tests read both
     * statics after launch.
     */
    public static vivoUnityPlayerActivity mMainActivity;
    public static UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMainActivity = this;
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);

        AdsManager.GetInstance().InitSDK(getApplication());

        // 开屏广告: the container and the progress indicator lie over the game until the splash ends
        final ViewGroup content = findViewById(android.R.id.content);
        final FrameLayout splashContainer = new FrameLayout(this);
        final ProgressBar progress = new ProgressBar(this);
        addContentView(splashContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added second, so the progress bar draws above the container.
        addContentView(progress, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        AdsManager.GetInstance().LoadSplashAndShow(this, splashContainer, new AdsManager.OnSplashAdListener() {
            @Override
            public void onRemoveProgress() {
                content.removeView(progress);
            }

            @Override
            public void onShowAdComplete() {
                content.removeView(splashContainer);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mUnityPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        mUnityPlayer.destroy();
        super.onDestroy();
    }

    /**
     * 激励视频奖励回调Unity
     */
    public void backToCSharp() {
        UnityPlayer.UnitySendMessage("AndroidBridge", "onRewardComplete", "");
    }
}
