package com.xh.hotme.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Drops clicks that follow a counted click too closely, so a double tap does not run an action
 * twice. The guard is shared by all guarded listeners, so a second button tapped right after the
 * first is dropped too.
 */
public class ClickGuard {

    public static final long GUARD_INTERVAL_MS = 500;

    private static long lastCountedClick = 0;

    /**
     * onClicked runs for a click outside the guard interval; returning true counts the click and
     * starts the interval, returning false leaves the guard open.
     */
    public abstract static class GuardedOnClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View v) {
            long now = SystemClock.elapsedRealtime();
            if (lastCountedClick != 0 && now - lastCountedClick < GUARD_INTERVAL_MS) {
                return;
            }
            if (onClicked()) {
                lastCountedClick = SystemClock.elapsedRealtime();
            }
        }

        public abstract boolean onClicked();
    }
}
