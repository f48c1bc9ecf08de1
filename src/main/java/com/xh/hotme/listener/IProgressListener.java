/*
 * Progress callback that reports byte counts with an interval duration, then ends with either
 * completion or an abort carrying an error message.
 */
package com.xh.hotme.listener;

import androidx.annotation.Keep;

@Keep
public interface IProgressListener {

    void onProgressUpdate(long bytesRead, long contentLength, long intervalDuration);

    void onComplete();

    /**
     * @param error error message
     */
    void abort(String error);
}
