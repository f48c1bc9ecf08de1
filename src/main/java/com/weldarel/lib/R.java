package com.weldarel.lib;

public final class R {

    private R() {
    }
}
