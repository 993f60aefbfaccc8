// Stand-in for the vivo ad SDK (an ad service, not served here): the view of a native ad.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoNativeExpressView extends FrameLayout {

    public VivoNativeExpressView(Context context, View content) {
        super(context);
        addView(content);
    }

    public void setMediaListener(MediaListener mediaListener) {
    }

    public void destroy() {
    }
}
