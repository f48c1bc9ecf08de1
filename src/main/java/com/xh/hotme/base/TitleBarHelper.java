/*
 * Looks up tv_title and iv_back by id in the root of any title-bar binding, so one helper serves
 * every variant. setTitle supplies a default back handler, and the other two methods pass the
 * caller's handler through to the same lookups.
 */
package com.xh.hotme.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.xh.hotme.R;

/**
 * Fills the shared title bars (common_include_header and its black and transparent variants):
 * the title text in tv_title and the back action on iv_back. A variant without one of the views
 * just skips it.
 */
public class TitleBarHelper {

    /**
     * Back closes the activity that shows the bar.
     */
    public static void setTitle(ViewBinding titleBar, String title) {
        // If the view's context is not an Activity, for example a ContextWrapper, the click does
        // nothing.
        initTitle(titleBar, title, v -> {
            Context context = v.getContext();
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        });
    }

    public static void initTitle(ViewBinding titleBar, String title, View.OnClickListener onBack) {
        View root = titleBar.getRoot();
        TextView tvTitle = root.findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        View ivBack = root.findViewById(R.id.iv_back);
        if (ivBack != null) {
            ivBack.setOnClickListener(onBack);
        }
    }

    /**
     * Only forwards to initTitle, so both names behave the same.
     */
    public static void initTitleBar(ViewBinding titleBar, String title, View.OnClickListener onBack) {
        initTitle(titleBar, title, onBack);
    }
}
