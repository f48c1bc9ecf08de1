/*
 * Single callback that takes a result code and any number of values, possibly none.
 */
package listener;

/**
 * Result callback: a result or action code with its values.
 */
public interface ModelSwitchListener {
    void onResult(int code, Object... values);
}
