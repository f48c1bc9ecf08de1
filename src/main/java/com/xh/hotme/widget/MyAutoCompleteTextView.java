/*
 * An auto-complete field that reports its text as always long enough, so the adapter's filter runs
 * on each edit regardless of the threshold setting.
 */
package com.xh.hotme.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class MyAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public MyAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean enoughToFilter() {
        // Always filter, whatever the length of the input
        return true;
    }
}
