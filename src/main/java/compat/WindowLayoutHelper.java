/*
 * Applies the display cutout layout mode to window attributes on API 28 and above; older systems
 * lack the field, so nothing is set there.
 */
package compat;

import android.os.Build;
import android.view.WindowManager;

/**
 * Window attribute settings that only exist on newer API levels.
 */
public class WindowLayoutHelper {

    /** Sets layoutInDisplayCutoutMode (API 28+); does nothing on older systems. */
    public static void setCutoutMode(WindowManager.LayoutParams attributes, int mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attributes.layoutInDisplayCutoutMode = mode;
        }
    }
}
