package app.listener;

/**
 * Sending the SMS and the unbind itself each report success and failure separately.
 */
public interface UnbindSmsCallback {
    void onSendUnbindSms();
    void onSendUnbindSmsFail(String msg);
    void onUnbind();
    void onUnbindFail(String msg);
}
