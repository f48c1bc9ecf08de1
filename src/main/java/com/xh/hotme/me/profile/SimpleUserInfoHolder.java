/*
 * Row holder that shows a Pair of strings in a two-column list item. The first value goes in the
 * name view and the second in the value view, and create builds the holder from the
 * list_item_simple_user_info layout.
 */
package com.xh.hotme.me.profile;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xh.hotme.R;
import com.xh.hotme.me.holder.CommonViewHolder;

public class SimpleUserInfoHolder extends CommonViewHolder<Pair<String, String>> {

    public final TextView nameView;
    public final TextView valueView;

    public SimpleUserInfoHolder(View view) {
        super(view);

        view.getContext();

        // Both views are looked up once here and kept in final fields, so onBind only sets text.
        nameView = view.findViewById(R.id.name);
        valueView = view.findViewById(R.id.value);
    }

    public static SimpleUserInfoHolder create(Context context, ViewGroup parent) {

        // Passing false leaves attaching the row to the RecyclerView, while parent still supplies
        // its layout params.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.list_item_simple_user_info, parent, false);

        return new SimpleUserInfoHolder(view);
    }

    @Override
    public void onBind(Pair<String, String> data, int position) {

        // A null first or second clears that TextView, since setText accepts null.
        nameView.setText(data.first);
        valueView.setText(data.second);
    }

}
