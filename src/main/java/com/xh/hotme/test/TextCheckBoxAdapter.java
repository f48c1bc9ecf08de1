/*
 * Shows a list of TextModelBean rows, each with a name and a checkbox. Tapping either the row or
 * the checkbox marks that item selected and reports its position to the optional listener. convert
 * sets the checkbox state and the background from the item's selected flag each time a row is
 * bound.
 */
package com.xh.hotme.test;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xh.hotme.R;
import com.xh.hotme.bean.TextModelBean;
import com.xh.hotme.listener.ITextModelListener;

import java.util.List;

public class TextCheckBoxAdapter extends BaseQuickAdapter<TextModelBean, BaseViewHolder>
{
    /**
     * The listener may be null. In that case a click still sets the item's flag, but nobody is
     * told.
     */
    public ITextModelListener listener;

    public TextCheckBoxAdapter(Context context, List list)
    {
        super(R.layout.dialog_text_checkbox_list_item,list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TextModelBean item)
    {
        CheckBox checkBox = helper.findView(R.id.cb_type);
        TextView name =  helper.findView(R.id.tv_type_name);
        View root = helper.findView(R.id.item_root_view);

        name.setText(item.getName());
        // The position is captured at bind time and passed to the listener when the row is
        // clicked.
        final int position = helper.getPosition();
        helper.itemView.setOnClickListener(v -> onItemClick(item, position, v));
        checkBox.setOnClickListener(v -> onCheckClick(item, position, v));
        // Both branches set the checkbox and the background explicitly, so a recycled row never
        // keeps the previous item's look.
        if (item.isSelect())
        {
            checkBox.setChecked(true);
            root.setBackgroundResource(R.drawable.test_list_bg_selected);
        }
        else
        {
            checkBox.setChecked(false);
            root.setBackgroundResource(R.drawable.test_list_bg_unselect);
        }

    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    public final void onItemClick(TextModelBean item, int position, View v)
    {
        // This only ever sets the flag to true. The row's look follows the flag only when convert
        // binds it again.
        item.setSelect(true);
        if (null != listener)
        {
            listener.onSelect(position);
        }
    }

    public final void onCheckClick(TextModelBean item, int position, View v)
    {
        item.setSelect(true);
        if (null != listener)
        {
            listener.onSelect(position);
        }
    }

    public void setListener(ITextModelListener listener)
    {
        this.listener = listener;
    }
}
