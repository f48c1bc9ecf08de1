/*
 * Centered dialog, 300 dp wide, wrapping a DotEditPicker to choose a minute and second. setDate
 * fills the wheels and setSelectItem preselects a time. Confirm reads the picker's current values
 * into TimeSelectCallback.onSelected and then dismisses; cancel calls onCancel. Setters return the
 * dialog for chaining.
 */
package com.xh.hotme.record.bean;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.xh.hotme.base.BaseViewBindingDialog;
import com.xh.hotme.databinding.ScoreCenterDialogDotEditBinding;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.DensityUtil;

@Keep
public class DotTimeEditDialog extends BaseViewBindingDialog<ScoreCenterDialogDotEditBinding> {
  private static final String TAG = "MotionTypeDialog";

  public DotTimeEditDialog(@NonNull Context context) {
    super(context);
  }

  private TimeSelectCallback iCallback;


  @Override
  public void onInit() {
    viewBinding.tvCancel.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
      @Override
      public boolean onClicked() {
        if (iCallback != null) {
          iCallback.onCancel();
        }
        dismiss();
        return true;
      }
    });

    viewBinding.tvConfirm.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
      @Override
      public boolean onClicked() {
        // These read lists that setDate fills, so setDate must have been called before the user
        // can confirm.
        int minute = viewBinding.dotTimePicker.getMinute();
        int second = viewBinding.dotTimePicker.getSecond();
        // The callback is optional; the dialog dismisses either way.
        if (iCallback != null) {
          iCallback.onSelected(minute, second);
        }
        dismiss();
        return true;
      }
    });


    // Sets the width to 300 dp converted to pixels and centers the window; the height keeps its
    // existing value.
    Window window = this.getWindow();
    WindowManager.LayoutParams attr = window.getAttributes();
    attr.width = DensityUtil.dip2px(300);
    attr.gravity = Gravity.CENTER;
    window.setAttributes(attr);

  }


  public DotTimeEditDialog setCallback(TimeSelectCallback iCallback) {
    this.iCallback = iCallback;
    return this;
  }

  public DotTimeEditDialog setConfirm(String confirm) {
    viewBinding.tvConfirm.setText(confirm);
    return this;
  }

  public DotTimeEditDialog setDate(long timestamp) {
    viewBinding.dotTimePicker.setData(timestamp);
    return this;
  }

  /**
   * Splits total seconds into minute and second: 125 gives 2 and 5. This call is posted 200 ms
   * later, and selectTime posts the second another 200 ms after that, so the second wheel is set
   * about 400 ms after this call.
   */
  public DotTimeEditDialog setSelectItem(int totalSeconds) {
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        viewBinding.dotTimePicker.selectTime(totalSeconds / 60, totalSeconds % 60);
      }
    }, 200);

    return this;
  }

  public DotTimeEditDialog setTitle(String title) {
    viewBinding.tvTitle.setText(title);
    return this;
  }

  public interface TimeSelectCallback {
    /**
     * 选中了时间
     * 
     * @param minute 设置的分
     * @param second 设置的秒
     */
    void onSelected(int minute, int second);

    void onCancel();
  }
}
