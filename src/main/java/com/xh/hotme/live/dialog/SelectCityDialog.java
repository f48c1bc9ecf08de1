/*
 * Lets the user pick a province and city, either from a fixed grid of hot cities or from two
 * linked wheels filled over HTTP. Callers set a CitySelectListener and call init; init fills the
 * grid and requests the province list. ProvinceCallback then requests cities through getCity, and
 * both callbacks store their lists in provinceBean and cityBean. OK reads the two wheel positions
 * against those lists to report codes and names.
 */
package com.xh.hotme.live.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.xh.hotme.base.BaseViewBindingDialog;
import com.xh.hotme.base.SheetHeight;
import com.xh.hotme.databinding.DialogSelectCityBinding;
import com.xh.hotme.http.SdkApi;
import com.xh.hotme.live.adapter.HotCityAdapter;
import com.xh.hotme.live.bean.CityBean;
import com.xh.hotme.live.bean.HotCityBean;
import com.xh.hotme.live.bean.ProvinceBean;
import com.xh.hotme.utils.DensityUtil;
import com.xh.hotme.utils.OkHttpUtil;
import com.xh.hotme.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

@Keep
@SheetHeight
public class SelectCityDialog extends BaseViewBindingDialog<DialogSelectCityBinding> {

    private CitySelectListener listener;
    private List<HotCityBean> _hotCityList;
    HotCityAdapter _adapter;
    /**
     * cityBean and provinceBean are written by the callbacks on the main thread and hold the lists
     * the wheels currently show. Both stay null until their responses arrive.
     */
    CityBean cityBean;
    ProvinceBean provinceBean;

    public SelectCityDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps are ignored, so the dialog closes only through the close
        // button, OK, or a hot-city tap.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onInit() {
        _hotCityList = new ArrayList<>();
        viewBinding.wheelPicker.setVisibleItemCount(7);
        viewBinding.wheelPicker2.setVisibleItemCount(7);

        viewBinding.ivClose.setOnClickListener(v->{
            dismiss();
        });
        viewBinding.btnOk.setOnClickListener(v->{
            // The dialog closes before the selection is read. If either list is still null or a
            // position is out of range, the exception is printed and the listener is not called.
            dismiss();
            try {
                String provinceName = provinceBean.data.get(viewBinding.wheelPicker.getCurrentItemPosition()).name;
                String provinceCode = provinceBean.data.get(viewBinding.wheelPicker.getCurrentItemPosition()).provinceCode;
                String cityCode = cityBean.data.get(viewBinding.wheelPicker2.getCurrentItemPosition()).cityCode;
                String cityName = cityBean.data.get(viewBinding.wheelPicker2.getCurrentItemPosition()).name;
                listener.onCitySelected(provinceCode, provinceName, cityCode, cityName);
            }catch (Exception e){
                e.printStackTrace();
            }
        });
    }

    /**
     * Package-private so ProvinceCallback and ProvinceWheelListener can call it. The province code
     * is appended directly to the city endpoint. cityCode only travels to CityCallback to choose
     * the initial wheel position. Each call starts a separate request.
     */
    final void getCity(String provinceCode, String cityCode){
        OkHttpUtil.get(SdkApi.area_city+provinceCode,new CityCallback(this,CityBean.class,cityCode));
    }


    /**
     * Appends to _hotCityList, which is created in onInit, so onInit must have run first. Calling
     * init again appends the six hot cities a second time and adds another item decoration.
     */
    public void init(String provinceCode, String cityCode){

        HotCityBean bean0 = new HotCityBean("市辖区","北京","110100000000","北京","110000000000");
        HotCityBean bean1 = new HotCityBean("市辖区","上海","310100000000","上海","310000000000");
        HotCityBean bean2 = new HotCityBean("广州市","广州","440100000000","广东省","440000000000");
        HotCityBean bean3 = new HotCityBean("深圳市","深圳","440300000000","广东省","440000000000");

        HotCityBean bean4 = new HotCityBean("武汉市","武汉","420100000000","湖北省","420000000000");
        HotCityBean bean5 = new HotCityBean("杭州市","杭州","330100000000","浙江省","330000000000");

        _hotCityList.add(bean0);
        _hotCityList.add(bean1);
        _hotCityList.add(bean2);
        _hotCityList.add(bean3);
        // bean5 is added before bean4, so the grid shows them in that order rather than in
        // declaration order.
        _hotCityList.add(bean5);
        _hotCityList.add(bean4);


        _adapter = new HotCityAdapter();
        viewBinding.rvHotCity.setAdapter(_adapter);
        viewBinding.rvHotCity.setLayoutManager(new GridLayoutManager(getContext(), 3));
        viewBinding.rvHotCity.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(10), false));
        _adapter.setCities(_hotCityList);
        // Only event code 2 is handled. Its first argument is cast to HotCityBean and reported
        // with the bean's province and city ids before the dialog closes; other codes are ignored.
        _adapter.setListener((i, objects) -> {
            switch (i){
                case 2:
                    HotCityBean hotCityBean = (HotCityBean) objects[0];
                    listener.onCitySelected(hotCityBean.province_id, hotCityBean.provinceName, hotCityBean.city_id, hotCityBean.name);
                    dismiss();
                    break;
            }
        });

        // Both wheels start empty until the province and city responses fill them.
        viewBinding.wheelPicker.setData(new ArrayList<>());
        viewBinding.wheelPicker2.setData(new ArrayList<>());

        // provinceCode and cityCode only choose the initial wheel positions; an unknown or null
        // code falls back to the first entry.
        OkHttpUtil.get(SdkApi.area_province,new ProvinceCallback(this, ProvinceBean.class,provinceCode,cityCode));
    }

    /**
     * Receives codes and names: wheel picks pass codes from the server lists, and hot-city picks
     * pass the fixed codes from init.
     */
    public interface CitySelectListener {
        void onCitySelected(String provinceId, String provinceName, String cityId, String cityName);
    }

    public void setListener(CitySelectListener listener) {
        this.listener = listener;
    }
}
