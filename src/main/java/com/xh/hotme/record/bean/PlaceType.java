/*
 * Immutable venue id and name; the same id appears under several sports, so ids are unique only
 * within one sport's list.
 */
package com.xh.hotme.record.bean;

/**
 * 场地类型： 5人场 ， 8人场
 */
public class PlaceType {

    public final int placeId;
    public final String placeName;

    public PlaceType(int placeId, String name) {
        this.placeId = placeId;
        this.placeName = name;
    }

    public String getPlaceName() {
        return placeName;
    }
}
