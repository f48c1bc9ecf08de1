/*
 * HmCity subclass for the hot city list that adds display and province names. HotCityAdapter shows
 * cityDisplayName in each row.
 */
package com.xh.hotme.live.bean;

import androidx.annotation.Keep;

import com.aigestudio.wheelpicker.model.HmCity;

@Keep
public class HotCityBean extends HmCity {

    public final String cityDisplayName;

    public final String provinceName;

    /**
     * Sets the inherited name, city_id and province_id fields alongside the two final fields.
     */
    public HotCityBean(String name, String cityDisplayName, String cityId, String provinceName, String provinceId) {
        this.name = name;
        this.cityDisplayName = cityDisplayName;
        this.city_id = cityId;
        this.province_id = provinceId;
        this.provinceName = provinceName;
    }
}
