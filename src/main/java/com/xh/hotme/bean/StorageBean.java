/*
 * Holds three byte counts. used and free are stored as given, not derived from total.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Storage figures the camera reports, in bytes.
 */
@Keep
public class StorageBean implements Serializable {
    public long total;
    public long used;
    public long free;

    public StorageBean() {
    }

    public StorageBean(long total, long used, long free) {
        this.total = total;
        this.used = used;
        this.free = free;
    }

    /**
     * For logging only, with no unit conversion, so the bytes print raw, e.g. "total=1024,
     * used=24, free=1000".
     */
    public String getString() {
        return "total=" + total + ", used=" + used + ", free=" + free;
    }
}
