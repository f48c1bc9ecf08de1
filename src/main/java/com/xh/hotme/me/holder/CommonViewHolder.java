/*
 * Base view holder for the me-screen lists. Subclasses bind one item of type T in onBind. The
 * onDestroy and refresh hooks do nothing unless overridden, and an optional ad container can be
 * attached with setAdContainer.
 */
package com.xh.hotme.me.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

@Keep
public abstract class CommonViewHolder<T> extends RecyclerView.ViewHolder {

    public CommonViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public ViewGroup _adContainer;
    public View getItemView(){
        return itemView;
    }
    public abstract void onBind(T data, int pos);

    public void onDestroy() {}

    public void refresh() {}

    public void setAdContainer(ViewGroup adContainer) {
        this._adContainer = adContainer;
    }
}
