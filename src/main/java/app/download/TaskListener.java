/*
 * Callbacks a transfer uses to report progress and completion and to check for cancellation.
 */
package app.download;

public interface TaskListener {
    void onProgress(int uploaded);

    boolean isCancelled();

    void onFinish();

}
