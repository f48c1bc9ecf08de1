/*
 * Shows stored custom dots as a row of tappable labels and deletes one per tap. onInit parses the
 * JSON record from ScoreCenterUtil into dotList and inflates one item view per entry into
 * dotListLayout, so the list and the layout's children share one order. A tap removes the node
 * from both and saves the shortened list. Confirm and cancel go to the listener; only cancel also
 * closes the dialog.
 */
package com.xh.hotme.record.score;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseViewBindingDialog;
import com.xh.hotme.databinding.DialogCustomDotEditBinding;
import com.xh.hotme.record.bean.PickerNode;
import com.xh.hotme.utils.DensityUtil;
import com.xh.hotme.utils.DeviceUtil;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.GsonUtil;
import com.xh.hotme.utils.ScoreCenterUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomDotEditDialog extends BaseViewBindingDialog<DialogCustomDotEditBinding> {

    public CustomDotEditListener listener;

    public Handler handler;

    public LinearLayout dotListLayout;

    /**
     * Kept index-aligned with the children of dotListLayout, which removeDot relies on to find the
     * view to drop.
     */
    public List<PickerNode> dotList;

    public View.OnClickListener clickListener;

    public CustomDotEditDialog(@NonNull Context context) {
        super(context);
    }

    public CustomDotEditDialog setListener(CustomDotEditListener listener){
        this.listener = listener;
        return this;
    }

    @Override
    public void onInit() {
        handler = new Handler();

        viewBinding.tvConfirm.setOnClickListener(view -> {
            if(listener != null){
                listener.onConfirm();
            }
        });
        viewBinding.tvCancel.setOnClickListener(view -> {
            cancel();
            if(listener != null){
                listener.onCancel();
            }
        });

        clickListener = new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Object object = v.getTag();
                if(object != null){
                    removeDot((PickerNode) object);
                    ScoreCenterUtil.saveCustomDotRecord(dotList);
                }
            }
        };

        // A list assigned before onInit keeps its entries and gets the stored ones appended; views
        // are built for the whole list, but only when a stored record exists.
        if(dotList == null){
            dotList = new ArrayList<>();
        }
        dotListLayout = viewBinding.llDotList;

        String scoreString = ScoreCenterUtil.loadCustomDotRecord();
        if(!TextUtils.isEmpty(scoreString)){
            ArrayList<PickerNode> localList = GsonUtil.fromJsonToList(scoreString, PickerNode.class);
            dotList.addAll(localList);
            for(int i = 0; i < dotList.size(); i++){
                PickerNode bean = dotList.get(i);
                View headerView = LayoutInflater.from(getContext()).inflate(R.layout.score_center_custom_dot_item, null);
                TextView tv = headerView.findViewById(R.id.tvContent);
                tv.setText(bean.getNodeName());
                tv.setTag(bean);
                tv.setOnClickListener(clickListener);
                // Labels after the first get a 10dp left gap, so spacing appears only between
                // items and not before the first one.
                if(i != 0){
                    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.leftMargin = DensityUtil.dip2px(10);
                    headerView.setLayoutParams(lp);
                }
                dotListLayout.addView(headerView);
            }
        }

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is at least 1080 px: a 1440 px screen gives max(720, 1080) = 1080, while a
        // 2560 px screen gives 1280.
        lp.width = Math.max(DeviceUtil.getWidth() / 2, 1080);//宽高可设置具体大小
        window.setAttributes(lp);
    }

    /**
     * Removes the node from the list and the layout only; unlike a tap, it does not save the
     * record.
     */
    public static void removeDotItem(CustomDotEditDialog dialog, PickerNode bean){
        dialog.removeDot(bean);
    }


    /**
     * Removes the first node with a matching id, taking the view at the same index before the list
     * entry; nothing changes if no id matches.
     */
    public final void removeDot(PickerNode bean) {
        for(int i = 0; i < dotList.size(); i++){
            if(dotList.get(i).getNodeId() == bean.getNodeId()){
                dotListLayout.removeViewAt(i);
                dotList.remove(i);
                break;
            }
        }
    }

    /**
     * Runnable form of DialogUtil.dismissDialog, ready to post on or remove from a Handler.
     */
    public final Runnable dismissRunnable = DialogUtil::dismissDialog;

    public interface CustomDotEditListener{
        void onConfirm();
        void onCancel();
    }
}
