/*
 * Reloads the city wheel whenever the province wheel settles on an item. onWheelSelected looks up
 * the province code at that position in the list captured at construction. It calls getCity with a
 * null city code, so the city wheel falls back to its first entry.
 */
package com.xh.hotme.live.dialog;

import com.aigestudio.wheelpicker.WheelPicker;
import com.xh.hotme.live.bean.ProvinceBean;

public class ProvinceWheelListener implements WheelPicker.OnWheelChangeListener {
    public final ProvinceCallback callback;
    public final ProvinceBean provinceBean;

    public ProvinceWheelListener(ProvinceCallback callback, ProvinceBean provinceBean) {
        this.callback = callback;
        this.provinceBean = provinceBean;
    }

    @Override
    public void onWheelScrolled(int i) {

    }

    @Override
    public void onWheelSelected(int position) {
        callback.dialog.getCity(provinceBean.data.get(position).provinceCode, null);
    }

    @Override
    public void onWheelScrollStateChanged(int i) {

    }
}
