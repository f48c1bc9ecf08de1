/*
 * Callback that carries an updated sport and player pair, or a cancel.
 */
package com.xh.hotme.listener;

import androidx.annotation.Keep;

@Keep
public interface IRecordInfoListener {

    void onUpdate(String sport, String player);

    void onCancel();
}
