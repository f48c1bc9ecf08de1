/*
 * A LinearLayout that acts as a radio group over Checkable views found anywhere in its child tree.
 * Each added child is scanned, and every Checkable found is recorded and given a click handler
 * that checks it, unchecks the rest and notifies the listener; checkById does the same by view id.
 */
package com.xh.hotme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;

import java.util.ArrayList;

/**
 * 封装了自定义LinearLayout作为RadioGroup，使之具有RadioGroup的一些功能
 * （由于绑定了click事件，所以本身已经有了OnClickListener，因此设置OnCheckedChangeListener就好了）
 */

public class MyRadioGroup extends LinearLayout {

    public final ArrayList<View> checkables = new ArrayList<>();
    public OnCheckedChangeListener checkedChangeListener = null;

    public interface OnCheckedChangeListener {

        void onCheckedChanged(MyRadioGroup group, @IdRes int checkedId);

    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        registerCheckable(child);
    }

    public void checkById(@IdRes int id) {
        for(View v : checkables) {
            // If several registered views share the id, each is checked and the listener fires
            // once per match; if none match, all end unchecked with no callback.
            if (v.getId() == id) {
                ((Checkable)v).setChecked(true);
                if (checkedChangeListener!=null)
                    checkedChangeListener.onCheckedChanged(this, id);
            } else {
                ((Checkable)v).setChecked(false);
            }
        }
    }

    public final void checkChild(View view) {
        for(int i=0; i<checkables.size(); i++) {
            Checkable obj = (Checkable) checkables.get(i);

            // Matches by object identity rather than id, so duplicate ids don't matter here.
            if (obj == view) {
                obj.setChecked(true);
                if (checkedChangeListener!=null)
                    checkedChangeListener.onCheckedChanged(this, view.getId());
            } else {
                obj.setChecked(false);
            }
        }
    }

    public void registerCheckable(View v) {
        // A Checkable that is also a ViewGroup is registered itself and its children are not
        // searched, and its existing click listener is replaced. Views added to a nested group
        // after it was scanned are never registered.
        if(v instanceof Checkable) {
            checkables.add(v);
            v.setOnClickListener(view -> checkChild(view));
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            registerChildren(g);
        }
    }

    public void registerChildren(ViewGroup g) {

        for (int i=0; i< g.getChildCount(); i++ ) {
            View v = g.getChildAt(i);
            registerCheckable(v);
        }

    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
    }
}
