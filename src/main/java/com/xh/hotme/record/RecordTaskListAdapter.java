/*
 * Binds each of today's competition tasks to a swipeable row and reports taps through
 * clickListener as action codes: 4 with the record to start, 2 with its id and name to delete, 3
 * with the record to edit. Each row shows the title, the teams (with default names), sport and
 * place labels from resource arrays, and the formatted time. Its start button is enabled only near
 * the competition time.
 */
package com.xh.hotme.record;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseQuickViewBindingAdapter;
import com.xh.hotme.base.BaseViewBindingHolder;
import com.xh.hotme.databinding.ListItemLiveTaskBinding;
import com.xh.hotme.record.bean.CameraRecordInfoBean;
import com.xh.hotme.record.bean.HmCompetitionRecordBean;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.TimeUtil;
import com.xh.hotme.utils.WeekUtil;

import api.ContextCompetitionNameStore;

import listener.ModelSwitchListener;

import java.util.Arrays;
import java.util.List;

public class RecordTaskListAdapter extends BaseQuickViewBindingAdapter<HmCompetitionRecordBean, BaseViewBindingHolder<ListItemLiveTaskBinding>> {
    /**
     * Set by the activity through setClickListener. Each tap checks it for null, so taps before it
     * is set are dropped.
     */
    public ModelSwitchListener clickListener;
    public Context context;
    public List<String> playNumbers;
    public List<CameraRecordInfoBean> cameraRecords;

    public RecordTaskListAdapter(Context context, List data) {
        super(R.layout.list_item_live_task, data);
        this.context = context;
        playNumbers = Arrays.asList(context.getResources().getStringArray(R.array.play_number_list));
        cameraRecords = ContextCompetitionNameStore.loadRecent(context);
    }

    @Override
    public void convert(@NonNull BaseViewBindingHolder<ListItemLiveTaskBinding> helper, HmCompetitionRecordBean record) {
        ListItemLiveTaskBinding binding = helper.binding;
        if (null == record) return;
        binding.tvTitle.setText(record.competitionName);
        // Missing team names fall back to the 主队 and 客队 placeholders.
        String home = TextUtils.isEmpty(record.homeTeamName) ? "主队" : record.homeTeamName;
        String away = TextUtils.isEmpty(record.awayTeamName) ? "客队" : record.awayTeamName;
        binding.tvVs.setText(home + " VS " + away);
        binding.tvStart.setText("开始录制");
        // Rows are recycled, so the slip view is reset to position 0 on every bind.
        binding.slipView.slideTo(0);

        try {
            String[] matches = binding.getRoot().getContext().getResources().getStringArray(R.array.motion_type_list);
            // motionType is an index into motion_type_list. A bad or out-of-range value is logged
            // and leaves the label unchanged.
            String match = matches[Integer.parseInt(record.motionType)];
            binding.tvStyle.setText(match);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String place = "其它";
            // The place array depends on motionType: 1 and 2 index their own arrays by placeType,
            // 0 always uses the first entry of place_type_list_tran, and any other type shows 其它.
            if (record.motionType.equalsIgnoreCase("1")) {
                String[] placeTypes = binding.getRoot().getContext().getResources().getStringArray(R.array.place_type_list);
                place = placeTypes[Integer.parseInt(record.placeType)];
            } else if (record.motionType.equalsIgnoreCase("2")) {
                String[] placeTypes = binding.getRoot().getContext().getResources().getStringArray(R.array.place_type_list_bb);
                place = placeTypes[Integer.parseInt(record.placeType)];
            } else if (record.motionType.equalsIgnoreCase("0")) {
                String[] placeTypes = binding.getRoot().getContext().getResources().getStringArray(R.array.place_type_list_tran);
                place = placeTypes[0];
            }

            // competitionTime is split at its last space. The part before is the date; the part
            // after loses its last three characters, so 19:30:00 shows as 19:30. A string without
            // a space throws, and the error is logged.
            String date = record.competitionTime.substring(0, record.competitionTime.lastIndexOf(" "));
            String hour = record.competitionTime.substring(record.competitionTime.lastIndexOf(" ") + 1,
                                                           record.competitionTime.length() - 3);
            binding.tvContent.setText(date + " " + WeekUtil.getChineseWeekday(date) + " " + hour + " | " + place);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // diff is positive after the start time and negative before it. day1*24 + day2 equals
            // the whole hours in diff, so the button is enabled while that count is between -2 and
            // 2. For example, 2h59m after start gives 2 and enables it, 3h gives 3 and disables
            // it. A parse failure skips this block and leaves the button as the recycled row had
            // it.
            long diff = System.currentTimeMillis() - TimeUtil.str2Millis(record.competitionTime);
            long day1 = diff / (24 * 60 * 60 * 1000);
            long hours = diff / (60 * 60 * 1000);
            long day2 = hours - day1 * 24;
            // 大于2小时 不允许点击
            if (Math.abs(day1 * 24 + day2) <= 2) {
                binding.tvStart.setEnabled(true);
                binding.tvStart.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
                    @Override
                    public boolean onClicked() {
                        if (null != clickListener) {
                            clickListener.onResult(4, record);
                        }
                        return false;
                    }
                });
            } else {
                binding.tvStart.setEnabled(false);
                binding.tvStart.setOnClickListener(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.getRoot().setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                return false;
            }
        });

        binding.menuDelete.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (null != clickListener) {
                    // Delete passes the id, then the name, matching how the activity reads data[0]
                    // and data[1].
                    clickListener.onResult(2, new Object[] { record.competitionId, record.competitionName });
                }
                return false;
            }
        });

        binding.menuEdit.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (null != clickListener) {
                    clickListener.onResult(3, record);
                }
                // Once the edit action is sent, the row slides back to 0 after 500 ms, so it is
                // closed when the user returns.
                new Handler().postDelayed(() -> {
                    try {
                        binding.slipView.slideTo(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, 500);
                return false;
            }
        });
    }

    @Override
    public BaseViewBindingHolder<ListItemLiveTaskBinding> createViewBinding(int t, LayoutInflater inflater, ViewGroup parent) {
        return new BaseViewBindingHolder<>(ListItemLiveTaskBinding.inflate(inflater, parent, false));
    }

    public void setClickListener(ModelSwitchListener clickListener) {
        this.clickListener = clickListener;
    }
}
