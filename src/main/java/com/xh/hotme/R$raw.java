/*
 * Holds the one raw-resource id, ca, for Resources.openRawResource.
 */
package com.xh.hotme;

public final class R$raw {
    private R$raw() {
    }

    public static int ca = 2131820545;
}
