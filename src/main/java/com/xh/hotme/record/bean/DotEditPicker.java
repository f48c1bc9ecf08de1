/*
 * Horizontal minute and second wheel picker. The constructor builds two equally weighted
 * WheelPickers, and setData fills their value lists and zero-padded labels from a count of
 * seconds. Each list index equals its value, so getMinute and getSecond map the wheel's current
 * position straight back to a number, and selectTime uses the value itself as the position.
 * setData must run before the getters, because the lists start empty.
 */
package com.xh.hotme.record.bean;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

public class DotEditPicker extends LinearLayout {
  public Context context;
  public WheelPicker minutePicker;
  public WheelPicker secondPicker;
  public LinearLayout.LayoutParams pickerLayoutParams;
  public AssetManager assets;
  public List<Integer> minutes;
  public List<Integer> seconds;
  public List<String> minuteLabels;
  public List<String> secondLabels;

  /**
   * Order matters: createLayoutParams must run before initPickers, because setupPicker reads
   * pickerLayoutParams.
   */
  public DotEditPicker(Context context, AttributeSet attrs) {
    super(context, attrs);
    createLayoutParams();
    initPickers(context);
    initViews();
    bindListeners();
  }

  public final void bindListeners() {
    minutePicker.setOnItemSelectedListener((picker, data, position) -> onMinuteSelected(picker, data, position));
    secondPicker.setOnItemSelectedListener((picker, data, position) -> onSecondSelected(picker, data, position));
  }

  public static void onMinuteSelected(WheelPicker picker, Object o, int position) {
    // Selection changes need no handling
  }

  public static void onSecondSelected(WheelPicker picker, Object o, int position) {
    // Selection changes need no handling
  }

  /**
   * Rounds to the nearest pixel by adding 0.5 before truncating: 18 dp at density 2.0 gives 36.5,
   * cast to 36; at density 2.75 it gives 50.0, cast to 50.
   */
  public final int dipToPx(Context context, float dipValue) {
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    return (int) (dipValue * displayMetrics.density + 0.5f);
  }

  public final void initViews() {



  }

  /**
   * One params object is shared by both pickers. A width of 0 plus a weight lets LinearLayout
   * split the horizontal space by weight. The margins are raw pixels.
   */
  public final void createLayoutParams() {
    pickerLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    pickerLayoutParams.setMargins(5, 5, 5, 5);
    pickerLayoutParams.width = 0;
  }


  public int getMinute() {
    return minutes.get(minutePicker.getCurrentItemPosition());
  }


  public int getSecond() {
    return seconds.get(secondPicker.getCurrentItemPosition());
  }

  public final void initPickers(Context context) {
    setOrientation(LinearLayout.HORIZONTAL);
    this.context = context;
    assets = context.getAssets();

    minutes = new ArrayList<>();
    seconds = new ArrayList<>();


    minutePicker = new WheelPicker(context);
    secondPicker = new WheelPicker(context);

    setupPicker(minutePicker, 1);
    setupPicker(secondPicker, 1);

  }

  public final void setupPicker(WheelPicker picker, float weight) {
    // Writes the weight on the shared params object, so the last call's weight applies to every
    // picker using it.
    pickerLayoutParams.weight = weight;
    picker.setItemTextSize(dipToPx(context, 18));
    picker.setSelectedItemTextColor(Color.parseColor("#353535"));
    picker.setCurved(true);
    picker.setLayoutParams(pickerLayoutParams);
    picker.setVisibleItemCount(7);
    addView(picker);
  }

  /**
   * Values equal positions, so minute and second serve directly as indices. The second wheel is
   * set 200 ms later through a Handler on the calling thread's looper.
   */
  public void selectTime(int minute, int second) {
    minutePicker.setSelectedItemPosition(minute);
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        secondPicker.setSelectedItemPosition(second);
      }
    }, 200);

  }

  /**
   * Example: 125 gives minute 2, so minutes holds 0 to 2, labelled 00, 01 and 02, while seconds
   * always holds 0 to 59. Integer division truncates, so any input from -59 to 59 yields a single
   * 00 entry, and -60 or less leaves the minute lists empty.
   */
  public void setData(long timestamp) {
    long minute = timestamp / 60;

    // 分
    minutes = new ArrayList<>();
    minuteLabels = new ArrayList<>();

    if (minute == 0) {
      minutes.add(0);
      minuteLabels.add(String.format("00"));
    } else {
      for (int i = 0; i <= minute; i++) {
        minutes.add(i);
        // Values under 10 get a leading zero, so every label has at least two digits.
        if (i < 10) {
          minuteLabels.add(String.format("0%d", i));
        } else {
          minuteLabels.add(String.format("%d", i));
        }
      }
    }

    // 秒
    seconds = new ArrayList<>();
    secondLabels = new ArrayList<>();
    for (int i = 0; i < 60; i++) {
      seconds.add(i);
      if (i < 10) {
        secondLabels.add(String.format("0%d", i));
      } else {
        secondLabels.add(String.format("%d", i));
      }
    }

    // Replaces the wheel contents; the getters then index the lists built above.
    minutePicker.setData(minuteLabels);
    secondPicker.setData(secondLabels);

  }
}
