// Stand-in for Umeng's com.umeng.socialize.media.UMImage (SDK not served): a drawable resource image.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
