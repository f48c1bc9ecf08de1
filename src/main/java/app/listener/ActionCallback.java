package app.listener;

/**
 * Same shape as ResultCallback: success without data, failure with a message.
 */
public interface ActionCallback {
    void onSuccess();
    void onFailure(String msg);
}
