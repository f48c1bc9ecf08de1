package app.listener;

/**
 * Both outcomes of the active-SMS send deliver only a message string.
 */
public interface ActiveSmsCallback {
    void onSendActiveSms(String msg);
    void onSendActiveSmsFail(String msg);
}
