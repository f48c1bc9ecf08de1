package com.xh.hotme.bean;

/**
 * Interface to get timestamp of holder
 */

public interface ITimeHolder {

    /**
     * Implementers return a timestamp in milliseconds, as the name states.
     */
    long getTimeInMillis();

}
