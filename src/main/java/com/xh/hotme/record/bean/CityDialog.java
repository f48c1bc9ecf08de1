/*
 * City picker offering two ways to choose: a three-column grid of six fixed hot cities, and a
 * province/city wheel confirmed with the OK button. Both routes pass province id, province name,
 * city id and city name to SelectCallback.onSelected and then dismiss; the close button calls
 * onCancel. Setters return the dialog for chaining. setSelectItem both stores the ids and pushes
 * them to the wheel, and onInit pushes the stored ids again.
 */
package com.xh.hotme.record.bean;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.aigestudio.wheelpicker.model.HmCity;
import com.aigestudio.wheelpicker.model.HmProvince;
import com.xh.hotme.base.BaseViewBindingDialog;
import com.xh.hotme.base.SheetHeight;
import com.xh.hotme.databinding.DialogCityBinding;
import com.xh.hotme.live.adapter.HotCityAdapter;
import com.xh.hotme.live.bean.HotCityBean;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.DensityUtil;
import com.xh.hotme.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

@SheetHeight
@Keep
public class CityDialog extends BaseViewBindingDialog<DialogCityBinding> {
  private static final String TAG = "WheelViewDialog";
  HotCityAdapter _adapter;
  private List<HotCityBean> _hotCityList;

  public CityDialog(@NonNull Context context) {
    super(context);
  }

  private SelectCallback iCallback;
  String provinceId;
  String cityId;

  @Override
  public void onInit() {
    // Fixed entries; the hot-city grid uses no wheel data.
    HotCityBean bean1 = new HotCityBean("市辖区", "北京", "110100000000", "北京", "110000000000");
    HotCityBean bean2 = new HotCityBean("市辖区", "上海", "310100000000", "上海", "310000000000");
    HotCityBean bean3 = new HotCityBean("广州市", "广州", "440100000000", "广东省", "440000000000");
    HotCityBean bean4 = new HotCityBean("深圳市", "深圳", "440300000000", "广东省", "440000000000");
    HotCityBean bean5 = new HotCityBean("武汉市", "武汉", "420100000000", "湖北省", "420000000000");
    HotCityBean bean6 = new HotCityBean("杭州市", "杭州", "330100000000", "浙江省", "330000000000");



    _hotCityList = new ArrayList<>();
    _hotCityList.add(bean1);
    _hotCityList.add(bean2);
    _hotCityList.add(bean3);
    _hotCityList.add(bean4);
    // Insertion order is grid order, so bean6 appears before bean5.
    _hotCityList.add(bean6);
    _hotCityList.add(bean5);


    _adapter = new HotCityAdapter();
    viewBinding.rvHotCity.setAdapter(_adapter);
    // Three columns, matching the span count given to GridSpacingItemDecoration together with a 10
    // dp gap converted to pixels.
    viewBinding.rvHotCity.setLayoutManager(new GridLayoutManager(getContext(), 3));
    viewBinding.rvHotCity.addItemDecoration(new GridSpacingItemDecoration(3,
        DensityUtil.dip2px(10), false));
    _adapter.setCities(_hotCityList);
    _adapter.setListener((action, args) -> {
      // Only action 2 from the adapter counts as a pick, and args[0] must then be the tapped
      // HotCityBean. Any other action is ignored and the dialog stays open.
      if(action == 2){
        HotCityBean hotCity = (HotCityBean) args[0];
        // A null callback still lets the dialog close, because dismiss sits outside the null
        // check.
        if (iCallback != null) {
          iCallback.onSelected(hotCity.province_id,hotCity.provinceName, hotCity.city_id, hotCity.name);
        }
        dismiss();
      }
    });
    viewBinding.ivClose.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
      @Override
      public boolean onClicked() {
        if (iCallback != null) {
          iCallback.onCancel();
        }
        dismiss();
        return true;
      }
    });
    viewBinding.btnOk.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
      @Override
      public boolean onClicked() {
        // Reads whatever the wheel shows at the moment of the tap, so the user's scrolling
        // overrides any preselection.
        HmProvince p = viewBinding.wheelPicker.getProvince();
        HmCity c = viewBinding.wheelPicker.getCity();
        if (iCallback != null) {
          iCallback.onSelected(p.province_id, p.name, c.city_id, c.name);
        }
        dismiss();
        return true;
      }
    });
    // Re-applies the ids last stored by setSelectItem to the wheel.
    viewBinding.wheelPicker.setSelectItemById(provinceId, cityId);
  }

  public CityDialog setCallback(SelectCallback iCallback) {
    this.iCallback = iCallback;
    return this;
  }

  public CityDialog setConfirm(String confirm) {
    viewBinding.btnOk.setText(confirm);
    return this;
  }

  /**
   * Stores the ids for onInit and moves the wheel at once.
   */
  public CityDialog setSelectItem(String provinceId, String cityId) {
    this.provinceId = provinceId;
    this.cityId = cityId;
    viewBinding.wheelPicker.setSelectItemById(provinceId, cityId);
    return this;
  }

  public CityDialog setTitle(String title) {
    viewBinding.title.setText(title);
    return this;
  }

  /**
   * Each of the dialog's button and grid paths calls one of these, when a callback is set, just
   * before dismissing.
   */
  public interface SelectCallback {
    void onSelected(String provinceId,String provinceName,String cityId, String cityName);

    void onCancel();
  }
}
