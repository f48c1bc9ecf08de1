package com.xh.hotme.storage;

import com.xh.hotme.utils.ClickGuard;

/**
 * Confirm action of the delete dialog: deletes the activity's current selection.
 */
public class DeleteConfirmListener extends ClickGuard.GuardedOnClickListener {

    private final CloudVideoListDetailActivity activity;

    public DeleteConfirmListener(CloudVideoListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onClicked() {
        activity.deleteSelectedVideos();
        return true;
    }
}
