/*
 * Opens a focusable popup below an anchor view and turns a tap on one of its two options into a
 * call to NoNetworkDialog's listener type.
 */
package com.xh.hotme.live.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.xh.hotme.databinding.PopResolutionBinding;
import com.xh.hotme.utils.BaseAppUtil;

/**
 * The resolution popup under the live screen's resolution label: picking 1080P or 720P closes it
 * and reports the chosen height (1080 or 720) as the listener's code.
 */
public class ResolutionDialog {

    /**
     * Returns null without showing anything for a destroyed activity. Otherwise it returns the
     * popup so the caller can dismiss it early; a touch outside also closes it.
     */
    public static PopupWindow show(Activity activity, View anchor, NoNetworkDialog.OnResultListener listener) {
        if (BaseAppUtil.isDestroy(activity)) {
            return null;
        }
        PopResolutionBinding binding = PopResolutionBinding.inflate(LayoutInflater.from(activity));
        PopupWindow popup = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        binding.tv1080.setOnClickListener(v -> choose(popup, listener, 1080));
        binding.tv720.setOnClickListener(v -> choose(popup, listener, 720));
        popup.showAsDropDown(anchor);
        return popup;
    }

    /**
     * Closes the popup before reporting, so it is already gone when the listener runs. A null
     * listener only closes it.
     */
    private static void choose(PopupWindow popup, NoNetworkDialog.OnResultListener listener, int height) {
        popup.dismiss();
        if (listener != null) listener.onResult(height);
    }
}
