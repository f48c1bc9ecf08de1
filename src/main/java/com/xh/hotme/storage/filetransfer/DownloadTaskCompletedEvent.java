/*
 * Carries the TaskModel of a finished download, so a receiver can read it from model or getModel.
 */
package com.xh.hotme.storage.filetransfer;

import androidx.annotation.Keep;

@Keep
public class DownloadTaskCompletedEvent {


    public TaskModel model;

    public DownloadTaskCompletedEvent(TaskModel model) {
        this.model = model;
    }

    public TaskModel getModel() {
        return model;
    }

}
