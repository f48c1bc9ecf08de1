/*
 * Loads the province list into the dialog's first wheel and chains the city request for the
 * selected province. onDataSuccess moves to the main thread and calls onProvinceLoaded. That
 * method stores the result on the dialog and preselects the province whose code matches the
 * requested one. It then asks the dialog to fetch that province's cities, carrying the requested
 * city code, and finally attaches ProvinceWheelListener so later wheel changes reload the cities.
 */
package com.xh.hotme.live.dialog;

import com.xh.hotme.http.OkHttpCallbackDecode;
import com.xh.hotme.live.bean.ProvinceBean;
import com.xh.hotme.utils.MainHandler;

import java.util.ArrayList;
import java.util.List;

public class ProvinceCallback extends OkHttpCallbackDecode<ProvinceBean> {
    public final SelectCityDialog dialog;
    public final String provinceCode;
    public final String cityCode;

    public ProvinceCallback(SelectCityDialog dialog, Class<ProvinceBean> type, String provinceCode, String cityCode) {
        super(type);
        this.dialog = dialog;
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
    }
    public final void onProvinceLoaded(ProvinceBean result, String provinceCode, String cityCode) {
        dialog.provinceBean = result;
        List<String> list = new ArrayList<>();
        int selectedIndex = 0;
        for (int i = 0; i < result.data.size(); i++) {
            list.add(result.data.get(i).name);
            // If no province code matches, or the requested code is null, selectedIndex stays 0
            // and the first province is chosen.
            if (result.data.get(i).provinceCode.equals(provinceCode)) {
                selectedIndex = i;
            }
        }
        dialog.viewBinding.wheelPicker.setData(list);
        dialog.viewBinding.wheelPicker.setCyclic(false);
        dialog.viewBinding.wheelPicker.setSelectedItemPosition(selectedIndex);
        // The selected entry's own code is used here, not provinceCode, so an unmatched request
        // still loads the first province's cities. With an empty data list, get(0) throws.
        dialog.getCity(result.data.get(selectedIndex).provinceCode, cityCode);

        dialog.viewBinding.wheelPicker.setOnWheelChangeListener(new ProvinceWheelListener(this, result));
    }

    @Override
    public void onDataSuccess(ProvinceBean result) {
        MainHandler.runOnUiThread(() -> onProvinceLoaded(result, provinceCode, cityCode));
    }
}
