/*
 * Lets one of four place types be chosen and shows the avs, fec and live bitrates of the matching
 * config as editable rows. selectPlaceType marks one option, notifies the check-box list and calls
 * refreshMbrItems. refreshMbrItems maps the index to a motion and place type and loads the
 * filtered configs from DeviceManager. When that list is empty it builds defaults from
 * VideoFileUtil instead. Either way it refills the shared mbrItems list. The setup button copies
 * the edited rows back into currentSetting by position.
 */
package com.xh.hotme.test;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.umeng.socialize.UMShareAPI;
import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.TitleBarHelper;
import com.xh.hotme.bean.DeviceSettingMbrBean;
import com.xh.hotme.bean.TextModelBean;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.databinding.ActivityTestMbrSettingBinding;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.GsonUtil;
import com.xh.hotme.utils.ToastUtil;
import com.xh.hotme.utils.VideoFileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Test screen that picks a place type and edits three bitrate values of the matching config, saved
 * locally through DeviceManager.updateMbr.
 */
public class TestMbrActivity extends BaseActivity<ActivityTestMbrSettingBinding> {

    public static final String TAG = TestMbrActivity.class.getSimpleName();

    public TextCheckBoxAdapter checkBoxAdapter;
    /**
     * The index into this array is selectIdx, and index 3 (篮球) is the only one refreshMbrItems
     * treats as basketball, so the order matters.
     */
    public final String[] placeTypeNames = new String[] {"5人场", "8人场", "11人场", "篮球"};
    public String[] rateNames = new String[] {"avs码率", "fec码率"};

    /**
     * Index into placeTypeNames of the chosen place type, 0 to 3.
     */
    public int selectIdx;
    /**
     * Config being edited; each refreshMbrItems call replaces it with either the first filtered
     * entry or a new default.
     */
    public DeviceSettingMbrBean currentSetting = null;

    public final List<TextModelBean> placeItems = new ArrayList<>();
    /**
     * The editor adapter is given this same list instance, so refreshMbrItems clears and refills
     * it instead of replacing it.
     */
    public final List<MbrItemModel> mbrItems = new ArrayList<>();

    public TextEditorAdapter editorAdapter;

    @Override
    public void initData() {
        selectIdx = 0;
        refreshMbrItems();
    }

    /**
     * Uses checkBoxAdapter, which initView creates.
     */
    public final void selectPlaceType(int type) {
        selectIdx = type;
        for (int i = 0; i < placeItems.size(); i++) {
            placeItems.get(i).isSelect = i == type;
        }
        checkBoxAdapter.notifyDataSetChanged();
        refreshMbrItems();
    }

    /**
     * Index 0 to 2 gives motion type 1 and place type index+1; for example, 8人场 at index 1 gives
     * (1, 2). Index 3 gives motion type 2 and place type 0, and only then is the last filter
     * argument true.
     */
    public final void refreshMbrItems() {
        int motionType = 1;
        int placeType = selectIdx + 1;

        if (selectIdx >= 3) {
            motionType = 2;
            placeType = 0; // 篮球场的place_type此时为0
        }

        List<DeviceSettingMbrBean> list = DeviceManager.getMbrListFiltered(motionType, placeType, selectIdx >= 3);
        if (list == null || list.isEmpty()) {
            ToastUtil.s(getString(R.string.info_use_default_value_because_of_server_config_null));
            // 如果获取到的配置为空，用默认码率
            currentSetting = new DeviceSettingMbrBean();
            // MbrBean is an inner class, so it has to be created through the enclosing
            // DeviceSettingMbrBean instance.
            currentSetting.mbr = currentSetting.new MbrBean();
            currentSetting.motion_type = motionType;
            currentSetting.place_type = placeType;
            currentSetting.mbr.avs_video_mbr = VideoFileUtil.defaultVideoFlags(motionType, placeType);
            currentSetting.mbr.fec_video_mbr = VideoFileUtil.resolveSecondaryFlags(motionType, placeType);
            currentSetting.mbr.live_mbr = VideoFileUtil.resolveTertiaryFlags(motionType, placeType);

            mbrItems.clear();
            // The three rows must stay in avs, fec, live order because the setup button reads them
            // back at indices 0, 1 and 2.
            mbrItems.add(new MbrItemModel(1, getString(R.string.avs_mbr), currentSetting.mbr.avs_video_mbr));
            mbrItems.add(new MbrItemModel(1, getString(R.string.fec_mbr), currentSetting.mbr.fec_video_mbr));
            mbrItems.add(new MbrItemModel(1, getString(R.string.live_mbr), currentSetting.mbr.live_mbr));

            // The adapter is created only on the first refresh; later refreshes reuse it because
            // mbrItems is the same list.
            if (viewBinding.rvMbrType.getAdapter() == null) {
                editorAdapter = new TextEditorAdapter(this, mbrItems);
                viewBinding.rvMbrType.setAdapter(editorAdapter);
                viewBinding.rvMbrType.setLayoutManager(new LinearLayoutManager(this));
            }

            editorAdapter.notifyDataSetChanged();
            return;
        }

        // Only the first entry is used even if the filter returns several.
        currentSetting = list.get(0); // 取第一个码率配置
        if (currentSetting != null) {
            mbrItems.clear();
            mbrItems.add(new MbrItemModel(1, "avs码率", currentSetting.mbr.avs_video_mbr));
            mbrItems.add(new MbrItemModel(1, "fec码率", currentSetting.mbr.fec_video_mbr));
            mbrItems.add(new MbrItemModel(1, "推流码率", currentSetting.mbr.live_mbr));

            if (viewBinding.rvMbrType.getAdapter() == null) {
                editorAdapter = new TextEditorAdapter(this, mbrItems);
                viewBinding.rvMbrType.setAdapter(editorAdapter);
                viewBinding.rvMbrType.setLayoutManager(new LinearLayoutManager(this));
            }

            editorAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void initView() {
        for (String name : placeTypeNames) {
            TextModelBean item = new TextModelBean(0, name);
            placeItems.add(item);
        }
        // Matches the selectIdx of 0 set by initData, so the first option starts checked.
        placeItems.get(0).isSelect = true;

        TitleBarHelper.setTitle(this.viewBinding.titleBar, getString(R.string.mbr_setting));

        checkBoxAdapter = new TextCheckBoxAdapter(this, placeItems);
        checkBoxAdapter.setListener(index -> selectPlaceType(index));
        viewBinding.rvPlaceType.setAdapter(checkBoxAdapter);
        viewBinding.rvPlaceType.setLayoutManager(new LinearLayoutManager(this));

        viewBinding.btnSetup.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // 取得所有编辑框内容
                List<MbrItemModel> update = editorAdapter.getItems();
                AppTrace.d(TAG, "update=" + GsonUtil.toJson(update));

                // 有可用的码率配置
                if (currentSetting != null) {
                    // Values are written into currentSetting itself, by position, so the row order
                    // must match the order used when the rows were built.
                    currentSetting.mbr.avs_video_mbr = update.get(0).value;
                    currentSetting.mbr.fec_video_mbr = update.get(1).value;
                    currentSetting.mbr.live_mbr      = update.get(2).value;

                    // A false result shows the config-missing toast; the edited values stay in
                    // currentSetting.
                    if (DeviceManager.updateMbr(currentSetting)) {
                        ToastUtil.s(getString(R.string.info_local_update_success));
                    } else {
                        ToastUtil.s(getString(R.string.info_server_config_null));
                    }
                }

                return true;
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the Umeng share SDK as well.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
