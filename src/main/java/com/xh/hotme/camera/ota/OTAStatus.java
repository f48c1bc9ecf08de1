/*
 * Lists the stages of a firmware update's check, download and install, each with an integer code.
 */
package com.xh.hotme.camera.ota;

public enum OTAStatus {

    OTA_WAIT_NETWORK(0),
    OTA_CHECKING(1),
    OTA_CHECK_FAILED(2),
    OTA_LATEST(3),
    OTA_DOWNLOADABLE(4),
    OTA_DOWNLOADING(5),
    OTA_DOWNLOAD_FAILED(6),
    OTA_UPGRADABLE(7),
    OTA_UPGRADING(8),
    OTA_UPGRADED(9),
    OTA_UPGRADE_FALED(10);

    private final int value;

    OTAStatus(int value) {
        this.value = value;
    }

    public static OTAStatus[] getAllStatuses() {
        // Builds a new array on each call, in declaration order.
        return new OTAStatus[]{ OTA_WAIT_NETWORK, OTA_CHECKING, OTA_CHECK_FAILED, OTA_LATEST, OTA_DOWNLOADABLE, OTA_DOWNLOADING, OTA_DOWNLOAD_FAILED, OTA_UPGRADABLE, OTA_UPGRADING, OTA_UPGRADED, OTA_UPGRADE_FALED };
    }

    /**
     * Looks up by position; codes run 0 to 10 in declaration order, so fromOrdinal(7) gives
     * OTA_UPGRADABLE, while 11 or -1 prints the stack trace and returns null.
     */
    public static OTAStatus fromOrdinal(int ordinal) {
        try {
            return OTAStatus.values()[ordinal];
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
