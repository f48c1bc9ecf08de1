/*
 * Shows the videos in one recording directory on a camera as a two-column grid, filters them by
 * type, and lets the user select some or all of them to download or delete. The directory arrives
 * as JSON in the launching intent. On each resume the page checks the access mode and the hotspot
 * or network state, then asks the device for the directory's files. The reply comes back through
 * VideoDetailCallback, is stored in allVideos, and is filtered into data, which backs the adapter.
 * Three fields hold the selection and are updated together: selectData, the URL list downloadList,
 * and the size total allSelectLength. Delete results arrive as EventBus events, and every command
 * that opens a loading dialog also posts dismissTask with a 20-second delay as a fallback.
 */
package com.xh.hotme.record.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ble.CommandDispatcher;
import app.camera.NetworkManager;
import app.listener.VideoDetailCallback;

import com.xh.hotme.HotmeApplication;
import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.BaseVH;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.base.PageMarker;
import com.xh.hotme.bean.CameraInfo;
import com.xh.hotme.bean.CameraVideoDetailListBean;
import com.xh.hotme.bean.CameraVideoListBean;
import com.xh.hotme.bluetooth.bean.VideoDetailListRequestBean;
import com.xh.hotme.bluetooth.bean.VideoDirRemoveRequestBean;
import com.xh.hotme.bluetooth.bean.VideoRemoveRequestBean;
import com.xh.hotme.bluetooth.event.BleDisConnectSuccessEvent;
import com.xh.hotme.bluetooth.event.DeleteFileEvent;
import com.xh.hotme.bluetooth.event.DeleteVideoDirEvent;
import com.xh.hotme.bluetooth.event.RefreshCameraVideoEvent;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.camera.softap.CameraSoftApActivity;
import com.xh.hotme.camera.wifi.WifiSettingsLauncher;
import com.xh.hotme.databinding.ActivityCameraviedeolistdetailBinding;
import com.xh.hotme.databinding.VideoDetailItemContentBinding;
import com.xh.hotme.http.ConnectLogic;
import com.xh.hotme.storage.ConfirmDownloadActivity;
import com.xh.hotme.storage.TransferFilesActivity;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.BaseAppUtil;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.Constants;
import com.xh.hotme.utils.DensityUtil;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.FileSizeUtil;
import com.xh.hotme.utils.GlideUtil;
import com.xh.hotme.utils.GsonUtil;
import com.xh.hotme.utils.MainHandler;
import com.xh.hotme.utils.ModelSwitchDialogUtil;
import com.xh.hotme.utils.NetUtil;
import com.xh.hotme.utils.PermissionsUtil;
import com.xh.hotme.utils.StorageUtil;
import com.xh.hotme.utils.TimeUtil;
import com.xh.hotme.utils.ToastUtil;
import com.xh.hotme.widget.GridSpacingItemDecoration;
import com.xh.hotme.widget.ModalDialog;

import api.DeviceApiManager;

import listener.ModelSwitchListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

@PageMarker
@Dismissible
public class CameraVideoListDetailActivity extends BaseActivity<ActivityCameraviedeolistdetailBinding> implements EasyPermissions.PermissionCallbacks, VideoDetailCallback {

    private static void dismissLoadingDialog() {
        DialogUtil.dismissDialog();
    }

    public static void showToast(String message) {
        ToastUtil.s(message);
    }
    /**
     * 关闭loading的Runnable，延时20秒投递
     */
    public final Runnable dismissTask = () -> dismissLoadingDialog();




    /**
     * The select-all text also serves as its state: toggleSelectAll compares the current text with
     * this label to decide whether to select every visible video or clear the selection.
     */
    public String selectAllLabel;

    public String cancelSelectAllLabel;

    //当前详情页的视频目录数据
    public CameraVideoListBean.VideosBean currentDir;
    /**
     * Assigned in initData. resetSelection, updateVisibleVideos and the selection handlers all
     * call notify methods on it, so initData must have run before they do.
     */
    public VideoAdapter videoAdapter;
    //当前显示的视频集合
    public final ArrayList<CameraVideoDetailListBean.VideosBean> data = new ArrayList<>();
    //当前全部的视频集合
    public final ArrayList<CameraVideoDetailListBean.VideosBean> allVideos = new ArrayList<>();
    //被选中的视频集合
    public final ArrayList<CameraVideoDetailListBean.VideosBean> selectData = new ArrayList<>();


    /**
     * Only initView assigns this, and it sets it to true, so every row shows a selection icon and
     * a tap always toggles selection.
     */
    public boolean selectMode;
    /**
     * URLs to download, kept in step with selectData: two per selected video (its file and its
     * thumbnail), plus directory-level files such as rec_info.json and mstat.log that appear once
     * however many videos are selected.
     */
    public final ArrayList<String> downloadList = new ArrayList<>();
    /**
     * Sum of the size fields of the selected videos. It is shown in the bottom bar and checked
     * against free storage in startDownload.
     */
    public long allSelectLength;
    //视频分类筛选：-1=全部，2=Top，1=回放
    public int categoryFilter = -1;

    // 页面来源参数（source）
    public int mFromSource = 0;

    private void onBackClicked(View v) { finish(); }

    private void onSelectAllTextClicked(View v) { toggleSelectAll(); }

    private void onSelectAllIconClicked(View v) { toggleSelectAll(); }

    private void onCloseClicked(View v) { finish(); }

        /**
         * Maps the checked radio button to categoryFilter, and any unknown id falls back to -1.
         * The selection is cleared before the list is filtered again, so selectData never keeps
         * videos the new category hides.
         */
        public void onCategoryChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.categoryAll) {
                categoryFilter = -1;
            } else if (checkedId == R.id.categoryTop) {
                categoryFilter = 2;
            } else if (checkedId == R.id.categoryPlayback) {
                categoryFilter = 1;
            } else {
                categoryFilter = -1;
            }
            // reset selection and refresh
            resetSelection();
            refreshList();
        }

        /**
         * Clears the selection fields, hides the bottom bar and redraws every row so the select
         * icons return to unselected. Header text and the select-all label are refreshed by
         * showBottomBar and updateSelectAllState, not here.
         */
        public void resetSelection() {
            clearSelection();
                viewBinding.lltBottom.setVisibility(View.GONE);
                videoAdapter.notifyDataSetChanged();
        }

        /**
         * Clearing first means both branches start from an empty selection: when the label shows
         * the cancel text, nothing is added back, which gives a full deselect. Example: with three
         * visible videos and the label reading select all, the result is 3 selected, 3×2+1 = 7
         * URLs, and allSelectLength equal to the three sizes added together.
         */
        private void toggleSelectAll() {
            clearSelection();
            if(viewBinding.topDel.tvSelectAll.getText().equals(selectAllLabel)){
                selectData.addAll(data);
                // selectData was just cleared and refilled from data, so index i points to the
                // same item in both lists. Each video adds two URLs, its file and its thumbnail.
                // rec_info.json is added here, and the other directory-level files are appended in
                // startDownload.
                for (int i = 0; i < selectData.size(); i++) {
                    allSelectLength += data.get(i).size;
                    downloadList.add(ConnectLogic.getInstance().getDownloadBaseUrl() + data.get(i).link);
                    downloadList.add(ConnectLogic.getInstance().getDownloadBaseUrl() + data.get(i).thumb);
                }
                // With an empty visible list nothing is added, so select-all on an empty category
                // selects nothing.
                if (!selectData.isEmpty()) {
                    downloadList.add(ConnectLogic.getInstance().getDownloadBaseUrl() + currentDir.path + "/rec_info.json");
                }
            }
            videoAdapter.notifyDataSetChanged();
            // showBottomBar reads selectData and allSelectLength to set the title, the size text
            // and the bar's visibility, so it must run after the loop above.
            showBottomBar();
            updateSelectAllState();
        }
        /**
         * Resets the three selection fields together. No view or adapter is refreshed here, so
         * callers must notify the adapter themselves or use resetSelection.
         */
        public void clearSelection(){
            selectData.clear();
            allSelectLength = 0;
            downloadList.clear();
        }

        public void refreshList() {
            updateVisibleVideos();
        }

        /**
         * Rebuilds data from allVideos using categoryFilter and stamps each video with
         * currentDir.deviceId, so currentDir.deviceId must be set before this runs (onVideosLoaded
         * does this). Types 2, 3 and 4 pass the Top filter, and types 0 and 1 pass the playback
         * filter; any other type appears only under -1. Example: types [0, 2, 5] give [2] for Top,
         * [0] for playback, and all three for -1.
         */
        public void updateVisibleVideos() {
            // Apply category filter based on allVideos
            if (allVideos != null && !allVideos.isEmpty()) {
                data.clear();
                for (int i = 0; i < allVideos.size(); i++) {
                    // ensure deviceId is present
                    allVideos.get(i).deviceId = currentDir.deviceId;
                    if (categoryFilter == -1) {
                        data.add(allVideos.get(i));
                    } else if (categoryFilter == 2) {
                        // categoryTop：type 2/3/4
                        if (allVideos.get(i).type == 2 || allVideos.get(i).type == 3 || allVideos.get(i).type == 4) {
                            data.add(allVideos.get(i));
                        }
                    } else if (categoryFilter == 1) {
                        // categoryPlayback：type 0/1
                        if (allVideos.get(i).type == 0 || allVideos.get(i).type == 1) {
                            data.add(allVideos.get(i));
                        }
                    }
                }
                // The empty view follows the filtered list, so a category with no matching videos
                // shows it even when allVideos has items.
                if (data.isEmpty()) {
                    viewBinding.emptyView.getRoot().setVisibility(View.VISIBLE);
                } else {
                    viewBinding.emptyView.getRoot().setVisibility(View.GONE);
                }
                videoAdapter.notifyDataSetChanged();
            } else {
                // With no videos loaded, only the empty view is switched on; data and the adapter
                // are left unchanged.
                if (allVideos == null || allVideos.isEmpty()) {
                    viewBinding.emptyView.getRoot().setVisibility(View.VISIBLE);
                } else {
                    viewBinding.emptyView.getRoot().setVisibility(View.GONE);
                }
            }
        }

        // 更新全选/取消全选文本和图标
        public void updateSelectAllState() {
            // Starts from the select-all state every time and switches to the cancel state only
            // when every visible item is selected. An empty data list stays on select all.
            // Example: 4 visible with 4 selected shows the cancel label and ic_select, while 4
            // visible with 3 selected shows select all.
            viewBinding.topDel.tvSelectAll.setText(selectAllLabel);
            viewBinding.topDel.tvSelectAll.setTextColor(getResources().getColor(R.color.orange));
            viewBinding.topDel.ivDelAllSelect.setImageResource(R.mipmap.ic_unselect1);

            if (!data.isEmpty() && selectData.size() == data.size()) {
                viewBinding.topDel.ivDelAllSelect.setImageResource(R.mipmap.ic_select);
                viewBinding.topDel.tvSelectAll.setText(cancelSelectAllLabel);
                viewBinding.topDel.tvSelectAll.setTextColor(getResources().getColor(R.color.orange));
            }
        }



        @Override
        public void initData() {
            // A two-column vertical staggered grid with 10dp gaps converted to pixels. The adapter
            // reads data directly, so changes to data appear only after a notify call.
            viewBinding.recycleView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            viewBinding.recycleView.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dip2px(10), false));
            viewBinding.recycleView.setAdapter(videoAdapter = new VideoAdapter());
        }

        /**
         * Kept as fields so the show methods can skip building a second dialog while one is
         * already on screen.
         */
        public ModalDialog softApSetupDialog;
        public ModalDialog joinSoftApDialog;

        /**
         * Built anew each time the visible list becomes empty after a delete.
         */
        public ModalDialog deleteDirDialog;
        /**
         * A plain notice with a single OK button that only dismisses it. onResume returns after
         * showing it, so no list request is made until the next resume.
         */
        private void showNoNetworkDialog() {
            // 检查是否销毁
            if (BaseAppUtil.isDestroy(this)) {
                return;
            }
            // Built on this activity so the dialog has a window token.
            ModalDialog everyTimeModel = new ModalDialog(this);
            everyTimeModel.setTitle(getString(R.string.remote_model_no_network_title));
            everyTimeModel.setMessage(getString(R.string.remote_model_no_network_message));
            everyTimeModel.hideNegativeButton();
            everyTimeModel.setPositiveButton(getString(R.string.ok), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    everyTimeModel.dismiss();
                }
            });
            everyTimeModel.show();
        }
        /**
         * The join button runs its checks in order: location service first, then the permissions
         * from getBlePermissions with request code 4, and only when both pass does it open Wi-Fi
         * settings for result with request code 8449. Each failed check returns after starting its
         * fix, so the user taps again afterwards. Cancel closes both the dialog and the page.
         */
        private void showJoinSoftApDialog() {
            if (BaseAppUtil.isDestroy(this)) {
                return;
            }
            if (joinSoftApDialog != null && joinSoftApDialog.isShowing()) {
                return;
            }
            // 直接显示Wi‑Fi入网对话框
            joinSoftApDialog = new ModalDialog(this);
            joinSoftApDialog.setMessage(String.format(getString(R.string.join_softap_to_view_video), NetworkManager.getInstance().getApSsid()));
            joinSoftApDialog.setPositiveButton(getString(R.string.wifi_join), new ClickGuard.GuardedOnClickListener() {
                @Override
                public boolean onClicked() {
                    if (!PermissionsUtil.isLocServiceEnable(CameraVideoListDetailActivity.this)) {
                        PermissionsUtil.openLocationService(CameraVideoListDetailActivity.this);
                        return true;
                    }
                    if (!PermissionsUtil.hasBlePermission(CameraVideoListDetailActivity.this)) {
                        EasyPermissions.requestPermissions(CameraVideoListDetailActivity.this, getString(R.string.permission_title_location_and_device), 4,
                                PermissionsUtil.getBlePermissions());
                        return true;
                    }
                    // 引导用户加入热点
                    WifiSettingsLauncher.launchForResult(CameraVideoListDetailActivity.this, 8449);
                    return true;
                }
            });
            joinSoftApDialog.setNegativeButton(getString(R.string.cancel), new ClickGuard.GuardedOnClickListener() {
                @Override
                public boolean onClicked() {
                    joinSoftApDialog.dismiss();
                    // 后退页面
                    finish();
                    return true;
                }
            });
             joinSoftApDialog.show();
        }
        /**
         * Shown when the hotspot is off. The open button starts CameraSoftApActivity with the
         * current SSID, password and AP state and passes 1 as the last argument. Cancel only
         * closes the dialog and leaves the page open.
         */
        private void showSoftApSetupDialog() {
            if (BaseAppUtil.isDestroy(this)) {
                return;
            }
            if (softApSetupDialog != null && softApSetupDialog.isShowing()) {
                return;
            }
            // 热点未开启，提示设置热点
            softApSetupDialog = new ModalDialog(this);
            softApSetupDialog.setMessage(R.string.soft_ap_set_up);
            softApSetupDialog.setPositiveButton(getString(R.string.wifi_open), new ClickGuard.GuardedOnClickListener() {
                @Override
                public boolean onClicked() {
                    CameraSoftApActivity.startSoftApForResult(CameraVideoListDetailActivity.this,
                            NetworkManager.getInstance().getApSsid(), NetworkManager.getInstance().getApPassword(),
                            NetworkManager.getInstance().getApState(),
                            1);
                    return true;
                }
            });
            softApSetupDialog.setNegativeButton(getString(R.string.cancel), new ClickGuard.GuardedOnClickListener() {
                @Override
                public boolean onClicked() {
                    softApSetupDialog.dismiss();
                    return true;
                }
            });
            softApSetupDialog.show();
        }

        @Override
        public void initView() {

            // Read once here because toggleSelectAll compares the select-all text against these
            // strings, so they must be set before any tap.
            selectAllLabel = getString(R.string.select_all);
            cancelSelectAllLabel = getString(R.string.select_all_cancel);

            // read source param
            mFromSource = getIntent().getIntExtra("source", 0);
            // 获取跳转传递过来的参数
            Intent intent=getIntent();
            //得到跳转的参数
            currentDir = GsonUtil.fromJson(intent.getStringExtra("bean"), CameraVideoListBean.VideosBean.class);
            // From here on, the page depends on currentDir, parsed above from the bean extra that
            // start() writes. Request paths, download URLs and titles are all built from its path,
            // thumb and competition_name.
            viewBinding.tvTitle.setText(currentDir.competition_name);
            viewBinding.ivBack.setOnClickListener(this::onBackClicked);

            // Selection mode is on from the start, so the delete header is shown at once and the
            // select-all controls are wired here.
            selectMode =true;
            viewBinding.topDel.tvDelTitle.setText(currentDir.competition_name);
            clearSelection();
            viewBinding.topDel.lltDel.setVisibility(View.VISIBLE);
            updateSelectAllState();
            viewBinding.topDel.tvSelectAll.setOnClickListener(this::onSelectAllTextClicked);
            viewBinding.topDel.ivDelAllSelect.setOnClickListener(this::onSelectAllIconClicked);
            // The header's close icon becomes a back arrow and, like ivBack, it finishes the page.
            viewBinding.topDel.ivCLose.setImageResource(R.mipmap.common_title_back);
            viewBinding.topDel.ivCLose.setOnClickListener(this::onCloseClicked);

            viewBinding.category.setOnCheckedChangeListener((group, checkedId) -> onCategoryChanged(group, checkedId));

            // Registers for file-list replies from the device. onDestroy removes the same
            // listener.
            CommandDispatcher.addVideoDetailListener(this);

        }

        /**
         * 删除视频结果回调
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onDeleteEvent(DeleteFileEvent event) {
            // The timeout is removed before the destroyed check, so the pending dismiss is
            // cancelled even when the page is already gone.
            _handler.removeCallbacks(dismissTask);
            // 检查是否销毁
            if (BaseAppUtil.isDestroy(this)) {
                return;
            }
            // 关闭loading
             DialogUtil.dismissDialog();
            if (event != null && event.state == 1) {
                // The deleted videos leave both lists while selectData still holds them.
                // resetSelection must come after this because it clears selectData.
                data.removeAll(selectData);
                allVideos.removeAll(selectData);
                // 隐藏底部栏
                resetSelection();
                // data holds only the current category, so this prompt appears when that view is
                // emptied, even if other categories still have videos. Otherwise a
                // RefreshCameraVideoEvent is posted so listeners can reload.
                if (data.isEmpty()) {
                    deleteDirDialog = new ModalDialog(this);
                    deleteDirDialog.setMessage(getString(R.string.delete_competition_info_title));
                    deleteDirDialog.setPositiveButton(getString(R.string.video_tab_delete), new ClickGuard.GuardedOnClickListener() {
                        @Override
                        public boolean onClicked() {
                            // The connection is checked when the button is tapped. The loading
                            // dialog and its 20-second timeout start only when sendCommand returns
                            // true, and the reply arrives as DeleteVideoDirEvent.
                            if (!DeviceApiManager.isConnected()) {
                                showDisconnectDialog();
                                return true;
                            }
                            VideoDirRemoveRequestBean listBean = new VideoDirRemoveRequestBean(currentDir.path);
                            if (DeviceApiManager.sendCommand(listBean)) {
                                _handler.postDelayed(dismissTask, 20000); // 20秒后关闭loading
                                if (!BaseAppUtil.isDestroy(CameraVideoListDetailActivity.this)) {
                                    DialogUtil.showDialog(getString(R.string.loading_deleting_video_folder));
                                }
                            }
                            return true;
                        }
                    });
                    deleteDirDialog.setNegativeButton(getString(R.string.cancel), new ClickGuard.GuardedOnClickListener() {
                        @Override
                        public boolean onClicked() {
                            deleteDirDialog.dismiss();
                            return true;
                        }
                    });
                    deleteDirDialog.show();
                }else {
                    EventBus.getDefault().post(new RefreshCameraVideoEvent());
                }

            }
        }
    /**
     * Handles the reply to the directory removal. It cancels the timeout, always posts a refresh
     * event and closes the loading dialog, and leaves the page only when state is 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteDirEvent(DeleteVideoDirEvent event) {
        _handler.removeCallbacks(dismissTask);
        EventBus.getDefault().post(new RefreshCameraVideoEvent());

        DialogUtil.dismissDialog();
        if (event != null && event.state == 1) {
            finish();
        }
    }


        @Override
        public void onDestroy() {
            super.onDestroy();
            // Removes the listener that initView registered.
            CommandDispatcher.removeVideoDetailListener(this);

        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);

            // Passes the results to EasyPermissions, which then calls onPermissionsGranted or
            // onPermissionsDenied on this activity.
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }


        @Override
        public void onResume() {
            super.onResume();
            // Runs on every resume, including returns from the Wi-Fi and hotspot screens, so the
            // list is requested again each time the checks pass. Nothing happens when
            // DeviceManager has no camera info.
            if (viewBinding != null) {
                CameraInfo cameraInfo = DeviceManager.getCameraInfo("");
                if (null != cameraInfo) {
                    String deviceId = DeviceManager.getCurrentDeviceId();
                    // ConnectLogic receives the current device and Bluetooth ids before any
                    // request. onVideosLoaded later copies the device id into currentDir.
                    ConnectLogic.getInstance().setDeviceId(deviceId);
                    ConnectLogic.getInstance().setBluetoothId(DeviceManager.getBluetoothId());
                    // 先检查当前接入模式，再决定是否需要热点提示
                    if (Constants.ACCESS_MODEL == 0) {
                        // before requesting, ensure SoftAP is enabled and connected
                        if (!NetworkManager.getInstance().isApEnabled()) {
                            // ACCESS_MODEL 0 follows the hotspot path. If the hotspot is off, the
                            // setup dialog opens; if it is on but not joined, the join dialog
                            // opens; only when it is joined is the list requested.
                            showSoftApSetupDialog();
                        } else {
                            // 检查是否连接到了热点
                            if (NetworkManager.getInstance().isWifiSoftApConnected()) {
                                requestVideoDetail();
                            } else {
                                // 未连接热点，直接弹出join 热点dialog
                                showJoinSoftApDialog();
                            }

                        }
                    } else {
                        // 非热点：检查网络
                        if (!NetUtil.isConnectedAvailableNetwork()) {
                            // show no network dialog and wait for user confirmation
                            showNoNetworkDialog();
                            // Returning here skips the request, and the next resume tries again.
                            return;
                        }
                        requestVideoDetail();
                    }
                }
            }

        }



        @Override
        public void onVideoDetailList(List<CameraVideoDetailListBean.VideosBean> list) {
            // 视频详细列表回调
            AppTrace.d(TAG, "onVideoDetailList");
            // 在主线程更新UI
            MainHandler.runOnUiThread(() -> {
                onVideosLoaded(list);
            });
        }

        /**
         * 视频列表加载完成的UI处理
         */
        public void onVideosLoaded(List<CameraVideoDetailListBean.VideosBean> list) {
            DialogUtil.dismissDialog();

            // 存储全部视频数据
            allVideos.clear();
            // allVideos is replaced as a whole, so videos removed on the device drop out on the
            // next load.
            allVideos.addAll(list);

            // update deviceId for currentDir
            currentDir.deviceId = ConnectLogic.getInstance().getDeviceId();

            // 应用当前的视频类型筛选
            if (!BaseAppUtil.isDestroy(this)) {
                // currentDir.deviceId is set above, before refreshList copies it into each video.
                runOnUiThread(this::refreshList);
            }
        }

        @Override
        public void onVideoDetailFail(String msg) {
            // A failure only shows the message. The loading dialog stays until dismissTask fires.
            AppTrace.d(TAG, "onVideoDetailListFail");
            // 在主线程更新UI
            MainHandler.runOnUiThread(()->showToast(msg));

        }

        @Override
        public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

        }

        @Override
        public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
            // A toast appears for every denial passed on through onRequestPermissionsResult. The
            // settings dialog appears only when a permission was permanently denied.
            ToastUtil.s(getString(R.string.permission_user_deny));
            // 检查用户是否拒绝了权限并勾选了“不再询问”
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                showConfirmDialog(
                        getString(R.string.permission_deny_title),
                        getString(R.string.permission_deny_content),
                        getString(R.string.setting), // 正面按钮确定文本
                        getString(R.string.cancel),  // 负面按钮取消文本
                        new ClickGuard.GuardedOnClickListener() {
                            @Override
                            public boolean onClicked() {
                                // 引导用户去应用详情页手动授权
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The package URI points at this app's own entry in system
                                // settings.
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                                return true;
                            }
                        },
                        null // 取消的回调
                );
            }
        }

        /**
         * Entry point for other screens. The directory bean travels as JSON under bean, and this
         * method always sets source to 0.
         */
        public static void start(Context context, CameraVideoListBean.VideosBean videosBean) {
            Intent intent = new Intent(context, CameraVideoListDetailActivity.class);
            intent.putExtra("bean", GsonUtil.toJson(videosBean));
            intent.putExtra("source", 0);
            context.startActivity(intent);
        }

        /**
         * 请求视频详细列表
         */
        public void requestVideoDetail() {
            // Asks the device for the files under currentDir.path; the reply arrives through
            // onVideoDetailList or onVideoDetailFail. The loading dialog appears only when the
            // send succeeds, with dismissTask as a 20-second fallback; otherwise a disconnect
            // toast is shown.
            VideoDetailListRequestBean listBean = new VideoDetailListRequestBean(currentDir.path);
            if (DeviceApiManager.sendCommand(listBean)) {
                DialogUtil.showDialog(getString(R.string.loading));
                _handler.postDelayed(dismissTask, 20000); // 20秒后关闭loading
            } else {
               showDisconnectToast();
            }
        }



        /**
         * Brings the header and bottom bar in line with the current selection. It runs after every
         * selection change and attaches new download and delete listeners each time the bar is
         * shown.
         */
        public void showBottomBar(){
            System.out.println("showBottom");
            //底部操作布局
            if (!selectData.isEmpty()) {
                // The title shows the selected count, or the directory name when nothing is
                // selected.
                viewBinding.topDel.tvDelTitle.setText(String.format(getString(R.string.select_video_files_number), selectData.size()));
            } else {
                viewBinding.topDel.tvDelTitle.setText(currentDir.competition_name);
            }

            updateSelectAllState();
            if (!selectData.isEmpty()) {
                viewBinding.lltBottom.setVisibility(View.VISIBLE);
                // The size text is formatted from allSelectLength, the sum of the selected videos'
                // size fields.
                viewBinding.tvFileSize.setText("(" + FileSizeUtil.formatDoubleSize(allSelectLength) + ")");
                viewBinding.llDownload.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
                    @Override
                    public boolean onClicked() {
                        // In ACCESS_MODEL 1, the tap opens a mode-switch dialog instead of
                        // starting the download.
                        if (Constants.ACCESS_MODEL == 1) {
                            String title = getString(R.string.remote_model_switch_model);
                            String message = getString(R.string.remote_model_switch_model_video_download_message);
                            ModelSwitchDialogUtil.showSwitchDialog(CameraVideoListDetailActivity.this, Constants.ACCESS_MODEL, title, message, new ModelSwitchListener() {
                                @Override
                                public void onResult(int result, Object... values) {
                                    // 成功进行切换
                                    if (result == 1) {
                                        // On result 1 the current camera is cleared and a
                                        // disconnect event is posted. If the mode is then 0, the
                                        // connection is reset and the page closes.
                                        CameraInfo cameraInfo = DeviceManager.getCameraInfo("");
                                        if (null != cameraInfo) {
                                            DeviceManager.clearCamera();
                                            EventBus.getDefault().post(new BleDisConnectSuccessEvent(cameraInfo.bluetoothId, true));
                                        }
                                        // 热点模式：重置连接并关闭页面
                                        if (Constants.ACCESS_MODEL == 0) {
                                            DeviceApiManager.resetConnection();
                                            finish();
                                        }
                                    }
                                }
                            });
                            return true;
                        }
                        startDownload();
                        return true;
                    }
                });
                viewBinding.llDel.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
                    @Override
                    public boolean onClicked() {
                        showConfirmDialog("",
                                getString(R.string.title_delete_select_video),
                                getString(R.string.ok),
                                getString(R.string.cancel),
                                new ClickGuard.GuardedOnClickListener() {
                                    @Override
                                    public boolean onClicked() {
                                        AppTrace.d(TAG, "delete starting...");
                                        // The connection is checked when the confirm button is
                                        // tapped, not when the delete button is pressed.
                                        if (!DeviceApiManager.isConnected()) {
                                            showDisconnectDialog();
                                            return true;
                                        }
                                        // Names are sent relative to the directory by dropping the
                                        // path and one separator character. Example: path /rec/m1
                                        // and link /rec/m1/v1.mp4 give v1.mp4. Each link must
                                        // start with the path plus one character.
                                        String path = currentDir.path;
                                        ArrayList<String> names = new ArrayList<>();
                                        for (CameraVideoDetailListBean.VideosBean item : selectData) {
                                            // 取相对 path 的文件名
                                            names.add(item.link.substring(path.length() + 1));
                                        }
                                        VideoRemoveRequestBean removeFileBean = new VideoRemoveRequestBean(path, names);
                                        // Only a successful send starts the loading dialog and
                                        // timeout, and the result returns as DeleteFileEvent. A
                                        // failed send in mode 0 without a hotspot connection opens
                                        // the join dialog; any other failure shows nothing.
                                        if (DeviceApiManager.sendCommand(removeFileBean)) {
                                            _handler.postDelayed(dismissTask, 20000);
                                            DialogUtil.showDialog(getString(R.string.loading_deleting));

                                        } else if (Constants.ACCESS_MODEL == 0 && !NetworkManager.getInstance().isWifiSoftApConnected()) {
                                            // 未连接热点，直接弹出join 热点dialog
                                            showJoinSoftApDialog();
                                        }
                                        return true;
                                    }
                                });
                        return true;
                    }
                });
            } else {
                // With nothing selected, the bar is hidden and the size total is set to zero.
                viewBinding.lltBottom.setVisibility(View.GONE);
                allSelectLength = 0;
            }
        }

    /**
     * 开始下载选中的视频
     */
        public void startDownload() {
            // The checks run in a fixed order: storage permission, location service, Bluetooth
            // permissions, free space for allSelectLength, hotspot connection, then no transfer
            // already running. Each one returns after starting its fix. onStoragePermissionGranted
            // calls this method again, so granting storage continues the flow.
            if(!checkStoragePermission()){
                return;
            }
            if (!PermissionsUtil.isLocServiceEnable(this)) {
                PermissionsUtil.openLocationService(this);
                return;
            }
            if (!PermissionsUtil.hasBlePermission(this)) {
                requestBluetoothPermission();
                return;
            }
            // 检查存储空间是否足够
            if(!StorageUtil.hasEnoughSpace(allSelectLength)){
               showHintDialog(getString(R.string.dialog_download_exception_title),getString(R.string.dialog_download_exception_msg_no_enough_space));
               return;
            }
            // A download needs the camera hotspot whatever ACCESS_MODEL is. The dialog's button
            // repeats the same location, permission and Wi-Fi settings steps as the join dialog.
            if(!NetworkManager.getInstance().isWifiSoftApConnected()){
                // 提示开启热点&& 打开热点连接
                showHintDialog(getString(R.string.dialog_download_exception_title),getString(R.string.dialog_download_exception_msg_without_soft_ap),
                        getString(R.string.know), new ClickGuard.GuardedOnClickListener() {

                            @Override
                            public boolean onClicked() {
                                if (!PermissionsUtil.isLocServiceEnable(CameraVideoListDetailActivity.this)) {
                                    PermissionsUtil.openLocationService(CameraVideoListDetailActivity.this);
                                    return true;
                                }
                                if (!PermissionsUtil.hasBlePermission(CameraVideoListDetailActivity.this)) {
                                    EasyPermissions.requestPermissions(CameraVideoListDetailActivity.this, getString(R.string.permission_title_location_and_device), 4,
                                            PermissionsUtil.getBlePermissions());
                                    return true;
                                }
                                // 引导用户加入热点
                                WifiSettingsLauncher.launchForResult(CameraVideoListDetailActivity.this, 8449);
                                return true;
                            }
                        });
                return;
            }
            // 提示处于下载状态中，前往添加
            if(ConnectLogic.getInstance().isDownloading()){
                // While ConnectLogic reports a transfer in progress, no task is added; the button
                // opens TransferFilesActivity instead.
                showHintDialog("",
                        getString(R.string.dialog_download_exception_msg_video_downloading), getString(R.string.know), new ClickGuard.GuardedOnClickListener() {
                            @Override
                            public boolean onClicked() {
                                Intent intent = new Intent(CameraVideoListDetailActivity.this, TransferFilesActivity.class);
                                startActivity(intent);
                                return true;
                            }
                        });
                return;
            }
            // Directory-level files are added only when absent, so earlier item taps never list
            // them twice. Example: one selected video gives its link, its thumb, mstat.log and
            // rec_info.json from the item tap, and this adds the directory thumb and
            // match_meta.data, for six URLs.
            if (!downloadList.contains(ConnectLogic.getInstance().getDownloadBaseUrl() + currentDir.path + "/" + currentDir.thumb))
            {
                downloadList.add(ConnectLogic.getInstance().getDownloadBaseUrl() + currentDir.path + "/" + currentDir.thumb);
            }

            if (!downloadList.contains(ConnectLogic.getInstance().getDownloadBaseUrl() + currentDir.path + "/match_meta.data"))
            {
                downloadList.add(ConnectLogic.getInstance().getDownloadBaseUrl() + currentDir.path + "/match_meta.data");
            }

            if (!downloadList.contains(ConnectLogic.getInstance().getDownloadBaseUrl() + currentDir.path + "/mstat.log"))
            {
                downloadList.add(ConnectLogic.getInstance().getDownloadBaseUrl() + currentDir.path + "/mstat.log");
            }
            // ConnectLogic receives the directory, total and both lists. Then the confirm screen
            // opens, and the page's selection is reset and the header refreshed.
            ConnectLogic.getInstance().addDownloadTask(currentDir, allSelectLength, selectData, downloadList);
            startActivity(new Intent(this, ConfirmDownloadActivity.class));
            resetSelection();
            showBottomBar();
        }

        @Override
        public void onStoragePermissionGranted() {
            // Called once storage access is granted, and runs the download checks again from the
            // top.
            startDownload();
        }

        /**
         * Adapter over data, the filtered list, not allVideos, so positions index into data.
         */
        public class VideoAdapter extends RecyclerView.Adapter<VideoViewHolder> {

            @NonNull
            @Override
            public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new VideoViewHolder(VideoDetailItemContentBinding.inflate(LayoutInflater.from(CameraVideoListDetailActivity.this), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
                holder.bind(data.get(position), position);
            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        }

        public class VideoViewHolder extends BaseVH<CameraVideoDetailListBean.VideosBean, VideoDetailItemContentBinding> {


            public VideoViewHolder(VideoDetailItemContentBinding binding) {
                super(binding);
            }

            /**
             * Toggles one video. Selecting adds its file and thumbnail URLs, plus mstat.log and
             * rec_info.json if they are missing. Deselecting removes its two URLs and, when it was
             * the last one, the two directory files. Example: selecting videos of size 100 and 50
             * gives a total of 150 and 6 URLs; deselecting the 50 leaves 100 and 4 URLs;
             * deselecting the other leaves 0 and none.
             */
            public void onItemClick(int position,View v) {
                //显示选择逻辑
                if (selectMode) {
                    if (selectData.contains(data.get(position))) {
                        selectData.remove(data.get(position));
                        downloadList.remove(ConnectLogic.getInstance().getDownloadBaseUrl() + data.get(position).link);
                        allSelectLength -= data.get(position).size;
                        downloadList.remove(ConnectLogic.getInstance().getDownloadBaseUrl() + data.get(position).thumb);
                        if (selectData.isEmpty()) {
                            downloadList.remove(ConnectLogic.getInstance().getDownloadBaseUrl() + currentDir.path + "/mstat.log");
                            downloadList.remove(ConnectLogic.getInstance().getDownloadBaseUrl() + currentDir.path + "/rec_info.json");
                        }

                    } else {
                        selectData.add(data.get(position));
                        allSelectLength += data.get(position).size;
                        downloadList.add(ConnectLogic.getInstance().getDownloadBaseUrl() + data.get(position).link);
                        downloadList.add(ConnectLogic.getInstance().getDownloadBaseUrl() + data.get(position).thumb);
                        if (!downloadList.contains(ConnectLogic.getInstance().getDownloadBaseUrl() + currentDir.path + "/mstat.log")) {
                            downloadList.add(ConnectLogic.getInstance().getDownloadBaseUrl() + currentDir.path + "/mstat.log");
                        }

                        if (!downloadList.contains(ConnectLogic.getInstance().getDownloadBaseUrl() + currentDir.path + "/rec_info.json")) {
                            downloadList.add(ConnectLogic.getInstance().getDownloadBaseUrl() + currentDir.path + "/rec_info.json");
                        }
                    }

                    // Only this row is redrawn. showBottomBar then updates the header, totals and
                    // select-all state.
                    videoAdapter.notifyItemChanged(position);
                    showBottomBar();
                }
            }

            @Override
            public void bind(CameraVideoDetailListBean.VideosBean bean, int position) {
                if(bean == null) return;

                // The icon is reset to unselected before the membership check because holders are
                // recycled and may still show another row's state.
                if (selectMode) {
                    binding.ivSelectIcon.setVisibility(View.VISIBLE);
                    binding.ivSelectIcon.setBackgroundResource(R.mipmap.ic_unselect);
                    if (selectData.contains(data.get(position))) {
                        binding.ivSelectIcon.setBackgroundResource(R.mipmap.ic_select);
                    }
                }else {
                    binding.ivSelectIcon.setVisibility(View.GONE);
                }
                binding.tvTitle.setText(bean.name);
                // A duration of 0 or less shows the literal text 0 instead of a formatted time.
                if (bean.duration > 0) {
                    binding.tvTime.setText(TimeUtil.intToTimeMin(bean.duration));

                }else {
                    binding.tvTime.setText("0");

                }
                binding.ivLogo.setCornerRadius(20f);
                // The thumbnail is fetched from the file server with the bean's thumb as the p
                // query value, and video_default_cover is passed as the fallback image.
                GlideUtil.loadRoundedCorner(binding.ivLogo.getContext(), ConnectLogic.getInstance().getFileServerUrl() + "/file?p=/" + bean.thumb, binding.ivLogo, 20, R.mipmap.video_default_cover);
                // The listener captures the position from this bind, and onItemClick reads data at
                // that index.
                binding.getRoot().setOnClickListener((v) -> onItemClick(position,v));
            }
        }
    }
