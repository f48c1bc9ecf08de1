/*
 * Binds each HardwareTestItem to a factory-test list row. convert sets the title, calls
 * updateStatus to set the status label and row background from the item's state, and wires the
 * row's test button to dispatchClick. dispatchClick passes the item to the listener set through
 * setListener, and does nothing while no listener is set.
 */
package com.xh.hotme.test.factory;

import dialog.ItemClickListener;
import app.dialog.HardwareTestItem;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xh.hotme.R;
import com.xh.hotme.utils.ColorUtil;

import java.util.List;

public class TestAdapter extends BaseQuickAdapter<HardwareTestItem, BaseViewHolder> {
    public ItemClickListener listener;

    public TestAdapter(Context context, List<HardwareTestItem> datas) {
        super(R.layout.test_factory_list_item, datas);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the row position, not the item, so an item's id changes when rows are
        // inserted or removed above it.
        return position;
    }

    // Status index: 0 = not tested, 1 = passed, 2 = failed
    public final void updateStatus(BaseViewHolder viewHolder, HardwareTestItem testItem) {
        TextView textView = viewHolder.findView(R.id.tv_status);
        View itemView = viewHolder.findView(R.id.test_factory_list_item_root);
       // Any state other than 0, 1 or 2 leaves the label and background as the recycled row last
       // had them.
       switch (testItem.getState()){
           case 0:
               textView.setText("未测试");
               textView.setTextColor(getContext().getResources().getColor(R.color.text_red));
               itemView.setBackgroundColor(ColorUtil.parseColor("#f5f5f5"));
               break;
           case 1:
               textView.setText("通过");
               textView.setTextColor(getContext().getResources().getColor(R.color.text_green));
               itemView.setBackgroundColor(ColorUtil.parseColor("#999999"));
               break;
           case 2:
               // TextUtils.isEmpty covers both null and "". A result of "timeout" shows
               // "未通过(timeout)", while no result shows just "未通过".
               textView.setText(TextUtils.isEmpty(testItem.getResult()) ? "未通过" : "未通过("  + testItem.getResult() + ")");
               textView.setTextColor(getContext().getResources().getColor(R.color.text_red));
               itemView.setBackgroundColor(ColorUtil.parseColor("#f5f5f5"));
               break;
       }
    }


    @Override
    public void convert(@NonNull BaseViewHolder viewHolder, HardwareTestItem testItem) {
        View itemView = viewHolder.findView(R.id.test_factory_list_item_root);
        TextView titleTextView = viewHolder.findView(R.id.tv_test_name);
        TextView statusTextView = viewHolder.findView(R.id.tv_status);
        TextView testTextView =    viewHolder.findView(R.id.tv_test);
        titleTextView.setText(testItem.getTitle());

        updateStatus(viewHolder,testItem);
        // The click lambda is set again on every bind, so a recycled row's button reports the item
        // bound to it now, not an earlier one.
        testTextView.setOnClickListener(view -> dispatchClick(testItem,view));
    }

    public final void dispatchClick(HardwareTestItem testItem, View view) {
        if(listener!= null){
            listener.onItemClick(testItem);
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
