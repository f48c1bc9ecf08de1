package app.listener;

/**
 * Fail, error and cancel are distinct outcomes. Only fail and error carry messages.
 */
public interface VerifyCallback {
    void onVerifyFail(String msg);
    void onVerifySuccess();
    void onVerifyError(String msg);
    void onVerifyCancel();
}
