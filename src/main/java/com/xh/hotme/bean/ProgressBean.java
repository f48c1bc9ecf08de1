/*
 * Holds bytes written against bytes expected, plus a whole-number percentage computed once from
 * them.
 */
package com.xh.hotme.bean;

public class ProgressBean {
    long progress;
    long totalBytesWritten;
    long totalBytesExpectedToWrite;

    public ProgressBean(long totalBytesWritten, long totalBytesExpectedToWrite){
        this.totalBytesWritten = totalBytesWritten;
        this.totalBytesExpectedToWrite = totalBytesExpectedToWrite;
        // Works in float, multiplies by 100 and truncates, so 512 of 2048 gives 0.25 * 100 = 25.
        // The setters never recompute it. An expected total of 0 gives Infinity, cast to
        // Integer.MAX_VALUE, or NaN, cast to 0, when nothing was written.
        progress = (int)(totalBytesWritten * 1.0f / totalBytesExpectedToWrite * 100);
    }



    public long getProgress() {
        return progress;
    }

    public long getTotalBytesExpectedToWrite() {
        return totalBytesExpectedToWrite;
    }

    public long getTotalBytesWritten() {
        return totalBytesWritten;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public void setTotalBytesExpectedToWrite(long totalBytesExpectedToWrite) {
        this.totalBytesExpectedToWrite = totalBytesExpectedToWrite;
    }

    public void setTotalBytesWritten(long totalBytesWritten) {
        this.totalBytesWritten = totalBytesWritten;
    }

}
