/*
 * Renders each PurchaseInfoBean as one vip_purchase_history_item row. Name, start and end time,
 * payment source and description are copied from the bean's fields, and the service icon is chosen
 * from service_type. The list given to the constructor is the one the adapter displays, so the
 * owning screen updates rows by changing that list and notifying the adapter.
 */
package com.xh.hotme.me.profile;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xh.hotme.R;
import com.xh.hotme.bean.PurchaseInfoBean;

import java.util.List;

public class PurchaseHistoryItemAdapter extends BaseQuickAdapter<PurchaseInfoBean, BaseViewHolder> {
    public final Context context;

    public PurchaseHistoryItemAdapter(Context context, List<PurchaseInfoBean> list) {
        super(R.layout.vip_purchase_history_item, list);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, PurchaseInfoBean purchaseInfoBean) {
        TextView tvName = baseViewHolder.findView(R.id.tv_name);
        ImageView icon = baseViewHolder.findView(R.id.iv_service);
        TextView tvDescription = baseViewHolder.findView(R.id.tv_description);
        TextView tvStart = baseViewHolder.findView(R.id.tv_start_time);
        TextView tvEnd = baseViewHolder.findView(R.id.tv_expired_time);
        TextView tvPurchase = baseViewHolder.findView(R.id.tv_purchase_source);

        tvName.setText(purchaseInfoBean.name);
        // service_type values 0, 1 and 2 each get their own icon. Any other value, including a
        // negative one, uses the base-card icon.
        if (purchaseInfoBean.service_type == 0) {
            icon.setImageResource(R.mipmap.vip_diamon_rewo);
        } else if (purchaseInfoBean.service_type == 1) {
            icon.setImageResource(R.mipmap.vip_diamon_base_service);
        } else if (purchaseInfoBean.service_type == 2) {
            icon.setImageResource(R.mipmap.vip_diamon_pro_service);
        } else {
            icon.setImageResource(R.mipmap.vip_diamon_base_card);
        }
        tvStart.setText(purchaseInfoBean.start_time);
        tvEnd.setText(purchaseInfoBean.end_time);
        tvPurchase.setText(purchaseInfoBean.purchase_type);
        tvDescription.setText(purchaseInfoBean.description);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}
