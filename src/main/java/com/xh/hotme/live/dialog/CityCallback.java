/*
 * Fills the dialog's second wheel with the cities returned for one province once the HTTP response
 * is decoded into a CityBean. onDataSuccess moves to the main thread and calls onCityLoaded. That
 * method stores the result on the dialog so the OK button can read it later, builds the list of
 * names, and preselects the city whose code matches.
 */
package com.xh.hotme.live.dialog;

import com.xh.hotme.http.OkHttpCallbackDecode;
import com.xh.hotme.live.bean.CityBean;
import com.xh.hotme.utils.MainHandler;

import java.util.ArrayList;
import java.util.List;

public class CityCallback extends OkHttpCallbackDecode<CityBean> {
    public final SelectCityDialog dialog;
    public final String cityCode;

    public CityCallback(SelectCityDialog dialog, Class<CityBean> type, String cityCode) {
        super(type);
        this.dialog = dialog;
        this.cityCode = cityCode;
    }

    public final void onCityLoaded(CityBean result, String cityCode) {
        dialog.cityBean = result;
        List<String> list = new ArrayList<>();
        int selectedIndex = 0;
        for (int i = 0; i < result.data.size(); i++) {
            list.add(result.data.get(i).name);
            // Matching is by city code. When nothing matches, index 0 stays selected; for example,
            // the null code passed after a province wheel change picks the first city.
            if (result.data.get(i).cityCode.equals(cityCode)) {
                selectedIndex = i;
            }
        }
        // Replacing the data and listener on every load means the newest response decides what the
        // city wheel shows.
        dialog.viewBinding.wheelPicker2.setData(list);
        dialog.viewBinding.wheelPicker2.setCyclic(false);
        dialog.viewBinding.wheelPicker2.setSelectedItemPosition(selectedIndex);
        dialog.viewBinding.wheelPicker2.setOnWheelChangeListener(new CityWheelListener(this));
    }

    @Override
    public void onDataSuccess(CityBean result) {
        MainHandler.runOnUiThread(() -> onCityLoaded(result, cityCode));
    }
}
