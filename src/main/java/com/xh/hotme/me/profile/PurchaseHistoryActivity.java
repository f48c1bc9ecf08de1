/*
 * Lists the renewal purchase records of the current device, fetched from the server and turned
 * into PurchaseInfoBean rows for PurchaseHistoryItemAdapter. initData builds the adapter over the
 * shared purchaseList, sets an empty-state view and the pull-to-refresh listener, then calls
 * reload for the first load. Each load goes through loadHistory, whose callbacks switch to the UI
 * thread to stop the refresh spinner. On success they also rebuild purchaseList in place and
 * notify the adapter. The adapter holds this same list object, so the list must be cleared and
 * refilled rather than replaced.
 */
package com.xh.hotme.me.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.TitleBarHelper;
import com.xh.hotme.bean.PurchaseInfoBean;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.databinding.ActivityPurchaseHistoryListBinding;
import com.xh.hotme.http.OkHttpCallbackDecode;
import com.xh.hotme.http.SdkApi;
import com.xh.hotme.me.setmeal.bean.SetMealHistoryBean;
import com.xh.hotme.utils.OkHttpUtil;

import java.util.ArrayList;
import java.util.List;

public class PurchaseHistoryActivity extends BaseActivity<ActivityPurchaseHistoryListBinding> {
    public PurchaseHistoryItemAdapter adapter;
    public final List<PurchaseInfoBean> purchaseList = new ArrayList<>();

    public static void start(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, PurchaseHistoryActivity.class);
            context.startActivity(intent);
        }
    }

    private void loadHistory() {
        // The device id from DeviceManager.getDeviceIdOrLast is appended as the only query
        // parameter.
        OkHttpUtil.get(SdkApi.renewRecord_list + "?deviceId=" + DeviceManager.getDeviceIdOrLast(), null, new OkHttpCallbackDecode<SetMealHistoryBean>(SetMealHistoryBean.class) {
            @Override
            public void onFinish() {
            }

            @Override
            public void onDataSuccess(SetMealHistoryBean recordsBean) {
                runOnUiThread(() -> {
                    try {
                        viewBinding.refreshLayout.setRefreshing(false);
                        // Clearing first makes a successful load replace the old rows instead of
                        // appending to them.
                        purchaseList.clear();
                        for (int i=0; i<recordsBean.data.rows.size(); i++) {
                            SetMealHistoryBean.DataBean.RowsBean record = recordsBean.data.rows.get(i);
                            PurchaseInfoBean purchaseInfoBean = new PurchaseInfoBean();
                            // packageType must parse as an integer. A non-numeric value throws,
                            // the catch below ends the loop, and only the rows added before it are
                            // shown.
                            purchaseInfoBean.service_type = Integer.parseInt(record.packageType);
                            // The price with a currency suffix is the default description. Channel
                            // "0" overwrites it with the same label it uses as the purchase type.
                            purchaseInfoBean.description = record.packagePrice + "元";
                            if (record.payChanneltype.equals("0")) {
                                purchaseInfoBean.purchase_type = "赠送";
                                purchaseInfoBean.description = "赠送";
                            } else if (record.payChanneltype.equals("12")) {
                                purchaseInfoBean.purchase_type = "支付宝";
                            }  else if (record.payChanneltype.equals("13")) {
                                purchaseInfoBean.purchase_type = "微信";
                            } else if (record.payChanneltype.equals("27")) {
                                purchaseInfoBean.purchase_type = "云闪付";
                            } else if (record.payChanneltype.equals("36")) {
                                purchaseInfoBean.purchase_type = "花呗分期";
                            } else if (record.payChanneltype.equals("37")) {
                                purchaseInfoBean.purchase_type = "信用卡分期";
                            }else {
                                purchaseInfoBean.purchase_type = "其他";
                            }
                            purchaseInfoBean.start_time = record.createTime;
                            purchaseInfoBean.end_time = record.endTime;
                            purchaseInfoBean.name = record.packageName;
                            purchaseList.add(purchaseInfoBean);
                        }
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            // On failure only the spinner stops, and the previous list stays on screen.
            @Override
            public void onFailure(String code, String errMsg) {
                runOnUiThread(() -> {
                    viewBinding.refreshLayout.setRefreshing(false);
                });
            }
        });
    }

    /**
     * Posts reload to the main looper, so the load starts on a later main-thread turn instead of
     * inside the refresh callback.
     */
    public final void postReload() {
        new Handler(Looper.getMainLooper()).post(this::reload);
    }

    public final void reload() {
        loadHistory();
    }

    @Override
    public void initView() {
        TitleBarHelper.setTitle(viewBinding.title, getString(R.string.purchase_history));
    }

    @Override
    public void initData() {
        adapter = new PurchaseHistoryItemAdapter(this, purchaseList);
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Inflated with no parent; the adapter shows it while purchaseList is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.purchase_history_empty_view, null);
        adapter.setEmptyView(emptyView);
        viewBinding.recyclerView.setAdapter(adapter);
        viewBinding.refreshLayout.setOnRefreshListener(this::postReload);
        reload();
    }
}
