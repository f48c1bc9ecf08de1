/*
 * Gives read access to the province and the city currently chosen in a two-level picker.
 */
package com.aigestudio.wheelpicker.widgets;

import com.aigestudio.wheelpicker.model.HmCity;
import com.aigestudio.wheelpicker.model.HmProvince;

public interface IWheelCityPicker {

    HmCity getCity();

    HmProvince getProvince();

}
