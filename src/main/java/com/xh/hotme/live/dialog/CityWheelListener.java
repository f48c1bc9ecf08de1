/*
 * Change listener for the city wheel. All three callbacks are empty, so scrolling or selecting a
 * city triggers nothing, and the city choice is only read when OK is pressed.
 */
package com.xh.hotme.live.dialog;

import com.aigestudio.wheelpicker.WheelPicker;

public class CityWheelListener implements WheelPicker.OnWheelChangeListener {
    public final CityCallback callback;

    public CityWheelListener(CityCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onWheelScrolled(int i) {

    }

    @Override
    public void onWheelSelected(int position) {

    }

    @Override
    public void onWheelScrollStateChanged(int i) {

    }
}
