/*
 * Shows a list of MbrItemModel rows, each with a title and an editable number. Each row's EditText
 * writes parsed integers straight into its item's value. getItems returns the same list, so
 * callers read the edited numbers from it. The watcher from the last bind is kept in the view's
 * tag so it can be removed on rebind.
 */
package com.xh.hotme.test;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xh.hotme.R;
import com.xh.hotme.listener.ITextModelListener;
import com.xh.hotme.utils.SimpleTextWatcher;

import java.util.List;

public class TextEditorAdapter extends BaseQuickAdapter<MbrItemModel, BaseViewHolder>
{
    public ITextModelListener listener;

    public TextEditorAdapter(Context context, List list)
    {
        super(R.layout.dialog_text_edit_list_item,list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MbrItemModel item)
    {
        TextView name =  helper.findView(R.id.tv_name);

        name.setText(item.getTitle());
        final int position = helper.getPosition();
        helper.itemView.setOnClickListener(v -> onItemClick(item, position, v));

        EditText et = helper.findView(R.id.et_value);
        // The tag holds the watcher from the row's previous bind. Removing it stops a recycled
        // EditText from still writing into the item it showed before.
        Object oldWatcher = et.getTag(R.id.et_value);
        if (oldWatcher instanceof TextWatcher)
        {
            et.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new SimpleTextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
                String value = et.getText().toString();
                try
                {
                    // Text that is not an integer, such as "", "1.5" or "12a", throws here. The
                    // item then keeps its last successfully parsed value.
                    item.value = Integer.parseInt(value);
                }
                catch (Throwable e)
                {
                    e.printStackTrace();
                }
            }
        };
        // The watcher is attached before setText, so setText below triggers afterTextChanged once.
        // For example, value 7 is written as "7" and parsed back to 7.
        et.addTextChangedListener(watcher);
        et.setTag(R.id.et_value, watcher);
        et.setText(String.valueOf(item.value));
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    public List<MbrItemModel> getItems()
    {
        // Returns the adapter's own data list, so values typed into rows show up in it directly.
        return getData();
    }

    public final void onItemClick(MbrItemModel item, int position, View v)
    {
        item.setSelect(true);
        if (null != listener)
        {
            listener.onSelect(position);
        }
    }
}
