/*
 * Callback that receives the Drawable once an image resource is ready.
 */
package com.xh.hotme.listener;

import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;

@Keep
public interface IGlideLoadListener {

    void onResourceReady(Drawable resource);
}
