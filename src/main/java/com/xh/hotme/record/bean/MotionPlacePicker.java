/*
 * Shows two wheel pickers side by side: the left lists sports from a fixed in-memory table, the
 * right lists the venue types of the sport now chosen on the left. The constructor runs setup in a
 * fixed order: layout params before the pickers are built, the data table before the left wheel is
 * filled, and listeners last. Choosing a sport rebuilds the right wheel from that sport's list and
 * moves it to the first entry. placeTypes is kept equal to the list on the right wheel, so
 * getPlaceType can index it by wheel position. Ids can be applied later through the two
 * setSelect…ById methods, sport first.
 */
package com.xh.hotme.record.bean;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择运动场地：足球(5人场,8人场,11人场,训练),篮球（全场，半场）
 */
public class MotionPlacePicker extends LinearLayout {

    /**
     * Stored so setupPicker can convert dp sizes through dpToPx.
     */
    public Context context;
    public AssetManager assets;

    public List<MotionType> motionTypes;// 顶级结点数据
    public List<String> motionTypeNames;// 顶级名称数据
    public WheelPicker motionPicker;//如：足球 篮球等
    public List<String> placeTypeNames;//如: 5人场
    public List<PlaceType> placeTypes;//当前地点数据
    public WheelPicker placePicker;
    public LayoutParams itemLayoutParams;

    public MotionPlacePicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Must run before initViews, because setupPicker reads itemLayoutParams.
        initLayoutParams();
        initViews(context);
        // Must run before fillMotionPicker, which iterates motionTypes.
        initData();
        fillMotionPicker();
        setupListeners();
    }

    public final void setupListeners() {
        motionPicker.setOnItemSelectedListener(this::onMotionSelected);
        // Place selections need no action; getPlaceType reads the wheel position when asked.
        placePicker.setOnItemSelectedListener(MotionPlacePicker::ignoreSelection);
    }

    public static void ignoreSelection(WheelPicker picker, Object data, int position) {
    }

    /**
     * Multiplies dp by the screen density and adds 0.5 before the int cast to round to nearest;
     * e.g. 18 dp at density 2.75 gives 49.5 + 0.5 = 50 px.
     */
    public final int dpToPx(Context context, float value) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }

    /**
     * List order sets wheel positions, so ids are not positions: football (id 1) holds places 1,
     * 2, 3 and training 0 at position 3; basketball (id 2) holds full 1 and half 0; "other" (id 0)
     * holds one place with id 1.
     */
    public final void initData() {
        MotionType football = new MotionType(1, "足球");
        PlaceType f5p = new PlaceType(1, "5人场");
        PlaceType f8p = new PlaceType(2, "8人场");
        PlaceType f11p = new PlaceType(3, "11人场");
        PlaceType ftraining = new PlaceType(0, "训练");
        ArrayList<PlaceType> footballPlaces = new ArrayList<>();
        footballPlaces.add(f5p);
        footballPlaces.add(f8p);
        footballPlaces.add(f11p);
        footballPlaces.add(ftraining);
        football.placeTypes = footballPlaces;

        MotionType basketball = new MotionType(2, "篮球");
        PlaceType bfull = new PlaceType(1, "全场");
        PlaceType bhalf = new PlaceType(0, "半场");
        ArrayList<PlaceType> basketballPlaceTypes = new ArrayList<>();
        basketballPlaceTypes.add(bfull);
        basketballPlaceTypes.add(bhalf);
        basketball.placeTypes = basketballPlaceTypes;

        MotionType other = new MotionType(0, "其它");
        PlaceType otherPlace = new PlaceType(1, "其它");
        ArrayList<PlaceType> otherPlaceTypes = new ArrayList<>();
        otherPlaceTypes.add(otherPlace);
        other.placeTypes = otherPlaceTypes;

        motionTypes = new ArrayList<>();
        motionTypes.add(football);
        motionTypes.add(basketball);
        motionTypes.add(other);
    }

    /**
     * Width 0 with a weight lets the horizontal LinearLayout share width by weight; the 5 margins
     * are raw pixels, not dp.
     */
    public final void initLayoutParams() {
        itemLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        itemLayoutParams.setMargins(5, 5, 5, 5);
        itemLayoutParams.width = 0;
    }

    public final void initViews(Context context) {

        setOrientation(LinearLayout.HORIZONTAL);

        this.context = context;
        assets = context.getAssets();

        motionTypeNames = new ArrayList<>();
        placeTypeNames = new ArrayList<>();

        motionPicker = new WheelPicker(context);
        placePicker = new WheelPicker(context);

        setupPicker(motionPicker, 1);
        setupPicker(placePicker, 1.5f);
    }

    /**
     * Wheel position i maps to motionTypes.get(i) because fillMotionPicker adds names in list
     * order.
     */
    public MotionType getMotionType() {
        int i = motionPicker.getCurrentItemPosition();
        return motionTypes.get(i);
    }

    /**
     * Relies on placeTypes matching the right wheel's current data.
     */
    public PlaceType getPlaceType() {
        int i = placePicker.getCurrentItemPosition();
        return placeTypes.get(i);
    }

    public final void setupPicker(WheelPicker picker, float w) {
        itemLayoutParams.weight = w;
        int textSize = dpToPx(context, 18);

        picker.setItemTextSize(textSize);
        picker.setSelectedItemTextColor(Color.parseColor("#353535"));
        picker.setCurved(true);
        picker.setLayoutParams(itemLayoutParams);
        picker.setVisibleItemCount(7);

        addView(picker);
    }

    /**
     * position indexes motionTypes because the left wheel's names were added in the same order;
     * the right wheel is reset to its first entry.
     */
    public final void onMotionSelected(WheelPicker picker, Object data, int position) {
        placeTypes = motionTypes.get(position).getPlaceTypes();
        updatePlacePicker(position, 0);
    }

    /**
     * Fills the left wheel, then shows the first sport's venue types at position 0.
     */
    public final void fillMotionPicker() {
        for (MotionType t : motionTypes) {
            motionTypeNames.add(t.getMotionName());
        }
        motionPicker.setData(motionTypeNames);
        updatePlacePicker(0, 0);
    }

    /**
     * Reuses placeTypeNames by clearing it, so the right wheel gets the same list object each
     * time.
     */
    public final void updatePlacePicker(int motionIndex, int placeIndex) {
        placeTypes = motionTypes.get(motionIndex).getPlaceTypes();
        placeTypeNames.clear();
        for (PlaceType t : placeTypes) {
            placeTypeNames.add(t.getPlaceName());
        }
        placePicker.setData(placeTypeNames);
        placePicker.setSelectedItemPosition(placeIndex);
    }


    /**
     * Linear search by motionId; an unknown id falls back to position 0. E.g. id 2 finds position
     * 1. The sport wheel moves without animation and the right wheel is refilled, but no place
     * position is chosen, so call setPlaceSelectItemById afterwards.
     */
    public void setMotionSelectItemById(int motionTypeId) {
        int pos = 0;
        for (int i = 0; i < motionTypes.size(); i++) {
            MotionType type = motionTypes.get(i);
            if (type.motionId == motionTypeId) {
                pos = i;
                break;
            }
        }

        motionPicker.setSelectedItemPosition(pos, false);

        placeTypes = motionTypes.get(pos).getPlaceTypes();
        placeTypeNames.clear();
        for (PlaceType t : placeTypes) {
            placeTypeNames.add(t.getPlaceName());
        }
        placePicker.setData(placeTypeNames);
    }

    /**
     * Searches only the sport at the left wheel's current position, so it must follow
     * setMotionSelectItemById. E.g. with football, id 0 finds position 3; an unknown id falls back
     * to position 0.
     */
    public void setPlaceSelectItemById(int placeType) {
        int pos = 0;
        int index = motionPicker.getCurrentItemPosition();
        MotionType type = motionTypes.get(index);
        List<PlaceType> places = type.getPlaceTypes();
        for (int i = 0; i < places.size(); i++) {
            PlaceType p = places.get(i);
            if (p.placeId == placeType) {
                pos = i;
                break;
            }
        }

        placePicker.setSelectedItemPosition(pos, false);
    }
}
