// Stand-in for the vivo ad SDK (an ad service, not served here), its own helper: every ad's
// loadAd() answers later on the main thread, failed or ready, as VivoAdManager allows.
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;

public abstract class StubAd {

    protected final Activity activity;
    protected final AdParams params;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    /** Set once loadAd() has answered ready; an ad that is not loaded shows nothing. */
    protected boolean loaded;

    protected StubAd(Activity activity, AdParams params) {
        this.activity = activity;
        this.params = params;
    }

    public void loadAd() {
        handler.post(() -> {
            VivoAdError error = VivoAdManager.getInstance().loadError(activity);
            if (error != null) {
                onFailed(error);
            } else {
                loaded = true;
                onReady();
            }
        });
    }

    /** A plain ad: its position id on a solid colour. */
    protected View placeholder(int color) {
        TextView view = new TextView(activity);
        view.setText(params.getPositionId());
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        return view;
    }

    protected abstract void onFailed(VivoAdError error);

    protected abstract void onReady();
}
