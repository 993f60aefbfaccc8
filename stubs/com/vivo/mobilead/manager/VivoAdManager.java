// Stand-in for the vivo ad SDK (an ad service, not served here): init succeeds when the config
// names a media id; ads load only after that and while the device has a connected network.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {

    private static final VivoAdManager INSTANCE = new VivoAdManager();

    private boolean initialised;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, VAdConfig config, VInitCallback callback) {
        initialised = !TextUtils.isEmpty(config.getMediaId());
        if (initialised) {
            callback.suceess();
        } else {
            callback.failed(new VivoAdError(402, "media id is empty"));
        }
    }

    /** The reason an ad can't load now, or null when it can. */
    public VivoAdError loadError(Context context) {
        if (!initialised) {
            return new VivoAdError(401, "SDK not initialised");
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return new VivoAdError(404, "no connected network");
        }
        return null;
    }
}
