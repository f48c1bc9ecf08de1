/*
 * Single-choice wheel picker dialog over a view binding. The fluent setters fill in the title, the
 * confirm text and the picker data, and they record the chosen entry in selectedItem and
 * selectIndex. The picker's selection listener, installed in onInit, keeps those two fields in
 * step as the wheel moves. The close and confirm buttons both dismiss the dialog.
 */
package com.xh.hotme.widget;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseViewBindingDialog;
import com.xh.hotme.databinding.DialogWheelViewSingleBinding;
import com.xh.hotme.utils.ClickGuard;

import java.util.ArrayList;
import java.util.List;

@Keep
public class WheelViewDialog extends BaseViewBindingDialog<DialogWheelViewSingleBinding> {

    private static final String TAG = "WheelViewDialog";
    private WheelCallback iCallback;
    /**
     * The dialog's own copy of the entries, so position callbacks index into the same list the
     * picker was given.
     */
    private final List<String> dataList = new ArrayList<>();
    String selectedItem;
    int selectIndex;

    public WheelViewDialog setTitle(String title) {
        viewBinding.title.setText(title);
        return this;
    }

    public WheelViewDialog setConfirm(String confirm) {
        viewBinding.btnOk.setText(confirm);
        return this;
    }

    /**
     * 设置滚轮点击回调函数
     */
    public WheelViewDialog setCallback(WheelCallback callback) {
        this.iCallback = callback;
        return this;
    }


    /**
     * 设置数据和初始选择
     */
    public WheelViewDialog setDataList(List<String> array, int index) {
        // index must lie within the new list: dataList.get throws for an empty list or for an
        // out-of-range index.
        dataList.clear();
        dataList.addAll(array);
        // Shows five rows and turns off wrap-around before the initial position is applied.
        viewBinding.wheelPicker.setVisibleItemCount(5);
        viewBinding.wheelPicker.setData(dataList);
        viewBinding.wheelPicker.setCyclic(false);
        selectedItem = dataList.get(index);
        selectIndex = index;
        viewBinding.wheelPicker.setSelectedItemPosition(index);
        return this;
    }

    public WheelViewDialog setVisibleItemCount(int number) {
        viewBinding.wheelPicker.setVisibleItemCount(number);
        return this;
    }

    /**
     * 设置单独选择
     */
    public WheelViewDialog setSelectedItemPosition(int index) {
        // Same bounds rule as setDataList, checked against the current dataList.
        viewBinding.wheelPicker.setSelectedItemPosition(index);
        selectedItem = dataList.get(index);
        selectIndex = index;
        return this;
    }

    public WheelViewDialog(@NonNull Context context) {
        super(context, R.style.hotme_custom_dialog);
    }

    @Override
    public void onInit() {
        // Updates the chosen item and index each time the wheel settles on a new position.
        viewBinding.wheelPicker.setOnItemSelectedListener((picker, data, position) -> {
            selectedItem = dataList.get(position);
            selectIndex = position;
        });
        viewBinding.ivClose.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // Both buttons only dismiss the dialog; the chosen item stays in selectedItem and
                // selectIndex.
                dismiss();
                return true;
            }
        });
        viewBinding.btnOk.setOnClickListener(new ClickGuard.GuardedOnClickListener() {

            @Override
            public boolean onClicked() {
                dismiss();
                return true;
            }
        });

    }

    public interface WheelCallback {

    }
}
