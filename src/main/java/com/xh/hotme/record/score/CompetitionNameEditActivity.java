/*
 * Edits a recording's match name and its two team names, then pushes the changes to the connected
 * device and, for live records, to the server. start() packs the record as JSON into the
 * "record_info" extra. initData() decodes it, fills three inputs capped at 20 characters and wires
 * the OK button. Saving is a chain: a changed match name is sent first, and its SetVideoNameEvent
 * reply sends the team names if they differ; the SetTeamNameEvent reply ends the save. Each
 * successful send posts dismissTask on _handler for five seconds to close the loading dialog if no
 * reply arrives, and both event handlers clear that handler's callbacks.
 */
package com.xh.hotme.record.score;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.base.PageMarker;
import com.xh.hotme.base.TitleBarHelper;
import com.xh.hotme.bluetooth.bean.GetOSDSettingsRequestBean;
import com.xh.hotme.bluetooth.bean.RecordStatusRequestBean;
import com.xh.hotme.bluetooth.bean.SetVideoNameRequestBean;
import com.xh.hotme.bluetooth.bean.UpdateTeamNameRequestBean;
import com.xh.hotme.bluetooth.event.SetTeamNameEvent;
import com.xh.hotme.bluetooth.event.SetVideoNameEvent;
import com.xh.hotme.databinding.ActivityCompetitionNameEditBinding;
import com.xh.hotme.record.bean.RecordInfoBean;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.GsonUtil;
import com.xh.hotme.utils.ToastUtil;

import api.ApiUtil;
import api.DeviceApiManager;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

@PageMarker
@Dismissible
//比赛名称
public class CompetitionNameEditActivity extends BaseActivity<ActivityCompetitionNameEditBinding> {
    public static final String TAG = CompetitionNameEditActivity.class.getSimpleName();

    /**
     * Set true on OK when the typed match name differs from the record's name ignoring case;
     * nothing here sets it back, so within this screen's life a later OK sends the name again.
     */
    public boolean gameNameChanged = false;

    public boolean isSaving = false;

    /**
     * Baseline team names as loaded, either the record's values or the localized defaults when
     * empty; OK and the video-name reply compare the inputs against them to decide whether a
     * team-name command is needed.
     */
    public String hostTeamName;

    public String guestTeamName;

    public RecordInfoBean recordInfo;

    /**
     * Timeout fallback posted 5000 ms after each successful send, so the loading dialog closes
     * even when the device never answers.
     */
    public final Runnable dismissTask = () -> {
        dismissLoadingDialog();
    };

    /**
     * The record travels as a JSON String, which initData reads back through getSerializableExtra
     * and casts to String.
     */
    public static void start(Context context, RecordInfoBean recordInfo) {
        Intent intent = new Intent(context, CompetitionNameEditActivity.class);
        intent.putExtra("record_info", GsonUtil.toJson(recordInfo));
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            recordInfo = GsonUtil.fromJson((String) getIntent().getSerializableExtra("record_info"), RecordInfoBean.class);
        }
        // Without a record there is nothing to edit, so the screen closes before any field is
        // filled.
        if (recordInfo == null) {
            finish();
            return;
        }

        //过滤空格和空行
        final InputFilter filter = (s, start, end, dest, dstart, dend) -> {
            if (s.equals(" ") || s.toString().contentEquals("\n")) {
                return "";
            }
            return null;
        };

        // The custom filter runs before the 20-character cap; the watcher below shows the length
        // against that cap, e.g. "12/20".
        viewBinding.etGameName.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(20)});
        viewBinding.etGameName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged: s = " + s + ", start = " + start + ", before = " + before + ", count = " + count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                try {
                    viewBinding.gameNameCount.setText(String.format("%d/20", input.length()));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
        // Set after the watcher is attached so the counter shows the loaded name's length from the
        // start.
        viewBinding.etGameName.setText(recordInfo.name);

        viewBinding.etHostName.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(20)});
        viewBinding.etHostName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged: s = " + s + ", start = " + start + ", before = " + before + ", count = " + count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                try {
                    viewBinding.hostNameCount.setText(String.format("%d/20", input.length()));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });

        viewBinding.etGuestName.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(20)});
        viewBinding.etGuestName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged: s = " + s + ", start = " + start + ", before = " + before + ", count = " + count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                try {
                    viewBinding.guestNameCount.setText(String.format("%d/20", input.length()));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });

        // An empty team name from the record falls back to the localized home or guest label, and
        // that fallback becomes the baseline for change detection.
        if (!TextUtils.isEmpty(recordInfo.hostTeam)) {
            hostTeamName = recordInfo.hostTeam;
        } else {
            hostTeamName = getResources().getString(R.string.home_team);
        }
        if (!TextUtils.isEmpty(recordInfo.guestTeam)) {
            guestTeamName = recordInfo.guestTeam;
        } else {
            guestTeamName = getResources().getString(R.string.guest_team);
        }
        // Filled after both watchers are attached, so both counters start with the loaded lengths.
        viewBinding.etHostName.setText(hostTeamName);
        viewBinding.etGuestName.setText(guestTeamName);

        viewBinding.tvOk.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // While disconnected nothing is sent and only the disconnect dialog appears.
                if(!DeviceApiManager.isConnected()){
                    showDisconnectDialog();
                    return true;
                }
                String name = viewBinding.etGameName.getText().toString();
                // Compared ignoring case, so changing only letter case, e.g. "Final" to "final",
                // is not a name change.
                if (!name.equalsIgnoreCase(recordInfo.name)) {
                    gameNameChanged = true;
                }
                // A name change goes to the device first and the team names wait for its reply;
                // otherwise the team names are sent directly.
                if (gameNameChanged) {
                    boolean ret = DeviceApiManager.sendCommand(new SetVideoNameRequestBean(name));
                    // A false return means the command was not sent, so no loading dialog or
                    // timeout is started.
                    if (!ret) {
                        ToastUtil.s(getString(R.string.device_offline));
                    } else {
                        DialogUtil.showDialog(getString(R.string.loading));
                        _handler.postDelayed(dismissTask, 5000);
                    }
                } else {
                    String hostName = viewBinding.etHostName.getText().toString();
                    String guestName = viewBinding.etGuestName.getText().toString();
                    // Team names are compared ignoring case against the loaded baseline; with no
                    // difference nothing is sent.
                    if (hostName.equalsIgnoreCase(hostTeamName)
                            && guestName.equalsIgnoreCase(guestTeamName)) {
                        ToastUtil.s(getString(R.string.info_notneed_update));
                    } else {
                        boolean ret = DeviceApiManager.sendCommand(new UpdateTeamNameRequestBean(hostName, guestName));
                        if (!ret) {
                            DialogUtil.dismissDialog();
                            ToastUtil.s(getString(R.string.device_offline));
                        } else {
                            DialogUtil.showDialog(getString(R.string.loading));
                            _handler.postDelayed(dismissTask, 5000);
                        }
                    }
                }
                return true;
            }
        });
    }

    /**
     * Only live records with a live_cid are synced, and the server receives the current input text
     * rather than the loaded baseline.
     */
    public final void updateLiveInfo() {
        if (recordInfo == null || recordInfo.live_cid.isEmpty() || !recordInfo.isLive()) {
            return;
        }
        String liveName = viewBinding.etGameName.getText().toString();
        String homeTeam = viewBinding.etHostName.getText().toString();
        String guestTeam = viewBinding.etGuestName.getText().toString();
        ApiUtil.updateCompetitionName(recordInfo.live_cid, liveName, homeTeam, guestTeam);
    }

    private static void dismissLoadingDialog() {
        DialogUtil.dismissDialog();
    }

    @Override
    public void initView() {
        TitleBarHelper.setTitle(viewBinding.titleBar, getString(R.string.edit));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks the device for its OSD settings once, when the screen is created.
        DeviceApiManager.sendCommand(new GetOSDSettingsRequestBean());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the device for recording status each time the screen returns to the foreground.
        DeviceApiManager.sendCommand(new RecordStatusRequestBean());
    }

    /**
     * First reply in the save chain; state 1 means the device accepted the match name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetVideoNameEvent(SetVideoNameEvent event) {
        _handler.removeCallbacksAndMessages(null); // 移除超时
        // The removal above clears every pending callback on _handler, not only dismissTask. With
        // unchanged team names the save ends here; otherwise the loading dialog opened by OK stays
        // up, the team command is sent and a fresh timeout is posted.
        if (event != null && event.state == 1) {
            String hostName = viewBinding.etHostName.getText().toString();
            String guestName = viewBinding.etGuestName.getText().toString();
            if (hostName.equalsIgnoreCase(hostTeamName)
                    && guestName.equalsIgnoreCase(guestTeamName)) {
                updateLiveInfo();
                DialogUtil.dismissDialog();
                ToastUtil.s(getString(R.string.info_update_success));
                finish();
            } else {
                boolean ret = DeviceApiManager.sendCommand(new UpdateTeamNameRequestBean(hostName, guestName));
                if (!ret) {
                    DialogUtil.dismissDialog();
                    ToastUtil.s(getString(R.string.device_offline));
                } else {
                    _handler.postDelayed(dismissTask, 5000);
                }
            }
        } else {
            DialogUtil.dismissDialog();
            ToastUtil.s(getString(R.string.info_update_fail));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTeamNameEvent(SetTeamNameEvent event) {
        AppTrace.d(TAG, "onUpdateTeamNameEvent");
        _handler.removeCallbacksAndMessages(null); // 移除超时
        DialogUtil.dismissDialog();
        if (event != null && event.state == 1) {
            updateLiveInfo();
            ToastUtil.s(getString(R.string.info_update_success));
            finish();
        } else {
            ToastUtil.s(getString(R.string.info_update_fail));
        }
    }
}
