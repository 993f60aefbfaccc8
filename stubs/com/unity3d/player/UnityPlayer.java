// Stand-in for Unity's player view (the engine, not rebuilt here): a plain FrameLayout that the
// ad views are laid on. UnitySendMessage logs under the tag "Unity" what C# would be told.
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    public UnityPlayer(Context context) {
        super(context);
    }

    /**
     * Only logs; Unity's calls the named method on that GameObject.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(\"" + message + "\")");
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
