/*
 * Serializable province record holding an id, a display name and its cities. WheelCityPicker
 * builds a list of these from a JSON asset with Gson, which matches the snake_case field names.
 */
package com.aigestudio.wheelpicker.model;

import java.io.Serializable;
import java.util.List;

/**
 * 省份实体类
 */
public class HmProvince implements Serializable {
    public String province_id;
    public String name;
    public List<HmCity> city;

    public List<HmCity> getCity() {
        return city;
    }

    public void setCity(List<HmCity> city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvinceId(String province_id) {
        this.province_id = province_id;
    }

    public String getName() {
        return name;
    }

    public String getProvinceId() {
        return province_id;
    }

}
