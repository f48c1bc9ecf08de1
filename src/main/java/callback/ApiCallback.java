/*
 * The failure hooks form a chain: onFail calls onError, which calls onFailure, whose default does
 * nothing. Overriding a hook higher in the chain stops the hooks below it from running. A caller
 * that overrides none of them silently ignores failures.
 */
package callback;

/**
 * Result of one backend request: onSuccess with the decoded data, or a failure with the server's
 * code and message, then onFinish. Callers override the failure under one of three names; each
 * default hands on to the next, so whichever one a caller overrides is reached.
 */
public interface ApiCallback<T> {

    void onSuccess(T data);

    default void onFail(String code, String message) {
        onError(code, message);
    }

    default void onError(String code, String message) {
        onFailure(code, message);
    }

    default void onFailure(String code, String message) {
    }

    default void onFinish() {
    }
}
