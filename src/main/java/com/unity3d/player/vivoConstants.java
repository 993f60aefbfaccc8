/*
 * Holds MediaID as one shared compile-time string constant.
 */
package com.unity3d.player;

public class vivoConstants {
    public static final String MediaID = "YOUR_MEDIA_ID";                  // 媒体Id
}
