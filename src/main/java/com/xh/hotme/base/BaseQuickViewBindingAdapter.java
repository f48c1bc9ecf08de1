/*
 * Lets subclasses build each view holder themselves, typically from a view binding, instead of
 * BaseQuickAdapter's default inflation of the layout id given to the constructor.
 */
package com.xh.hotme.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseQuickViewBindingAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    public BaseQuickViewBindingAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * viewType为item的type
     */
    @Override
    public VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The inflater takes the parent's context, and the parent is passed on for layout
        // parameters.
        return createViewBinding(viewType,  LayoutInflater.from(parent.getContext()), parent);
    }

    public abstract VH createViewBinding(int viewType, LayoutInflater layoutInflater, ViewGroup parent);
}
