/*
 * Pairs a sport's id and display name with its venue types; placeTypes is assigned after
 * construction and stays null until then.
 */
package com.xh.hotme.record.bean;

import java.util.List;

/**
 * 运动项目：足球，篮球
 */
public class MotionType {
    public final int motionId;
    public final String motionName;
    public List<PlaceType> placeTypes;

    public MotionType(int motionId, String motionName) {
        this.motionId = motionId;
        this.motionName = motionName;
    }

    public String getMotionName() {
        return motionName;
    }

    public List<PlaceType> getPlaceTypes() {
        return placeTypes;
    }
}
