/*
 * Callback that reports a selected item by its integer index.
 */
package com.xh.hotme.listener;

import androidx.annotation.Keep;

@Keep
public interface ITextModelListener {

    void onSelect(int index);
}
