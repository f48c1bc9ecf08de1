/*
 * Feeds a RecyclerView from a list of SetMealListBean rows, where each row's type picks one of
 * four layouts: a header with the logged-in user's avatar, name and package badge, a plain title,
 * a service package with unlimited or counted quotas, or a compact package card. setData must
 * supply the list before any row can show. getItemViewType and onCreateViewHolder choose the
 * holder, and onBindViewHolder fills it from the row bean, LoginManager and string resources,
 * passing count text to WeekUtil with an orange color. The buy button on both package layouts
 * shows StartPayDialog, asks OrderCreator for an order, and on success opens PayDetailsActivity
 * with the returned order.
 */
package com.xh.hotme.me.setmeal.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.hotme.R;
import com.xh.hotme.account.LoginManager;
import com.xh.hotme.bean.UserInfoBean;
import com.xh.hotme.databinding.AdapterSermealListCardBinding;
import com.xh.hotme.databinding.AdapterSermealListServiceBinding;
import com.xh.hotme.databinding.AdapterSermealListTitleBinding;
import com.xh.hotme.databinding.AdapterSermealListUserBinding;
import com.xh.hotme.live.bean.CreateOrderBean;
import com.xh.hotme.me.setmeal.PayDetailsActivity;
import com.xh.hotme.me.setmeal.bean.SetMealListBean;
import com.xh.hotme.me.setmeal.dialog.StartPayDialog;
import com.xh.hotme.utils.DensityUtil;
import com.xh.hotme.utils.GlideUtil;
import com.xh.hotme.utils.WeekUtil;

import java.util.List;

import payment.OrderCreator;

public class SetMealListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for string, color, dimension and image lookups while binding; the buy click takes its
     * context from the clicked view instead.
     */
    public final Context context;
    /**
     * Held by reference, not copied; null until setData runs, which getItemCount reports as zero
     * rows.
     */
    public List<SetMealListBean> setMeals;

    public SetMealListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole list and redraws every row, so callers pass the complete list rather than
     * a change to it.
     */
    public void setData(List<SetMealListBean> setMeals) {
        this.setMeals = setMeals;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The row's own type value is the view type, and onCreateViewHolder maps it: 1 to user, 2
        // to title, 3 to service, and any other value to card.
        return setMeals.get(position).type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // One bind method serves all four holder kinds; the instanceof chain matches the class
        // onCreateViewHolder made for this row's type.
        SetMealListBean setMealListBean = setMeals.get(position);

        // Fetched on every bind: session is the unit appended after each count, and unlimitedTime
        // takes the count's place when a service quota is null.
        String session = context.getString(R.string.session);
        String unlimitedTime = context.getString(R.string.unlimited_time);

        if (holder instanceof UserHolder) {
            UserHolder userHolder = (UserHolder) holder;

            // Read at bind time, so the header shows whoever is logged in when the row is drawn;
            // its fields are read directly, so a logged-in user is assumed here.
            UserInfoBean userLoginInfo = LoginManager.getUserLoginInfo();

            // An empty avatar URL falls back to the bundled default image; both calls draw a
            // circle with a 2dp white border.
            if (TextUtils.isEmpty(userLoginInfo.avatar)) {
                GlideUtil.loadCircleWithBorder(context, R.mipmap.default_avatar, userHolder.binding.avatar, DensityUtil.dip2px(2), Color.WHITE);
            } else {
                GlideUtil.loadCircleWithBorder(context, userLoginInfo.avatar, userHolder.binding.avatar, DensityUtil.dip2px(2), Color.WHITE);
            }

            String phone = userLoginInfo.phone;
            String nickName = userLoginInfo.nickName;

            if (TextUtils.isEmpty(nickName)) {
                // Without a nickname, show the phone number with its middle digits masked
                String mPhone;
                // Reached only when the nickname is empty, so phone must then be non-null; with 11
                // characters the first 3 and last 4 stay, so 12345678901 becomes 123****8901.
                if (phone.length() == 11) {
                    String prefix = phone.substring(0, 3);
                    String suffix = phone.substring(7);
                    mPhone = prefix + "****" + suffix;
                } else {
                    // Other lengths are cut to at most their first 11 characters with no masking.
                    mPhone = phone.substring(0, Math.min(11, phone.length()));
                }
                userHolder.binding.name.setText(mPhone);
            } else {
                userHolder.binding.name.setText(nickName);
            }

            // Picks the badge for package levels 0, 1 and 2; any other value sets no image.
            int packageType = setMealListBean.packageType;
            if (packageType == 0) {
                userHolder.binding.vipService.setImageResource(R.mipmap.me_service_normal);
            } else if (packageType == 1) {
                userHolder.binding.vipService.setImageResource(R.mipmap.me_service_base);
            } else if (packageType == 2) {
                userHolder.binding.vipService.setImageResource(R.mipmap.me_service_pro);
            }

            // This header row's title text fills the expiry view.
            userHolder.binding.vipExpiredTime.setText(setMealListBean.title);
        } else if (holder instanceof TitleHolder) {
            TitleHolder titleHolder = (TitleHolder) holder;
            titleHolder.binding.tvTitle.setText(setMealListBean.title);
        } else if (holder instanceof ItemServiceHolder) {
            ItemServiceHolder itemServiceHolder = (ItemServiceHolder) holder;

            itemServiceHolder.binding.tvBuy.setText(setMealListBean.btn);

            int orange = ContextCompat.getColor(context, R.color.orange);

            // Here packageType is the package's string code, compared with "2", while the row bean
            // has a separate int packageType; equals is called on it, so it and dataBean must be
            // non-null. Only "2" shows the extra line and its icon, and the else branch hides both
            // so a recycled view does not keep them.
            if (setMealListBean.dataBean.packageType.equals("2")) {
                itemServiceHolder.binding.ivLeft11.setVisibility(View.VISIBLE);
                itemServiceHolder.binding.tvBigRewo.setVisibility(View.VISIBLE);
                // The count plus unit is set first and the same prefix goes to highlightKeywords
                // with orange: a bigDataCount of 5 gives the prefix "5" followed by the session
                // string.
                itemServiceHolder.binding.tvBigRewo.setText(setMealListBean.dataBean.bigDataCount + session + context.getString(R.string.rewoo_big_data));

                String rbRewoString = setMealListBean.dataBean.bigDataCount + session;
                WeekUtil.highlightKeywords(itemServiceHolder.binding.tvBigRewo, rbRewoString, orange);
            } else {
                itemServiceHolder.binding.ivLeft11.setVisibility(View.GONE);
                itemServiceHolder.binding.tvBigRewo.setVisibility(View.GONE);
            }

            itemServiceHolder.binding.tvTitle.setText(setMealListBean.dataBean.packageName);
            // The price goes through formatPrice, so "19.90" is shown as 19.9.
            itemServiceHolder.binding.tvMoney2.setText(formatPrice(setMealListBean.dataBean.packagePrice));

            // Record quota: for type "2" a null videoCount shows a dedicated unlimited string with
            // its own part to highlight, while other types show unlimitedTime plus the record
            // label; a non-null count shows count, unit and label in both cases.
            if (setMealListBean.dataBean.packageType.equals("2")) {
                if (setMealListBean.dataBean.videoCount == null) {
                    itemServiceHolder.binding.tvRecord.setText(context.getString(R.string.service_unlimit_yimdc));

                    // The text is read back from the view after setText so the match runs on
                    // exactly what is displayed.
                    String string = itemServiceHolder.binding.tvRecord.getText().toString();
                    WeekUtil.highlightMatches(itemServiceHolder.binding.tvRecord, string, context.getString(R.string.service_unlimit_yimdc_btn), orange);
                } else {
                    itemServiceHolder.binding.tvRecord.setText(setMealListBean.dataBean.videoCount + session + context.getString(R.string.competition_record));

                    String competitionRecordString = itemServiceHolder.binding.tvRecord.getText().toString();
                    String rbRecordString = setMealListBean.dataBean.videoCount + session;
                    WeekUtil.highlightMatches(itemServiceHolder.binding.tvRecord, competitionRecordString, rbRecordString, orange);
                }
            } else {
                if (setMealListBean.dataBean.videoCount == null) {
                    itemServiceHolder.binding.tvRecord.setText(unlimitedTime + context.getString(R.string.competition_record));
                    String string = itemServiceHolder.binding.tvRecord.getText().toString();
                    WeekUtil.highlightMatches(itemServiceHolder.binding.tvRecord, string, unlimitedTime, orange);
                } else {
                    itemServiceHolder.binding.tvRecord.setText(setMealListBean.dataBean.videoCount + session + context.getString(R.string.competition_record));

                    String competitionRecordString = itemServiceHolder.binding.tvRecord.getText().toString();
                    String rbRecordString = setMealListBean.dataBean.videoCount + session;
                    WeekUtil.highlightMatches(itemServiceHolder.binding.tvRecord, competitionRecordString, rbRecordString, orange);
                }
            }

            // Live and storage quotas follow one pattern for every package type: null means
            // unlimitedTime plus the label, otherwise count, unit and label, with the leading part
            // passed on for highlighting.
            if (setMealListBean.dataBean.liveCount == null) {
                itemServiceHolder.binding.tvLive.setText(unlimitedTime + context.getString(R.string.competition_live));

                String string = itemServiceHolder.binding.tvLive.getText().toString();
                WeekUtil.highlightMatches(itemServiceHolder.binding.tvLive, string, unlimitedTime, orange);
            } else {
                itemServiceHolder.binding.tvLive.setText(setMealListBean.dataBean.liveCount + session + context.getString(R.string.competition_live));

                String competitionLiveString = itemServiceHolder.binding.tvLive.getText().toString();
                String rbLiveString = setMealListBean.dataBean.liveCount + session;
                WeekUtil.highlightMatches(itemServiceHolder.binding.tvLive, competitionLiveString, rbLiveString, orange);
            }

            if (setMealListBean.dataBean.storeCount == null) {
                itemServiceHolder.binding.tvSave.setText(unlimitedTime + context.getString(R.string.cloud_storage));

                String string = itemServiceHolder.binding.tvSave.getText().toString();
                WeekUtil.highlightMatches(itemServiceHolder.binding.tvSave, string, unlimitedTime, orange);
            } else {
                itemServiceHolder.binding.tvSave.setText(setMealListBean.dataBean.storeCount + session + context.getString(R.string.cloud_storage));

                String cloudStorageString = itemServiceHolder.binding.tvSave.getText().toString();
                String rbStorageString = setMealListBean.dataBean.storeCount + session;
                WeekUtil.highlightMatches(itemServiceHolder.binding.tvSave, cloudStorageString, rbStorageString, orange);
            }

            // A new listener is set on every bind, replacing the one left from the row this view
            // showed before, and it captures this row's bean.
            itemServiceHolder.binding.tvBuy.setOnClickListener(v -> {
                StartPayDialog startPayDialog = new StartPayDialog(v.getContext());
                startPayDialog.show();

                // The dialog is dismissed on every callback; only code 1 goes on, casting data[0]
                // to CreateOrderBean and passing it under the "bean" extra to PayDetailsActivity.
                OrderCreator.createOrder(setMealListBean.dataBean.packageId, setMealListBean.isBaseToPro, (code, data) -> {
                    startPayDialog.dismiss();
                    if (code == 1) {
                        CreateOrderBean createOrderBean = (CreateOrderBean) data[0];
                        Intent intent = new Intent(v.getContext(), PayDetailsActivity.class);
                        intent.putExtra("bean", createOrderBean);
                        v.getContext().startActivity(intent);
                    }
                });
            });
        } else if (holder instanceof ItemCardHolder) {
            ItemCardHolder itemCardHolder = (ItemCardHolder) holder;

            // Card rows have no unlimited branch: record and storage counts are always shown as
            // count, unit and label.
            itemCardHolder.binding.tvTitle.setText(setMealListBean.dataBean.packageName);
            itemCardHolder.binding.tvMoney2.setText(formatPrice(setMealListBean.dataBean.packagePrice));
            itemCardHolder.binding.tvRecord.setText(setMealListBean.dataBean.videoCount + session + context.getString(R.string.competition_record));

            int orange = ContextCompat.getColor(context, R.color.orange);
            String string = itemCardHolder.binding.tvRecord.getText().toString();
            String rb = setMealListBean.dataBean.videoCount + session;
            WeekUtil.highlightMatches(itemCardHolder.binding.tvRecord, string, rb, orange);

            // The live line shows only when liveCount is present and not "0"; otherwise its
            // container is hidden.
            if (setMealListBean.dataBean.liveCount != null && !setMealListBean.dataBean.liveCount.equals("0")) {
                itemCardHolder.binding.ivLeft3.setVisibility(View.VISIBLE);
                itemCardHolder.binding.constraintLayoutLive.setVisibility(View.VISIBLE);
                itemCardHolder.binding.tvLive.setText(setMealListBean.dataBean.liveCount + session + context.getString(R.string.competition_live));

                String competitionLiveString = itemCardHolder.binding.tvLive.getText().toString();
                String rbLiveString = setMealListBean.dataBean.liveCount + session;
                WeekUtil.highlightMatches(itemCardHolder.binding.tvLive, competitionLiveString, rbLiveString, orange);
            } else {
                itemCardHolder.binding.constraintLayoutLive.setVisibility(View.GONE);
            }

            itemCardHolder.binding.tvSave.setText(setMealListBean.dataBean.storeCount + session + context.getString(R.string.cloud_storage));

            String cloudStorageString = itemCardHolder.binding.tvSave.getText().toString();
            String rbStorageString = setMealListBean.dataBean.storeCount + session;
            WeekUtil.highlightMatches(itemCardHolder.binding.tvSave, cloudStorageString, rbStorageString, orange);

            // Same purchase flow as the service row, started from this card's own package id and
            // isBaseToPro flag.
            itemCardHolder.binding.tvBuy.setOnClickListener(v -> {
                StartPayDialog startPayDialog = new StartPayDialog(v.getContext());
                startPayDialog.show();

                OrderCreator.createOrder(setMealListBean.dataBean.packageId, setMealListBean.isBaseToPro, (code, data) -> {
                    startPayDialog.dismiss();
                    if (code == 1) {
                        CreateOrderBean createOrderBean = (CreateOrderBean) data[0];
                        Intent intent = new Intent(v.getContext(), PayDetailsActivity.class);
                        intent.putExtra("bean", createOrderBean);
                        v.getContext().startActivity(intent);
                    }
                });
            });
        }
    }

    /**
     * Drops trailing zeros only: "19.90" gives "19.9" and "20.00" gives "20". The price must be a
     * numeric string, otherwise parsing throws.
     */
    public String formatPrice(String price) {
        // toPlainString keeps whole numbers free of an exponent: "100.00" strips to 1E+2 but
        // prints as 100.
        return new java.math.BigDecimal(price).stripTrailingZeros().toPlainString();
    }

    @Override
    public int getItemCount() {
        // Zero rows until setData supplies a list, so getItemViewType is never asked about a
        // missing list.
        return setMeals == null ? 0 : setMeals.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 1, 2 or 3 gets the card layout, matching the last branch of
        // onBindViewHolder.
        if (viewType == 1) {
            // attachToRoot is false because RecyclerView adds the view itself; the parent is still
            // passed so its layout params apply.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sermeal_list_user, parent, false);
            return new UserHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sermeal_list_title, parent, false);
            return new TitleHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sermeal_list_service, parent, false);
            return new ItemServiceHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sermeal_list_card, parent, false);
            return new ItemCardHolder(view);
        }
    }

    /**
     * Each holder binds its generated view binding once in the constructor, so onBindViewHolder
     * reaches child views through binding on every rebind.
     */
    public class UserHolder extends RecyclerView.ViewHolder {

        public final AdapterSermealListUserBinding binding;

        public UserHolder(View view) {
            super(view);
            binding = AdapterSermealListUserBinding.bind(view);
        }
    }

    public class TitleHolder extends RecyclerView.ViewHolder {

        public final AdapterSermealListTitleBinding binding;

        public TitleHolder(View view) {
            super(view);
            binding = AdapterSermealListTitleBinding.bind(view);
        }
    }

    public class ItemServiceHolder extends RecyclerView.ViewHolder {

        public final AdapterSermealListServiceBinding binding;

        public ItemServiceHolder(View view) {
            super(view);
            binding = AdapterSermealListServiceBinding.bind(view);
        }
    }

    public class ItemCardHolder extends RecyclerView.ViewHolder {

        public final AdapterSermealListCardBinding binding;

        public ItemCardHolder(View view) {
            super(view);
            binding = AdapterSermealListCardBinding.bind(view);
        }
    }
}
