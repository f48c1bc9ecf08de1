/*
 * Builds a horizontal pair of wheels for provinces and cities, weighted 1.0 and 1.5, filled from
 * the asset hm_province_city.json, which Gson parses into HmProvince objects. The constructor
 * needs the layout template first, then the wheels, then the data, then the province listener.
 * When the province wheel selects an item, the city wheel is refilled with that province's cities
 * and reset to its first entry, and mCityList is pointed at the same list. getCity indexes that
 * list by the city wheel's position. The two setSelect methods move both wheels through the same
 * refill path.
 */
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.model.HmCity;
import com.aigestudio.wheelpicker.model.HmProvince;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 自定义2级联动选择器
 */
public class WheelCityPicker extends LinearLayout implements IWheelCityPicker {

    // 选中item后，文字的颜色
    private static final String SELECTED_ITEM_COLOR = "#353535";
    // 选择器字体的大小
    private static final float ITEM_TEXT_SIZE = 18F;
    // 初始化到第几个省
    private static final int PROVINCE_INITIAL_INDEX = 0;

    private List<HmProvince> mProvinceList;
    /**
     * Cities of the province last loaded into the city wheel; getCity reads from this list.
     */
    private List<HmCity> mCityList;
    private List<String> mProvinceName;
    /**
     * These are the name lists handed to the wheels; mCityName is cleared and reused on every
     * refill.
     */
    private List<String> mCityName;

    private Context mContext;
    private AssetManager mAssetManager;

    private WheelPicker mWPProvince;
    private WheelPicker mWPCity;

    /**
     * WheelPicker.LayoutParams
     */
    private LayoutParams mLayoutParams;

    public WheelCityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before initView, because initWheelPicker copies mLayoutParams for each wheel.
        initLayoutParams();
        initView(context);
        mProvinceList = getJsonDataFromAssets(mAssetManager);
        obtainProvinceData();
        addListenerToWheelPicker();
    }

    private void addListenerToWheelPicker() {
        mWPProvince.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {

            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                mCityList = mProvinceList.get(position).getCity();
                // The position is also an index into mProvinceList, because mProvinceName was
                // built from that list in the same order.
                setCityAndAreaData(position);
            }
        });
    }

    /**
     * 将dip或dp值转换为px值，保证尺寸大小不变
     *
     * @param dipValue
     */
    private int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The result is rounded to the nearest pixel: 18 dp at density 2.75 gives 49.5 + 0.5 = 50
        // px.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 省市区json键对值
     */
    private List<HmProvince> getJsonDataFromAssets(AssetManager manager) {
        List<HmProvince> provinceList = null;
        try {
            InputStream is = manager.open("hm_province_city.json");
            // The buffer is sized by available() and filled with a single read call.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // 以utf-8读取type数据
            String jsonString = new String(buffer, StandardCharsets.UTF_8);
            // 省份转对象
            Gson gson = new Gson();
            provinceList = gson.fromJson(jsonString, new TypeToken<List<HmProvince>>() {
            }.getType());
        } catch (Exception e) {
            // Any failure while opening or parsing leaves the result null, and obtainProvinceData
            // then puts an empty list in its place.
            e.printStackTrace();
        }
        return provinceList;
    }

    private void initLayoutParams() {
        mLayoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so these margins are 5 px, not 5 dp.
        mLayoutParams.setMargins(5, 5, 5, 5);
        // 宽度按权重分配
        mLayoutParams.width = 0;
    }

    /**
     * 初始化选择控件
     *
     * @param context context
     */
    private void initView(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        mContext = context;
        mAssetManager = context.getAssets();
        mProvinceName = new ArrayList<>();
        mCityName = new ArrayList<>();
        mWPProvince = new WheelPicker(context);
        mWPCity = new WheelPicker(context);
        initWheelPicker(mWPProvince, (float) 1.0);
        initWheelPicker(mWPCity, (float) 1.5);
    }

    /**
     * 初始化滚轮选择控件
     *
     * @param picker   选择控件
     * @param weightNo 权重值
     */
    private void initWheelPicker(WheelPicker picker, float weightNo) {
        // 设置权重
        LayoutParams params = new LayoutParams(mLayoutParams);
        params.weight = weightNo;
        // The text size is converted from dp to pixels by dip2px.
        picker.setItemTextSize(dip2px(mContext, ITEM_TEXT_SIZE));
        // 设置选中文字颜色
        picker.setSelectedItemTextColor(Color.parseColor(SELECTED_ITEM_COLOR));
        picker.setCurved(true);
        // 设置布局相关参数
        picker.setLayoutParams(params);
        // Views are added in call order, so the province wheel sits to the left of the city wheel.
        addView(picker);
    }

    private void obtainProvinceData() {
        // After a failed asset load, the province list becomes empty.
        if (mProvinceList == null) {
            mProvinceList = new ArrayList<>();
        }
        // 添加省份集合
        for (HmProvince province : mProvinceList) {
            mProvinceName.add(province.getName());
        }
        mWPProvince.setData(mProvinceName);
        setCityAndAreaData(PROVINCE_INITIAL_INDEX);
    }

    private void setCityAndAreaData(int position) {
        // 返回当前对象的所有城市
        mCityList = mProvinceList.get(position).getCity();
        // The same mCityName instance is cleared and refilled rather than replaced, so the city
        // wheel is always handed one list object.
        mCityName.clear();
        for (HmCity city : mCityList) {
            mCityName.add(city.getName());
        }
        mWPCity.setData(mCityName);
        // Every refill starts the city wheel at its first entry.
        mWPCity.setSelectedItemPosition(0);
    }

    @Override
    public HmCity getCity() {
        // Indexes the current province's cities by the city wheel's position.
        return mCityList.get(mWPCity.getCurrentItemPosition());
    }

    @Override
    public HmProvince getProvince() {
        return mProvinceList.get(mWPProvince.getCurrentItemPosition());
    }

    public void setSelectItemById(String provinceId, String cityId) {
        // 未找到时使用第一个省份和城市
        int position_0 = 0;
        int position_1 = 0;
        // Ids are compared ignoring case. An unknown province leaves both indexes at 0, and a
        // known province with an unknown city keeps the city index at 0.
        for (int i = 0; i < mProvinceList.size(); i++) {
            HmProvince province = mProvinceList.get(i);
            if (province.getProvinceId().equalsIgnoreCase(provinceId)) {
                List<HmCity> city = province.getCity();
                for (int j = 0; j < city.size(); j++) {
                    HmCity hmCity = city.get(j);
                    if (hmCity.getCityId().equalsIgnoreCase(cityId)) {
                        position_1 = j;
                        break;
                    }
                }
                position_0 = i;
                break;
            }
        }
        mWPProvince.setSelectedItemPosition(position_0);
        mCityList = mProvinceList.get(position_0).getCity();
        setCityAndAreaData(position_0);
        // The city position must be set after setCityAndAreaData, because that call resets the
        // city wheel to 0.
        mWPCity.setSelectedItemPosition(position_1);
    }

    /**
     * 设置初始化位置
     *
     * @param provincePosition 省份位置
     * @param cityPosition     城市位置
     */
    public void setSelectItemPosition(int provincePosition, int cityPosition) {
        mWPProvince.setSelectedItemPosition(provincePosition);
        mCityList = mProvinceList.get(provincePosition).getCity();
        // As in setSelectItemById, the cities are refilled first and the city position is set
        // afterwards, so the reset to 0 does not overwrite it.
        setCityAndAreaData(provincePosition);
        mWPCity.setSelectedItemPosition(cityPosition);
    }
}
