/*
 * Extends BindCallback so the bind callbacks reach the scan methods: onBindStateChanged forwards
 * to onScanStart and onBindProgress to onScanStop, each with its argument unchanged.
 */
package listener;

import app.listener.BindCallback;

/**
 * What the host activity offers its device-list fragments: the bind callbacks (BaseFragment holds
 * the listener as a BindCallback) plus the scan requests. The fragments ask for a scan through
 * onBindStateChanged and for a stop through onBindProgress; both land in the scan methods.
 */
public interface BleScanRequestListener extends BindCallback {
    void onBluetoothMayBeOpened();

    void onScanStart(boolean start);

    void onScanStop(int type);

    @Override
    default void onBindStateChanged(boolean start) {
        // An implementer that overrides this default loses the forwarding to onScanStart.
        onScanStart(start);
    }

    @Override
    default void onBindProgress(int type) {
        onScanStop(type);
    }
}
