/*
 * Serializable city record holding a province id, a city id, a name and a list of area names. Gson
 * fills it from JSON by the snake_case field names, as part of the HmProvince list in
 * WheelCityPicker, and the accessors expose camelCase names.
 */
package com.aigestudio.wheelpicker.model;

import java.io.Serializable;
import java.util.List;

/**
 * 城市实体类
 */
public class HmCity implements Serializable {
    public String province_id;
    public String city_id;
    public String name;
    public List<String> area;

    public List<String> getArea() {
        return area;
    }

    public String getCityId() {
        return city_id;
    }

    public void setArea(List<String> area) {
        this.area = area;
    }

    public void setCityId(String city_id) {
        this.city_id = city_id;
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
