/*
 * Dialog that hosts a MotionPlacePicker from its view binding and reports the chosen sport and
 * venue type through a SelectCallback. Setup methods return the dialog, so calls can be chained
 * before it is shown. The close icon reports onCancel; the confirm button reads both wheels and
 * reports onSelected; both then dismiss.
 */
package com.xh.hotme.record.bean;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.xh.hotme.base.BaseViewBindingDialog;
import com.xh.hotme.base.SheetHeight;
import com.xh.hotme.databinding.DialogMotionTypeBinding;
import com.xh.hotme.utils.ClickGuard;

@SheetHeight
@Keep
public class MotionTypeDialog extends BaseViewBindingDialog<DialogMotionTypeBinding> {
    private static final String TAG = "MotionTypeDialog";

    int motionType;
    int placeId;
    String selected;

    private SelectCallback iCallback;

    public MotionTypeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onInit() {
        viewBinding.ivClose.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // The callback is optional; without one, either button only dismisses.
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

                // Both values are read at click time, so they reflect the wheel positions at that
                // moment.
                MotionType type = viewBinding.motionPicker.getMotionType();
                PlaceType place = viewBinding.motionPicker.getPlaceType();

                if (iCallback != null) {
                    iCallback.onSelected(type, place);
                }
                dismiss();
                return true;
            }
        });
    }

    public MotionTypeDialog setCallback(SelectCallback callback) {
        iCallback = callback;
        return this;
    }

    public MotionTypeDialog setConfirm(String confirm) {
        viewBinding.btnOk.setText(confirm);
        return this;
    }

    /**
     * Order matters: the sport is applied first because the place lookup searches the venue list
     * of the sport now selected on the left wheel. Unknown ids fall back to each wheel's first
     * entry.
     */
    public MotionTypeDialog setSelectItem(final int motionId, final int placeType) {

        this.motionType = motionId;
        this.placeId = placeType;

        viewBinding.motionPicker.setMotionSelectItemById(motionId);
        viewBinding.motionPicker.setPlaceSelectItemById(placeType);

        return this;
    }

    public MotionTypeDialog setTitle(String title) {
        viewBinding.tvTitle.setText(title);
        return this;
    }

    public interface SelectCallback {
        /**
         * 点选确认后返回选中项
         *
         * @param motionType 体育项目
         * @param placeType  场地类型
         */
        void onSelected(MotionType motionType, PlaceType placeType);

        /**
         * 取消
         */
        void onCancel();
    }
}
