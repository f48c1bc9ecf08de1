package com.xh.hotme.storage;

import com.xh.hotme.utils.ClickGuard;

/**
 * Confirm action of the delete dialog: deletes the activity's current selection (cloud or phone
 * videos, whichever detail screen shows the dialog).
 */
public class DeleteConfirmListener extends ClickGuard.GuardedOnClickListener {

    private final Runnable delete;

    public DeleteConfirmListener(CloudVideoListDetailActivity activity) {
        this.delete = activity::deleteSelectedVideos;
    }

    public DeleteConfirmListener(PhoneVideoListDetailActivity activity) {
        this.delete = activity::deleteSelectedVideos;
    }

    @Override
    public boolean onClicked() {
        delete.run();
        return true;
    }
}
