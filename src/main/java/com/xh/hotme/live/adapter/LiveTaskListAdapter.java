/*
 * RecyclerView adapter that lists only the competitions whose competitionTime falls today. Each
 * row shows the title, teams, sport, court type, date, weekday and time, plus a start button.
 * setTodayTasks filters the source list into the adapter's own list. The view holder's bind fills
 * the row and wires the start, delete and edit actions to a shared ModelSwitchListener with result
 * codes 4, 2 and 3. Each formatting step sits in its own try/catch, so a malformed field leaves
 * only that part of the row unfilled.
 */
package com.xh.hotme.live.adapter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseVH;
import com.xh.hotme.databinding.ListItemLiveTaskBinding;
import com.xh.hotme.live.bean.HmCompetitionLive;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.TimeUtil;
import com.xh.hotme.utils.WeekUtil;

import listener.ModelSwitchListener;

import java.util.ArrayList;
import java.util.List;

public class LiveTaskListAdapter extends RecyclerView.Adapter<BaseVH<HmCompetitionLive, ListItemLiveTaskBinding>> {

    /**
     * Holds only today's entries, as filtered by setTodayTasks. Positions in bind refer to this
     * list.
     */
    public final List<HmCompetitionLive> tasks = new ArrayList<>();

    public ModelSwitchListener listener;

    public void setListener(ModelSwitchListener listener) {
        this.listener = listener;
    }

    /**
     * Clears first, so entries from an earlier call are dropped even when no source entry is
     * today. The source list itself is not kept.
     */
    public void setTodayTasks(List<HmCompetitionLive> src) {
        this.tasks.clear();
        for (HmCompetitionLive hmCompetitionLive : src) {
            if (TimeUtil.isToday(hmCompetitionLive.competitionTime)) {
                this.tasks.add(hmCompetitionLive);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseVH<HmCompetitionLive, ListItemLiveTaskBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ListViewItemViewHolder holder = new ListViewItemViewHolder(
                ListItemLiveTaskBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_live_task,
                        parent, false)));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseVH<HmCompetitionLive, ListItemLiveTaskBinding> holder, @SuppressLint("RecyclerView") int position) {
        // The holder's bind does all row setup, including the click wiring.
        holder.bind(tasks.get(position), position);
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    public class ListViewItemViewHolder extends BaseVH<HmCompetitionLive, ListItemLiveTaskBinding> {

        public ListViewItemViewHolder(ListItemLiveTaskBinding binding) {
            super(binding);
        }

        @Override
        public void bind(HmCompetitionLive model, int newPosition) {

            // A null entry leaves the recycled row exactly as it was.
            if (model == null) {
                return;
            }

            binding.tvTitle.setText(model.competitionName);

            String homeTeamName = TextUtils.isEmpty(model.homeTeamName) ? "主队" : model.homeTeamName; // 默认主队
            String awayTeamName = TextUtils.isEmpty(model.awayTeamName) ? "客队" : model.awayTeamName; // 默认客队
            binding.tvVs.setText(homeTeamName + " VS " + awayTeamName);

            // Called on every bind, so the slip view is set back to 0 whatever position it held
            // for the row's previous item.
            binding.slipView.slideTo(0);

            try {
                // motionType is parsed as an index into motion_type_list. A non-numeric or
                // out-of-range value is caught below, and tvStyle keeps its previous text.
                String sportsType = binding.getRoot().getContext().getResources().getStringArray(R.array.motion_type_list)[Integer.parseInt(model.motionType)];
                binding.tvStyle.setText(sportsType);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Stays at this default when motionType is none of "1", "2" or "0". For "0" only
                // the first entry of its array is used, and placeType is ignored.
                String courtType = "其它";
                if (model.motionType.equalsIgnoreCase("1")) { //足球
                    courtType = binding.getRoot().getContext().getResources().getStringArray(R.array.place_type_list)[Integer.parseInt(model.placeType)];
                } else if (model.motionType.equalsIgnoreCase("2")) { //篮球
                    courtType = binding.getRoot().getContext().getResources().getStringArray(R.array.place_type_list_bb)[Integer.parseInt(model.placeType)];
                } else if (model.motionType.equalsIgnoreCase("0")) { //透传
                    courtType = binding.getRoot().getContext().getResources().getStringArray(R.array.place_type_list_tran)[0];
                }
                // competitionTime is split at its last space. Everything before it is the date,
                // and the time part drops its last three characters, so 19:30:00 becomes 19:30.
                // With no space, lastIndexOf gives -1, substring throws, and tvContent is left as
                // it was.
                String date = model.competitionTime.substring(0, model.competitionTime.lastIndexOf(" "));
                String time = model.competitionTime.substring(model.competitionTime.lastIndexOf(" ") + 1, model.competitionTime.length() - 3);
                binding.tvContent.setText(date + " " + WeekUtil.getChineseWeekday(date) + " " + time + " | " + courtType);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 前后2个小时
            try {
                String competitionTime = model.competitionTime;
                // The result is subtracted from System.currentTimeMillis(), so it is treated as
                // epoch milliseconds.
                long competition = TimeUtil.str2Millis(competitionTime);
                long currentTime = System.currentTimeMillis();
                long interval = currentTime - competition;

                // interval is positive after the start time and negative before it. start is whole
                // days and end is the leftover hours, both truncated toward zero, so end + start *
                // 24 is the whole hours elapsed. For example, 2 h 59 min after gives 2 and enables
                // the button, exactly 3 h gives 3 and disables it, and 2 h 30 min before gives -2
                // and enables it.
                long start = interval / 1000 / 3600 / 24;
                long end = (interval / 1000 / 3600 - (start * 24));

                if (Math.abs(end + start * 24) <= 2) {
                    binding.tvStart.setEnabled(true);
                    binding.tvStart.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
                        @Override
                        public boolean onClicked() {
                            // Start sends result code 4 with the whole model.
                            listener.onResult(4, model);
                            return false;
                        }
                    });
                } else {
                    // Both the enabled state and the listener are reset, since a recycled holder
                    // may carry a handler set for an earlier item.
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

            //删除
            binding.menuDelete.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
                @Override
                public boolean onClicked() {
                    // Delete sends code 2 with a two-element array of competitionId and
                    // competitionName rather than the model.
                    listener.onResult(2, new Object[]{model.competitionId, model.competitionName});
                    return false;
                }
            });

            //修改设置
            binding.menuEdit.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
                @Override
                public boolean onClicked() {
                    listener.onResult(3, model);
                    // After code 3 is sent, the slip view is set back to 0 after 500 ms.
                    // resetSlipView catches any exception thrown at that point.
                    new Handler().postDelayed(this::resetSlipView, 500);
                    return false;
                }

                private void resetSlipView() {
                    try {
                        binding.slipView.slideTo(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
