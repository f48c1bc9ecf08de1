/*
 * Collects match details from the user and starts a camera recording through the device command
 * channel. initView loads the option lists and recent entries from ContextCompetitionNameStore,
 * then wires the recent-name drop-down, the sport/field and city pickers, and the record button.
 * Picking a recent name refills the form through fillRecordInfo. The record button builds a
 * RecordInfoBean from the form and from the motionType, placeType, provinceCode and cityCode
 * fields, posts a RecordStartEvent, saves the entry as recent, and sends the start command. The
 * activity registers with CommandDispatcher in onCreate, unregisters in onDestroy, and closes
 * itself when onRecordStart is called.
 */
package com.xh.hotme.record;

import app.listener.RecordStatusCallback;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.TitleBarHelper;
import com.xh.hotme.bean.RecordStatusResultBean;
import com.xh.hotme.bluetooth.event.RecordStartEvent;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.databinding.ActivityRecordInfoBinding;
import com.xh.hotme.record.bean.CameraRecordInfoBean;
import com.xh.hotme.record.bean.CityDialog;
import com.xh.hotme.record.bean.MotionTypeDialog;
import com.xh.hotme.record.bean.RecordInfoBean;
import com.xh.hotme.record.bean.MotionType;
import com.xh.hotme.record.bean.PlaceType;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.ToastUtil;
import com.xh.hotme.utils.VideoFileUtil;
import com.xh.hotme.utils.PrefsUtil;
import com.xh.hotme.widget.BluetoothLoadingDialog;

import api.ContextCompetitionNameStore;
import api.DeviceApiManager;

import app.ble.CommandDispatcher;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecordInfoActivity extends BaseActivity<ActivityRecordInfoBinding> implements RecordStatusCallback {

    /**
     * Field type id set by MotionTypeDialog or a recent entry; the record button also uses it as
     * an index into playNumbers.
     */
    public int placeType = 2;
    /**
     * Sport id, also used by fillRecordInfo as an index into motionTypes, so values past the list
     * end are reset there.
     */
    public int motionType = 1;
    public RecordInfoBean recordInfo;
    /**
     * Province and city ids preselected in CityDialog, replaced by a city pick or a recent entry,
     * and copied into every record request.
     */
    public String provinceCode = "440000000000";
    public String cityCode = "440300000000";
    public List<String> motionTypes;
    public List<String> placeTypes;
    public List<String> playNumbers;
    public List<CameraRecordInfoBean> cameraRecords;
    /**
     * Display names built from cameraRecords in the same order, so an index in one list addresses
     * the same entry in the other.
     */
    public List<String> cameraNames;
    public MotionTypeDialog motionTypeDialog;
    public CityDialog cityDialog;
    public BluetoothLoadingDialog loadingDialog;
    /**
     * A single Runnable instance that is posted as the 15-second timeout for the loading dialog.
     */
    public final Runnable dismissTask = this::onDismissTimeout;

    /**
     * Follows the InputFilter contract: returning "" drops the inserted text and returning null
     * accepts it. The check compares the whole inserted source, so only a lone space or newline is
     * rejected, while pasted text such as "a b" passes.
     */
    public static CharSequence filterWhitespace(CharSequence source, int start, int end, Spanned dest, int dstart,
            int dend) {
        if (source.equals(" ") || source.toString().contentEquals("\n")) {
            return "";
        }
        return null;
    }

    private void onDismissTimeout() {
        dismissLoadingDialog();
    }

    /**
     * Any dialog that is still open is closed first, so only one loading dialog is ever tracked in
     * the field.
     */
    private void showLoadingDialog(String message) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = new BluetoothLoadingDialog(this);
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    /**
     * Returns early while a dialog is showing, so repeated taps cannot stack dialogs; the current
     * sport and field are preselected after show().
     */
    private void showMotionTypeDialog() {
        if (motionTypeDialog != null && motionTypeDialog.isShowing()) {
            return;
        }
        motionTypeDialog = new MotionTypeDialog(this);
        motionTypeDialog.setCallback(new MotionTypeDialog.SelectCallback() {
                    @Override
                    public void onSelected(MotionType motionTypeItem, PlaceType placeTypeItem) {
                        motionType = motionTypeItem.motionId;
                        placeType = placeTypeItem.placeId;
                        viewBinding.etMotionType.setText(motionTypeItem.motionName + " " + placeTypeItem.placeName);
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
        motionTypeDialog.setSelectItem(motionType, placeType);
    }

    /**
     * Copies a recent entry into the form. An out-of-range sport resets to 1 (for example,
     * motionType 7 with three motionTypes entries becomes 1). Any exception from the label lookup
     * is swallowed, which leaves the old label but still fills the fields below.
     */
    private void fillRecordInfo(RecordInfoBean recordInfoBean) {
        try {
            motionType = recordInfoBean.motionType;
            if (motionType >= motionTypes.size()) {
                motionType = 1;
            }
            placeType = recordInfoBean.placeType;
            viewBinding.etMotionType.setText(motionTypes.get(motionType) + " " + VideoFileUtil.getFieldTypeLabel(motionType, placeType));
        } catch (Throwable e) {
        }
        // Empty text values keep whatever the field already shows, but the province and city ids
        // below are copied unconditionally.
        if (!TextUtils.isEmpty(recordInfoBean.city)) {
            viewBinding.etCity.setText(recordInfoBean.city);
        }
        if (!TextUtils.isEmpty(recordInfoBean.place)) {
            viewBinding.etAddress.setText(recordInfoBean.place);
        }
        if (!TextUtils.isEmpty(recordInfoBean.hostTeam)) {
            viewBinding.homeTeamName.setText(recordInfoBean.hostTeam);
        }
        if (!TextUtils.isEmpty(recordInfoBean.guestTeam)) {
            viewBinding.guestTeamName.setText(recordInfoBean.guestTeam);
        }
        provinceCode = recordInfoBean.provinceId;
        cityCode = recordInfoBean.cityId;
    }


    /**
     * The reference is cleared even when the dialog is not showing, so the next showLoadingDialog
     * builds a fresh one.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    /**
     * Called through the listener registered in onCreate; closing the activity ends the launch
     * flow started by the record button.
     */
    @Override
    public void onRecordStart() {
        finish();
    }

    @Override
    public void onRecordStop() {
    }

    @Override
    public void onRecordStatusFail(String msg) {
    }

    public final void showGameNameDropDown() {
        viewBinding.tvGameName.showDropDown();
    }

    public final void onCameraSelected(AdapterView<?> parent, View view, int position, long id) {
        // position refers to the filtered drop-down list, so the chosen name is mapped back to its
        // index in cameraNames, which is built from cameraRecords in the same order.
        int index = cameraNames.indexOf(parent.getItemAtPosition(position));
        fillRecordInfo(cameraRecords.get(index));
    }

    @Override
    public void initData() {
        viewBinding.tvGameName.requestFocus();
        _handler.postDelayed(() -> showGameNameDropDown(), 500);
    }

    @Override
    public void initView() {
        String[] motionTypeArr = getResources().getStringArray(R.array.motion_type_list);
        String[] placeTypeArr = getResources().getStringArray(R.array.place_type_list);
        String[] playNumberArr = getResources().getStringArray(R.array.play_number_list);
        motionTypes = Arrays.asList(motionTypeArr);
        placeTypes = Arrays.asList(placeTypeArr);
        playNumbers = Arrays.asList(playNumberArr);
        // When loadRecent returns null, cameraNames stays empty and the drop-down offers no
        // suggestions.
        cameraRecords = ContextCompetitionNameStore.loadRecent(this);
        cameraNames = new ArrayList<>();
        if (cameraRecords != null) {
            for (RecordInfoBean info : cameraRecords) {
                cameraNames.add(info.getName());
            }
        }
        TitleBarHelper.setTitle(viewBinding.titleBar, this.getString(R.string.game_info_title));
        InputFilter filter = (source, start, end, dest, dstart, dend) -> filterWhitespace(source, start, end, dest, dstart, dend);
        // The whitespace filter and a 20-character limit apply to both the game name and the
        // address.
        viewBinding.tvGameName.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(20)});
        viewBinding.etAddress.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(20)});
        // The defaults are reapplied here, and the sport label is set as literal text rather than
        // built from motionTypes.
        motionType = 1;
        placeType = 2;
        viewBinding.etMotionType.setText("足球 8人场");
        viewBinding.llMotionType.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                showMotionTypeDialog();
                return true;
            }
        });
        ArrayAdapter<String> gameNameAdapter = new ArrayAdapter<>(this, R.layout.auto_complete_text_view_item, cameraNames);
        viewBinding.tvGameName.setAdapter(gameNameAdapter);

        viewBinding.etCity.setText("广东省深圳市");
        viewBinding.llCity.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (cityDialog != null && cityDialog.isShowing()) {
                    return true;
                }
                cityDialog = new CityDialog(RecordInfoActivity.this);
                cityDialog.setTitle("选择城市")
                        .setSelectItem(provinceCode, cityCode)
                        .setCallback(new CityDialog.SelectCallback() {
                            @Override
                            public void onSelected(String provinceId, String provinceName, String cityId, String cityName) {
                                // Province and city names are joined without a separator, so "X"
                                // and "Y" give "XY".
                                String city = provinceName + cityName;
                                if (provinceName.equalsIgnoreCase(cityName)) {// 省市同名时只显示一次
                                    city = provinceName;
                                }
                                viewBinding.etCity.setText(city);
                                provinceCode = provinceId;
                                cityCode = cityId;
                            }

                            @Override
                            public void onCancel() {
                            }
                        })
                        .show();
                return true;
            }
        });
        viewBinding.btnRecord.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                String name = viewBinding.tvGameName.getText().toString();
                // An empty name shows a hint and stops before any event, store write or command
                // happens.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.s(getString(R.string.hint_record_info_team_name));
                    return true;
                }

                // Every request uses a fixed 1920x1080 size and an empty author.
                recordInfo = new RecordInfoBean("", 4096L);
                recordInfo.author = "";
                recordInfo.width = 1920;
                recordInfo.height = 1080;
                recordInfo.place = viewBinding.etAddress.getText().toString();
                recordInfo.name = name;
                recordInfo.campaignName = PrefsUtil.getInstance().getDefaultMatchName();
                recordInfo.motionType = motionType;
                recordInfo.placeType = placeType;
                recordInfo.city = viewBinding.etCity.getText().toString();
                recordInfo.provinceId = provinceCode;
                recordInfo.cityId = cityCode;
                recordInfo.hostTeam = viewBinding.homeTeamName.getText().toString();
                recordInfo.guestTeam = viewBinding.guestTeamName.getText().toString();
                recordInfo.time = System.currentTimeMillis();
                // The three rate and flag values are all derived by VideoFileUtil from the same
                // sport and field pair.
                recordInfo.maxRate = VideoFileUtil.resolveSecondaryFlags(motionType, placeType);
                recordInfo.avs_mbr = VideoFileUtil.resolveVideoFlags(motionType, placeType);
                recordInfo.live_mbr = VideoFileUtil.resolveTertiaryFlags(motionType, placeType);
                recordInfo.ctype = 1;
                // The stored boolean preference is sent to the device as 1 or 0.
                recordInfo.hide_osd = PrefsUtil.getInstance().getBooleanValue("pref_hide_osd") ? 1 : 0;
                // Sports other than 1 always send 5 players. Sport 1 reads playNumbers at index
                // placeType, so placeType 2 reads the third entry. A non-numeric entry is logged
                // and leaves player_num unchanged.
                if (motionType != 1){
                    recordInfo.player_num = 5;
                }else{
                    try{
                        recordInfo.player_num = Integer.parseInt(playNumbers.get(placeType));
                    }catch(NumberFormatException e){
                        e.printStackTrace();
                    }
                }

                // The store decides whether this name was recorded recently on the current
                // Bluetooth device; the request carries the result as its append flag.
                boolean append = ContextCompetitionNameStore.isRecentlyRecorded(name, cameraRecords,
                        DeviceManager.getBluetoothId());
                recordInfo.append = append;
                // The event is posted and the entry is saved as recent before the command is sent,
                // so both happen even when sending fails.
                EventBus.getDefault().post(new RecordStartEvent(recordInfo));
                CameraRecordInfoBean cameraRecordInfoBean = CameraRecordInfoBean.fromRecordInfo(recordInfo);
                cameraRecordInfoBean.deviceId = DeviceManager.getBluetoothId();
                ContextCompetitionNameStore.addRecent(RecordInfoActivity.this, cameraRecordInfoBean);
                final boolean send = DeviceApiManager.sendCommand(recordInfo.convertRecordStartRequestBean());
                if (send) {
                    // The time is stamped again after a successful send, so it reflects the send
                    // rather than the moment the form was read.
                    recordInfo.time = System.currentTimeMillis();
                    // After 15 seconds dismissTask closes the loading dialog, unless the activity
                    // was already finished by onRecordStart.
                    _handler.postDelayed(dismissTask, 15 * 1000);
                    showLoadingDialog(getString(R.string.record_launching));
                } else {
                    showDisconnectToast();
                }
                return true;
            }
        });
        viewBinding.tvGameName.setOnItemClickListener((parent, view, position, id) -> onCameraSelected(parent, view, position, id));
    }

    @Override
    public void onRecordStatus(RecordStatusResultBean result) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets CommandDispatcher deliver onRecordStart and the other record
        // callbacks to this activity.
        CommandDispatcher.addRecordListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommandDispatcher.removeRecordListener(this);
        // Closes a dialog still open at teardown; the same steps as dismissLoadingDialog are done
        // inline here.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
