package app.listener;

/**
 * Success carries no data. Failure supplies only a message string.
 */
public interface ResultCallback {
    void onSuccess();
    void onFailure(String msg);
}
