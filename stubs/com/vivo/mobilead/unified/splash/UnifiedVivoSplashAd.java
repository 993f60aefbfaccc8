// Stand-in for the vivo ad SDK (an ad service, not served here): a splash, ready with a plain
// view that shows for 5 s, then its time is over.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.graphics.Color;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StubAd;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoSplashAd extends StubAd {

    private static final long DISPLAY_MILLIS = 5000;

    private final UnifiedVivoSplashAdListener listener;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        super(activity, params);
        this.listener = listener;
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }

    @Override
    protected void onReady() {
        listener.onAdReady(placeholder(Color.rgb(200, 60, 0)));
        listener.onAdShow();
        handler.postDelayed(listener::onAdTimeOver, DISPLAY_MILLIS);
    }
}
