/*
 * Negative-button listener for the soft-AP setup failure dialog; it keeps the activity, and its
 * click handler only returns true.
 */
package com.xh.hotme.camera.softap;

import com.xh.hotme.utils.ClickGuard;

public class CancelClickListener  extends ClickGuard.GuardedOnClickListener {
   private final CameraSoftApActivity activity;
    public CancelClickListener(CameraSoftApActivity activity){
        this.activity=activity;
     }

    @Override
    public boolean onClicked() {
        return true;
    }
}
