/*
 * Binds one list row to a string pair. The first value is shown as the name text, and the second
 * is passed to GlideUtil.loadCircle as the image source for the avatar view. create inflates the
 * row layout without attaching it to the parent, and the constructor looks up both views once so
 * onBind only sets their content.
 */
package com.xh.hotme.me.profile;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xh.hotme.R;
import com.xh.hotme.me.holder.CommonViewHolder;
import com.xh.hotme.utils.GlideUtil;

public class AvatarHolder extends CommonViewHolder<Pair<String, String>> {
    public final TextView nameView;
    public final ImageView avatarView;
    public AvatarHolder(View itemView) {
        super(itemView);
        itemView.getContext();
        nameView = itemView.findViewById(R.id.name);
        avatarView = itemView.findViewById(R.id.avatar);
    }

    public static AvatarHolder create(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.list_item_avatar, parent, false);
        return new AvatarHolder(itemView);
    }

    @Override
    public void onBind(Pair<String, String> item, int pos) {
        nameView.setText(item.first);
        GlideUtil.loadCircle(itemView.getContext(), item.second, avatarView);
    }
}
