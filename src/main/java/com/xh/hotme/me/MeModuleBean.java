/*
 * Holds the type number MeHomeAdapter reads to pick a holder; onDestroy does nothing.
 */
package com.xh.hotme.me;

import androidx.annotation.Keep;

@Keep
public class MeModuleBean {
    int type;

    public MeModuleBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void onDestroy(){}
}
