/*
 * Wraps a view binding as a BaseViewHolder whose item view is the binding's root.
 */
package com.xh.hotme.base;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BaseViewBindingHolder<VB extends ViewBinding> extends BaseViewHolder {

    public VB binding;
    public BaseViewBindingHolder(VB binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}
