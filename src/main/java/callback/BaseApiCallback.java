/*
 * Each public hook falls through to a simpler one. onSuccess(msg, content) drops both strings and
 * calls onSuccess(). The failure chain runs onFail, onError, onFailure(code, message), then
 * onFailure(), losing code and message at the last step. onFinish calls onComplete. Overriding a
 * hook higher up stops the ones below it from running.
 */
package callback;

/**
 * Result of a backend request that returns no data. The request side calls
 * onSuccess(msg, content), onFail(code, message) and onFinish(); each of these hands on to the
 * other forms callers override (onSuccess(), onError, onFailure(code, message), onFailure(),
 * onComplete()), so whichever one a caller overrides is reached.
 */
public abstract class BaseApiCallback {

    public void onSuccess(String msg, String content) {
        onSuccess();
    }

    public void onSuccess() {
    }

    public void onFail(String code, String message) {
        onError(code, message);
    }

    public void onError(String code, String message) {
        onFailure(code, message);
    }

    public void onFailure(String code, String message) {
        onFailure();
    }

    public void onFailure() {
    }

    public void onFinish() {
        onComplete();
    }

    public void onComplete() {
    }
}
