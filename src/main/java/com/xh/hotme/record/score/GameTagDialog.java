/*
 * Asks for a game tag of at most four characters and closes only after a success event confirms
 * it. Confirm with non-empty text stores the text in tagText and hands it to the listener, while
 * the dialog stays open. While attached to a window it is subscribed to EventBus. A
 * CompetitionLabelEvent with state 1 closes it and calls onConfirm again with the stored tag, and
 * any other result shows a failure toast.
 */
package com.xh.hotme.record.score;

import android.content.Context;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseViewBindingDialog;
import com.xh.hotme.bluetooth.event.CompetitionLabelEvent;
import com.xh.hotme.databinding.DialogCustomDotAddBinding;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameTagDialog extends BaseViewBindingDialog<DialogCustomDotAddBinding> {

    public GameTagDialogListener listener;

    public Handler handler;

    public String tagText;

    public GameTagDialog(@NonNull Context context) {
        super(context);
    }

    public GameTagDialog setListener(GameTagDialogListener listener){
        this.listener = listener;
        return this;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is checked first because EventBus rejects registering the same subscriber
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onInit() {
        handler = new Handler();

        viewBinding.etGameTag.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});

        viewBinding.tvConfirm.setOnClickListener(view -> {
            String gameTag = viewBinding.etGameTag.getText().toString();
            if(!TextUtils.isEmpty(gameTag)){
                tagText = gameTag;
                if(listener != null){
                    listener.onConfirm(gameTag);
                }
            }else{
                ToastUtil.s(getContext().getString(R.string.game_tag_is_null));
            }
        });
        viewBinding.tvCancel.setOnClickListener(view -> {
            cancel();
            if(listener != null){
                listener.onCancel();
            }
        });
    }

    public final Runnable dismissRunnable = DialogUtil::dismissDialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetGameEvent(CompetitionLabelEvent event) {
        // Runs on the main thread; whatever the outcome, it first closes the shared progress
        // dialog and drops anything queued on handler.
        DialogUtil.dismissDialog();
        handler.removeCallbacksAndMessages(null);
        // Only state 1 counts as success; a null event or any other state leaves the dialog open
        // with a failure toast.
        if (event != null && event.state == 1) {
            cancel();
            if(listener != null){
                listener.onConfirm(tagText);
            }
        } else {
            ToastUtil.s(getContext().getString(R.string.game_tag_fail));
        }
    }

    public interface GameTagDialogListener{
        void onConfirm(String gameTag);
        void onCancel();
    }
}
