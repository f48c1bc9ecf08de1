package com.xh.hotme.storage;

import com.xh.hotme.utils.ClickGuard;

/**
 * Runs the activity's delete after the user confirms the delete dialog.
 */
public class DeleteConfirmListener extends ClickGuard.GuardedOnClickListener {

    private final PhoneVideoListDetailActivity activity;

    public DeleteConfirmListener(PhoneVideoListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onClicked() {
        activity.deleteSelectedVideos();
        return true;
    }
}
