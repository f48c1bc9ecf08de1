/*
 * Loads the device's package usage records for one usage type and shows them in a list grouped by
 * calendar month. initView reads the type from the fragment arguments, and initData requests the
 * rows. On success the callback moves to the UI thread, where parseRecords builds the month groups
 * and passes them to showRecordList. lastDate carries the previous row's time from one row to the
 * next during grouping and is cleared after the last row.
 */
package com.xh.hotme.me.setmeal.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.hotme.base.BaseFragment;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.databinding.FragmentSetmealRecordBinding;
import com.xh.hotme.http.OkHttpCallbackDecode;
import com.xh.hotme.http.SdkApi;
import com.xh.hotme.me.setmeal.adapter.RecordContentAdapter;
import com.xh.hotme.me.setmeal.bean.RecordContentBean;
import com.xh.hotme.me.setmeal.bean.UsageRecordBean;
import com.xh.hotme.utils.MainHandler;
import com.xh.hotme.utils.OkHttpUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SetmealRecordFragment extends BaseFragment<FragmentSetmealRecordBinding> {
    public int type;
    public final RecordContentAdapter adapter = new RecordContentAdapter();
    public Calendar lastDate;

    @Override
    public void initView() {
        // The fragment must be created with an arguments bundle; without one, getArguments() is
        // null and this line throws.
        type = getArguments().getInt("type");
    }

    @Override
    public void initData() {
        String usedType;
        // Type 0 means no filter, so the URL ends with an empty "&usedType=".
        if (type == 0) {
            usedType = "";
        } else {
            usedType = String.valueOf(type);
        }
        OkHttpUtil.get(SdkApi.packageUsed_list
                        + "?deviceId=" + DeviceManager.getDeviceIdOrLast()
                        + "&usedType=" + usedType,
                null, new OkHttpCallbackDecode<UsageRecordBean>(UsageRecordBean.class) {

                    @Override
                    public void onDataSuccess(UsageRecordBean data) {
                        // Grouping ends in view updates inside showRecordList, so it is posted to
                        // the UI thread.
                        MainHandler.runOnUiThread(() -> parseRecords(data));
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        MainHandler.runOnUiThread(SetmealRecordFragment::onLoadFailed);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    // Load failures are ignored.
    private static void onLoadFailed() {
    }

    // Groups the rows into one entry per month.
    private void parseRecords(UsageRecordBean data) {
        List<RecordContentBean> allRecords = new ArrayList<>();
        RecordContentBean monthRecords = new RecordContentBean();

        for (int j = 0; j < data.data.rows.size(); j++) {

            try {
                UsageRecordBean.DataBean.RowsBean row = data.data.rows.get(j);

                // The T separator is replaced with a space so the value fits the pattern. A row
                // whose time fails to parse is logged and left out of every group.
                Date parse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(row.createTime.replaceAll("T", " "));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(parse);
                // The first parsed row seeds lastDate, so it never triggers a month break.
                if (lastDate == null) {
                    lastDate = calendar;
                }

                // Only the month field is compared, and a new group starts whenever it differs
                // from the previous row's. Rows must arrive in time order for each month to form
                // one group. For example, rows in March, March and April give group "3" with two
                // rows and group "4" with one.
                if (calendar.get(Calendar.MONTH) != lastDate.get(Calendar.MONTH)) {
                    allRecords.add(monthRecords);
                    monthRecords = new RecordContentBean();
                }

                // The title is the 1-based month number as text; Calendar.MONTH 0 gives "1".
                monthRecords.title = (calendar.get(Calendar.MONTH) + 1) + "";
                monthRecords.list.add(row);
                lastDate = calendar;

            } catch (Exception e) {
                e.printStackTrace();
            }

            // This check sits outside the try, so it runs even when the last row failed to parse.
            // It flushes the open group unless that group is empty, and it resets lastDate so the
            // next load starts fresh.
            if (data.data.rows.size() - 1 == j) {
                if (!monthRecords.list.isEmpty()) {
                    allRecords.add(monthRecords);
                }
                lastDate = null;
            }
        }
        // With no rows the loop never runs, so an empty list arrives here and the no-data views
        // are shown.
        showRecordList(allRecords);
    }

    /**
     * The layout manager and adapter are attached again on every call before the contents are
     * replaced. The no-data image and text follow whether the list is empty.
     */
    public final void showRecordList(List<RecordContentBean> allRecords) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        _viewBinding.rv.setLayoutManager(manager);
        _viewBinding.rv.setAdapter(adapter);
        adapter.setContents(allRecords);
        if (allRecords.isEmpty()) {
            _viewBinding.ivNodata.setVisibility(View.VISIBLE);
            _viewBinding.tvNodata.setVisibility(View.VISIBLE);
        } else {
            _viewBinding.ivNodata.setVisibility(View.GONE);
            _viewBinding.tvNodata.setVisibility(View.GONE);

        }
    }

}
