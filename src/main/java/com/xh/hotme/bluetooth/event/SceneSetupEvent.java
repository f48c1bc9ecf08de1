/*
 * Carries one final _status integer supplied at construction time.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class SceneSetupEvent {
    public final int _status;

    public SceneSetupEvent(int status) {
        _status = status;
    }
}
