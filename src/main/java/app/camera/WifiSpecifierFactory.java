/*
 * Returns a new, unconfigured WifiNetworkSpecifier.Builder for callers to fill in.
 */
package app.camera;

import android.net.wifi.WifiNetworkSpecifier;

public final class WifiSpecifierFactory {
    public static WifiNetworkSpecifier.Builder createBuilder() {
        return new WifiNetworkSpecifier.Builder();
    }
}
