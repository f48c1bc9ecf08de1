/*
 * Shows the videos stored on the current camera and runs the connection checks needed to fetch
 * them. updateStatus is the hub: lifecycle refresh, pull-to-refresh, network callbacks and several
 * EventBus events all call it. It chooses the Bluetooth/soft-AP path or the remote path from
 * Constants.ACCESS_MODEL, asks for the video list, and queries post-processing and auto-upload
 * status once per connection. Replies arrive asynchronously through the VideoListCallback
 * registered in onCreate and through EventBus subscribers; they fill videoList or raise the clip
 * and stop-upload dialogs on the DialogStack. Paired requested/received flags stop a status query
 * from being re-sent while it is in flight or after it has been answered, and losing the camera
 * resets the received flags.
 */
package com.xh.hotme.storage;

import app.camera.NetworkManager;
import app.listener.VideoListCallback;
import app.ble.BleManager;
import app.ble.CommandDispatcher;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.xh.hotme.R;
import com.xh.hotme.account.LoginManager;
import com.xh.hotme.account.MobileLoginActivity;
import com.xh.hotme.base.BaseFragment;
import com.xh.hotme.base.DialogStack;
import com.xh.hotme.base.SwitchType;
import com.xh.hotme.bean.CameraInfo;
import com.xh.hotme.bean.CameraVideoListBean;
import com.xh.hotme.bean.PostProc;
import com.xh.hotme.bluetooth.bean.AutoUploadStatusRequestBean;
import com.xh.hotme.bluetooth.bean.PostProcStatusRequestBean;
import com.xh.hotme.bluetooth.bean.StopAutoUploadRequestBean;
import com.xh.hotme.bluetooth.bean.VideoListRequestBean;
import com.xh.hotme.bluetooth.event.AutoUploadStatusEvent;
import com.xh.hotme.bluetooth.event.BleDisConnectSuccessEvent;
import com.xh.hotme.bluetooth.event.NetworkStatusEvent;
import com.xh.hotme.bluetooth.event.PostProcStateEvent;
import com.xh.hotme.bluetooth.event.RefreshCameraVideoEvent;
import com.xh.hotme.bluetooth.event.RemoteSwitchEvent;
import com.xh.hotme.bluetooth.event.RemoveDeviceEvent;
import com.xh.hotme.camera.CameraListActivity;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.camera.softap.CameraSoftApActivity;
import com.xh.hotme.camera.wifi.WifiSettingsLauncher;
import com.xh.hotme.databinding.CameraVideoFragmentBinding;
import com.xh.hotme.http.ConnectLogic;
import com.xh.hotme.main.CloudFragment;
import com.xh.hotme.main.MainActivity;
import com.xh.hotme.record.video.CameraVideoListDetailActivity;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.BaseAppUtil;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.Constants;
import com.xh.hotme.utils.DayHeaderUtil;
import com.xh.hotme.utils.MainHandler;
import com.xh.hotme.utils.NetUtil;
import com.xh.hotme.utils.PermissionsUtil;
import com.xh.hotme.utils.ToastUtil;
import com.xh.hotme.widget.BluetoothDialog;
import com.xh.hotme.widget.ModalDialog;
import com.xh.hotme.widget.TitleItemDecoration;

import api.DeviceApiManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class CameraVideoFragment extends BaseFragment<CameraVideoFragmentBinding> implements NetworkManager.NetworkManagerListener {

    public static final String TAG = CameraVideoFragment.class.getSimpleName();
    /**
     * The same list instance is handed to the adapter and read by the day-header decoration, so it
     * is final and only cleared and refilled, followed by notifyDataSetChanged. The video-list
     * callback replaces its whole contents on the UI thread.
     */
    public final ArrayList<CameraVideoListBean.VideosBean> videoList = new ArrayList<>();
    public CameraVideoListAdapter adapter;
    public boolean resumed = false;

    public ModalDialog softApSetupDialog;
    public ModalDialog softApJoinDialog;
    public ModalDialog stopUploadDialog;
    public ModalDialog clipDialog;
    /**
     * Set once the clip dialog has been pushed and cleared only in onPhotoSelectClick, so the
     * dialog appears at most once until the user taps photo select again.
     */
    public boolean clipDialogShown;
    /**
     * True after the user confirms the stop-upload dialog. While it is true, further auto-upload
     * status events do not raise that dialog, and onResume restarts the 60 s stop loop. It is
     * cleared only when updateStatus finds no camera.
     */
    public boolean uploadPaused = false;
    /**
     * Each status query has a pair of flags. "Requested" is set only when the command was actually
     * sent and is cleared when the reply event arrives. "Received" blocks any new query until
     * updateStatus resets it on disconnect.
     */
    public boolean autoUploadStatusReceived = false;
    public boolean autoUploadRequested = false;
    public boolean postProcRequested = false;
    public boolean postProcStatusReceived = false;
    /**
     * Used only in remote mode, so that a second list request is not sent while one is pending.
     * The callback clears it on success and on failure.
     */
    public boolean videoListRequested = false;
    public PostProc postProcInfo;
    /**
     * True when the last post-processing state listed at least one waiting task; this is what
     * decides whether the clip dialog is shown.
     */
    public boolean hasWaitingTasks;

    public final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            _handler.postDelayed(pollRunnable, 1000);
        }
    };

    /**
     * Re-sends the stop-upload command every 60 s for as long as it stays posted. For example, a
     * confirm at t=0 sends immediately, then again at 60 s, 120 s and so on. It is started by the
     * dialog's confirm button or by onResume, and removed in onStop, onDestroy and when the camera
     * is gone.
     */
    public final Runnable stopUploadRunnable = new Runnable() {
        @Override
        public void run() {
            DeviceApiManager.sendCommand(new StopAutoUploadRequestBean());
            _handler.postDelayed(this, 60 * 1000);

        }
    };

    public View.OnClickListener settingClickListener;

    public VideoListCallback videoListListener;

    @Override
    public void onResume() {
        super.onResume();
        AppTrace.d(TAG, "onResume");
        resumed = true;
        // The label is reapplied on every resume because the access mode can change while the
        // fragment is paused.
        if (Constants.ACCESS_MODEL == 0) {
            _viewBinding.btnSetting.setText(getString(R.string.search_camera_by_bluetooth));
        } else {
            _viewBinding.btnSetting.setText(getString(R.string.search_camera_by_remote));
        }

        // onStop removed the loop, so resuming while paused sends the stop command at once and
        // schedules the next one. The removeCallbacks call first keeps the loop from being posted
        // twice.
        if (uploadPaused) {
            DeviceApiManager.sendCommand(new StopAutoUploadRequestBean());
            _handler.removeCallbacks(stopUploadRunnable);
            _handler.postDelayed(stopUploadRunnable, 60 * 1000);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        AppTrace.d(TAG, "onStart");
    }

    @Override
    public void onPause() {
        super.onPause();
        AppTrace.d(TAG, "onPause");
        // Clearing this keeps onAutoUploadStatusEvent from showing the stop-upload dialog while
        // the fragment is in the background.
        resumed = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        AppTrace.d(TAG, "onStop");
        resumed = false;
        // Stops resending while the fragment is not started; onResume restarts the loop only if
        // uploadPaused is still true.
        _handler.removeCallbacks(stopUploadRunnable);

    }

    public static CameraVideoFragment newInstance() {
        return new CameraVideoFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback may fire off the main thread, so only the flag is set here and the list is
        // changed on the UI thread. videoListRequested is cleared even when the activity is
        // already destroyed.
        videoListListener = new VideoListCallback() {
            @Override
            public void onVideoList(final List<CameraVideoListBean.VideosBean> videoList) {
                AppTrace.d(TAG, "onVideoList");
                // The flag is cleared here and in onVideoListFail, so remote mode can request the
                // list again after either outcome.
                videoListRequested = false;

                if (!BaseAppUtil.isDestroy(getActivity())) {
                    getActivity().runOnUiThread(() -> {
                        CameraVideoFragment.this.videoList.clear();
                        CameraVideoFragment.this.videoList.addAll(videoList);
                        adapter.notifyDataSetChanged();
                    });
                }
            }

            @Override
            public void onVideoListFail(String errorCode) {
                AppTrace.d(TAG, "onVideoListFail: " + errorCode);
                videoListRequested = false;
            }
        };
        // Stays registered for the whole life of the fragment and is removed in onDestroy.
        CommandDispatcher.addVideoListListener(videoListListener);

        // EventBus throws if the same subscriber registers twice, so onCreate running again must
        // not register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        NetworkManager.getInstance().addListener(this, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStateEvent(PostProcStateEvent event) {
        AppTrace.d(TAG, "PostProcStateEvent");
        // Marking the state as received stops updateStatus from querying again until a disconnect
        // resets the flag. A state that arrives while the fragment is hidden is therefore not
        // offered again later.
        postProcStatusReceived = true;

        postProcRequested = false;
        postProcInfo = event.postProcInfo;

        // Example: wait == null or an empty list gives false, which dismisses any clip dialog
        // below; a list with one entry gives true.
        hasWaitingTasks = postProcInfo.wait != null && !postProcInfo.wait.isEmpty();

        if (isVisible()) {
            if (hasWaitingTasks) {
                if (BaseAppUtil.isDestroy(getActivity())) {
                    return;
                }
                // The checks below each drop the event without showing anything: a destroyed
                // activity, an activity not in the foreground, a dialog already shown once, or
                // MainActivity not on the cloud tab.
                if (!BaseAppUtil.isForegroundActivity(getActivity(), getActivity().getClass().getName())) {
                    return;
                }

                if (clipDialogShown) {
                    return;
                }

                if (getActivity() instanceof MainActivity && !((MainActivity) getActivity()).isCloudTab()) {
                    return;
                }

                // Any earlier instance is closed and released before a new one is built, so only
                // one clip dialog is ever referenced.
                if (clipDialog != null && clipDialog.isShowing()) {
                    clipDialog.dismiss();
                }
                clipDialog = null;

                DialogStack dialogStack = getDialogStack();
                // With no DialogStack, clipDialog stays null and clipDialogShown stays false, so a
                // later state event can try again.
                if (dialogStack == null) {
                    return;
                }
                clipDialog = new ModalDialog(getActivity());
                // 5000 is below the 8000 used by the soft-AP dialogs and the 10000 used by the
                // stop-upload dialog.
                clipDialog.setZOrder(5000);
                String title = getString(R.string.video_clip_title_help);
                clipDialog.setTitle(title);
                clipDialog.setMessage(getString(R.string.video_clip_content));
                clipDialog.setPositiveButton(getString(R.string.video_clip_btn_clip), new ClickGuard.GuardedOnClickListener() {
                    @Override
                    public boolean onClicked() {
                        clipDialog.dismiss();
                        getActivity().startActivity(new Intent(getActivity(), VideoClipActivity.class));
                        return true;
                    }
                });
                clipDialog.setNegativeButton(getString(R.string.cancel), new ClickGuard.GuardedOnClickListener() {
                    @Override
                    public boolean onClicked() {
                        clipDialog.dismiss();
                        return true;
                    }
                });
                dialogStack.push(clipDialog);
                clipDialogShown = true;
            } else {
                if (clipDialog != null && clipDialog.isShowing()) {
                    clipDialog.dismiss();
                }
                clipDialog = null;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoUploadStatusEvent(AutoUploadStatusEvent e) {
        autoUploadStatusReceived = true;
        autoUploadRequested = false;

        // Offered only while resumed and on the camera tab, when the camera reports uploading and
        // the user has not already paused it.
        if (resumed && isFragmentVisibleToUser()) {
            if (!uploadPaused && e.uploading) {
                showStopUploadDialog();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkManager.getInstance().removeListener(null, this);
        if (_handler != null) {
            _handler.removeCallbacks(stopUploadRunnable);
        }
        // Removes the callback added in onCreate; the callback refers to this fragment and its
        // adapter.
        CommandDispatcher.removeVideoListListener(videoListListener);
        dismissStopUploadDialog();
        dismissSoftApDialogs();
        if (clipDialog != null && clipDialog.isShowing()) {
            clipDialog.dismiss();
        }
        clipDialog = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The reference is nulled so the next show call builds a fresh dialog instead of treating a
     * dismissed one as current.
     */
    private void dismissStopUploadDialog() {
        if (stopUploadDialog != null && stopUploadDialog.isShowing()) {
            stopUploadDialog.dismiss();
        }
        stopUploadDialog = null;
    }

    /**
     * Called before the refresh in the network and refresh events, so a stale setup or join prompt
     * does not stay open over the new state.
     */
    public final void dismissSoftApDialogs() {
        if (softApJoinDialog != null && softApJoinDialog.isShowing()) {
            softApJoinDialog.dismiss();
        }
        softApJoinDialog = null;
        if (softApSetupDialog != null && softApSetupDialog.isShowing()) {
            softApSetupDialog.dismiss();
        }
        softApSetupDialog = null;
    }

    /**
     * Returns false only when the parent is CloudFragment and either its camera tab is not
     * selected or the host MainActivity is not on the cloud tab. Any other parent gives true.
     */
    public boolean isFragmentVisibleToUser() {
        if (getParentFragment() instanceof CloudFragment) {
            boolean isTabSelected = ((CloudFragment) getParentFragment()).isCameraTabSelected();
            if (!isTabSelected) {
                return false;
            }
            if (getActivity() instanceof MainActivity) {
                boolean isCloudTab = ((MainActivity) getActivity()).isCloudTab();
                if (!isCloudTab) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public SwitchType getSwitchType() {
        return SwitchType.VIEW_PAGER;
    }

    @Override
    public void initData() {
        _viewBinding.recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        _viewBinding.recycleView.addItemDecoration(new TitleItemDecoration(getContext(), new TitleItemDecoration.TitleCallback() {
            // 判断是否需要解析头部
            @Override
            public boolean shouldPushHeader(int position, int headerPosition) {
                // A header is drawn where DayHeaderUtil finds that the video at headerPosition
                // starts a new day compared with the one before it.
                return DayHeaderUtil.isNewDayAt(videoList, headerPosition);
            }

            @Override
            @NonNull
            public String getTitle(int position) {
                return DayHeaderUtil.getHumanDay(videoList.get(position));
            }
        }));
        adapter = new CameraVideoListAdapter(videoList);
        adapter.setListener(this::onVideoItemClick);
        _viewBinding.recycleView.setAdapter(adapter);
        _viewBinding.recycleView.setEmptyView(_viewBinding.lltEmpty);
    }

    public final void onVideoItemClick(int position) {
        // The soft-AP credentials and the current device identity are copied into the ConnectLogic
        // singleton before the detail screen opens.
        ConnectLogic.getInstance().setSsid(NetworkManager.getInstance().getApSsid());
        ConnectLogic.getInstance().setPassword(NetworkManager.getInstance().getApPassword());
        String deviceId = DeviceManager.getCurrentDeviceId();
        AppTrace.d(TAG, "set ConnectLogic deviceId = " + deviceId);
        ConnectLogic.getInstance().setDeviceId(deviceId);
        ConnectLogic.getInstance().setBluetoothId(DeviceManager.getBluetoothId());
        // Items with an empty or null path are ignored, so tapping them does nothing.
        if (!TextUtils.isEmpty(videoList.get(position).path)) {
            CameraVideoListDetailActivity.start(getActivity(), videoList.get(position));
        }
    }

    @Override
    public void initView() {
        _viewBinding.refreshLayout.setOnRefreshListener(this::onRefresh);
        settingClickListener = this::onSettingClick;
        _viewBinding.btnSetting.setOnClickListener(settingClickListener);
        if (Constants.ACCESS_MODEL == 1) {
            _viewBinding.btnSetting.setText(getString(R.string.search_camera_by_remote));
        } else {
            _viewBinding.btnSetting.setText(getString(R.string.search_camera_by_bluetooth));
        }
        _viewBinding.photoSelect.setOnClickListener(this::onPhotoSelectClick);
    }

    public final void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh passes refreshRemote=true, so remote mode re-requests the list even when
        // it already has items.
        updateStatus(false,true);
        // The spinner closes 2 s after this posted call, whether or not the list reply has
        // arrived.
        MainHandler.getImpl().post(this::finishRefresh);
    }

    private void finishRefresh() {
        _viewBinding.refreshLayout.finishRefresh(2000);
    }

    public final void onVisibleRefresh() {
        // Uses Fragment.isVisible, not isFragmentVisibleToUser, so this may run while another tab
        // is selected; updateStatus applies its own visibility checks before showing any dialog.
        if (isVisible()) {
            updateStatus(false, false);
        }
    }

    private void onSettingClick(View view) {
        // The user must be signed in first; the login screen is started with request code 4129 and
        // the click ends there.
        if (!LoginManager.isSignedIn()) {
            MobileLoginActivity.startWithRequestCode(getActivity(), 4129);
            return;
        }
        // In Bluetooth mode the checks run in order: Bluetooth on, location service on, BLE
        // permission granted. The first one that fails handles that step and ends the click, so
        // the camera list opens only on a click where all three already pass.
        if (Constants.ACCESS_MODEL == 0) {
            //bluetooth
            if (!BleManager.getInstance().isBluetoothEnabled()) {
                BluetoothDialog dialog = new BluetoothDialog(requireActivity());
                dialog.setOnClickListener(new BluetoothEnableListener(this));
                dialog.show();
            } else if (!PermissionsUtil.isLocServiceEnable(requireActivity())) {
                PermissionsUtil.openLocationService(requireActivity());
            } else if (!PermissionsUtil.hasBlePermission(getActivity())) {
                // The permission result comes back to the activity under request code 4.
                EasyPermissions.requestPermissions(requireActivity(), getString(R.string.permission_title_location_and_device), 4, PermissionsUtil.getBlePermissions());
            } else {
                openCameraList();
            }
        } else {
            //remote
            //查看有无网络连接
            if (!NetUtil.isConnectedAvailableNetwork()) {
                showNoNetworkDialog();
                return;
            }
            openCameraList();
        }

    }

    /**
     * Shown directly rather than pushed on the DialogStack, and a new dialog is built on every
     * call.
     */
    private void showNoNetworkDialog() {
        ModalDialog dialog = new ModalDialog(getContext());
        dialog.setTitle(getString(R.string.remote_model_no_network_title));
        dialog.setMessage(getString(R.string.remote_model_no_network_message));
        dialog.hideNegativeButton();
        dialog.setPositiveButton(getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void onPhotoSelectClick(View view) {
        openCameraList();
        // Resetting the flag lets the clip dialog appear again on a later post-processing state
        // event.
        clipDialogShown = false;
    }

    public final void openCameraList() {
        Intent intent = new Intent(getActivity(), CameraListActivity.class);
        intent.putExtra("type", 4);
        // Started from the fragment, so the result is delivered to this fragment's
        // onActivityResult under request code 255.
        startActivityForResult(intent, 255);
    }

    /**
     * When resumed is true, the soft-AP dialogs are shown even if the fragment is not visible to
     * the user. In remote mode, refreshRemote=true always re-requests the list unless a request is
     * pending; false requests it only when the list is empty. Every caller in this class passes
     * resumed=false.
     */
    public final void updateStatus(boolean resumed, boolean refreshRemote) {
        AppTrace.d(TAG, "updateStatus");
        if (_viewBinding == null) {
            return;
        }
        // A null result is treated as no connected camera and leads to the reset branch below.
        CameraInfo cameraInfo = DeviceManager.getCameraInfo("");
        if (cameraInfo != null) {
            String deviceId = DeviceManager.getCurrentDeviceId();
            ConnectLogic.getInstance().setDeviceId(deviceId);
            ConnectLogic.getInstance().setBluetoothId(DeviceManager.getBluetoothId());
            _viewBinding.listLayer.setVisibility(View.VISIBLE);
            _viewBinding.layoutDisconnectDevice.setVisibility(View.GONE);
            if (cameraInfo.deviceInfo != null) {
                String deviceName = BleManager.formatDeviceName(cameraInfo.deviceInfo.device_name);
                _viewBinding.photoName.setText(deviceName);
            }

            // Bluetooth mode has three cases. The AP is off: show the setup dialog. The AP is on
            // and the phone is joined to it: request the list. The AP is on but the phone is not
            // joined: show the join dialog. videoListRequested is not consulted here, so every
            // call in the joined state sends a new request.
            if (Constants.ACCESS_MODEL == 0) {
                _viewBinding.btnSetting.setText(getString(R.string.search_camera_by_bluetooth));
                if (!NetworkManager.getInstance().isApEnabled()) {
                    // This early return also skips the post-processing and auto-upload queries
                    // further down, so a hidden fragment with no soft AP sends no status query.
                    if (!resumed && !isFragmentVisibleToUser()) {
                        return;
                    }
                    showSoftApSetupDialog();
                } else if (NetworkManager.getInstance().isWifiSoftApConnected()) {
                    requestVideoList();
                } else {
                    if (!resumed && !isFragmentVisibleToUser()) {
                        return;
                    }
                    showSoftApJoinDialog();
                }
            } else {
                _viewBinding.btnSetting.setText(getString(R.string.search_camera_by_remote));
                //查看有无网络连接
                if (!NetUtil.isConnectedAvailableNetwork()) {
                    // The return here also skips both status queries until a later call finds a
                    // network.
                    showNoNetworkDialog();
                    return;
                }
                if (refreshRemote) {
                    if (!videoListRequested) {
                        // requestVideoList returns false when the send fails, which leaves the
                        // flag clear so the next call can retry.
                        videoListRequested = requestVideoList();
                    }
                } else {
                    if (videoList == null || videoList.isEmpty()) {
                        if (!videoListRequested) {
                            videoListRequested = requestVideoList();
                        }
                    }
                }
            }

            // Sent at most once while unanswered and once per connection after the reply, because
            // the event sets received and only the no-camera branch clears it.
            if (!postProcRequested && !postProcStatusReceived) {
                boolean sent = DeviceApiManager.sendCommand(new PostProcStatusRequestBean(2));
                if (sent) {
                    postProcRequested = true;
                }
            }

            // The reply arrives as AutoUploadStatusEvent, which may raise the stop-upload dialog.
            if (!autoUploadRequested && !autoUploadStatusReceived) {
                boolean sent = DeviceApiManager.sendCommand(new AutoUploadStatusRequestBean());
                if (sent) {
                    autoUploadRequested = true;
                }
            }
        } else {
            if (_viewBinding != null) {
                // Losing the camera ends any paused-upload loop, so a reconnected camera starts
                // with uploading not paused.
                uploadPaused = false;
                if (_handler != null) {
                    _handler.removeCallbacks(stopUploadRunnable);
                }
                _viewBinding.photoName.setText("");
                _viewBinding.listLayer.setVisibility(View.GONE);
                _viewBinding.layoutDisconnectDevice.setVisibility(View.VISIBLE);
                _viewBinding.btnSetting.setOnClickListener(settingClickListener);
            }
            // Clearing the received flags makes the next connected updateStatus query
            // post-processing and auto-upload status again.
            postProcStatusReceived = false;
            autoUploadStatusReceived = false;
            videoList.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns whether the command went out; a failed send also shows a network-error toast. The
     * list itself arrives later through videoListListener.
     */
    private boolean requestVideoList() {
        boolean sent = DeviceApiManager.sendCommand(new VideoListRequestBean());
        if (sent) {
            return true;
        }
        ToastUtil.s(getString(R.string.error_camera_network_error));
        return false;
    }

    private void showSoftApSetupDialog() {
        // The early return keeps repeated updateStatus calls from stacking copies of the dialog
        // while one is open.
        if (softApSetupDialog != null && softApSetupDialog.isShowing()) {
            return;
        }

        DialogStack dialogStack = getDialogStack();
        if (dialogStack == null) {
            return;
        }

        softApSetupDialog = new ModalDialog(getContext());
        softApSetupDialog.setZOrder(8000);
        softApSetupDialog.setMessage(getString(R.string.soft_ap_set_up));
        softApSetupDialog.setPositiveButton(getString(R.string.wifi_open), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // The positive button does not dismiss the dialog here; it stays until cancel or
                // dismissSoftApDialogs.
                CameraSoftApActivity.startSoftApForResult(getActivity(),
                        NetworkManager.getInstance().getApSsid(),
                        NetworkManager.getInstance().getApPassword(),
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
        dialogStack.push(softApSetupDialog);
    }

    private void showSoftApJoinDialog() {
        AppTrace.d(TAG, "showSoftApDialog");
        if (softApJoinDialog != null && softApJoinDialog.isShowing()) {
            return;
        }

        DialogStack dialogStack = getDialogStack();
        if (dialogStack == null) {
            return;
        }

        softApJoinDialog = new ModalDialog(getActivity());
        softApJoinDialog.setZOrder(8000);
        String joinMessage = getString(R.string.join_softap_title);
        // The join_softap_title string is a format pattern that receives the AP SSID.
        softApJoinDialog.setMessage(String.format(joinMessage, NetworkManager.getInstance().getApSsid()));
        softApJoinDialog.setPositiveButton(getString(R.string.wifi_join), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // Location service, then BLE permission, must be in place before the Wi-Fi
                // settings screen is launched with request code 8449. Each failing check handles
                // that step and leaves the dialog open.
                if (!PermissionsUtil.isLocServiceEnable(getActivity())) {
                    PermissionsUtil.openLocationService(getActivity());
                    return true;
                }

                if (!PermissionsUtil.hasBlePermission(getActivity())) {
                    EasyPermissions.requestPermissions(getActivity(), getString(R.string.permission_title_location_and_device), 4, PermissionsUtil.getBlePermissions());
                    return true;
                }

                WifiSettingsLauncher.launchForResult(getActivity(), 8449);
                return true;
            }
        });
        softApJoinDialog.setNegativeButton(getString(R.string.cancel), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                softApJoinDialog.dismiss();
                return true;
            }
        });
        dialogStack.push(softApJoinDialog);
    }

    private void showStopUploadDialog() {
        if (stopUploadDialog != null && stopUploadDialog.isShowing()) {
            return;
        }

        DialogStack dialogStack = getDialogStack();
        if (dialogStack == null) {
            return;
        }

        stopUploadDialog = new ModalDialog(getActivity());
        // 10000 is the highest z-order used in this class, above the soft-AP (8000) and clip
        // (5000) dialogs.
        stopUploadDialog.setZOrder(10000);
        stopUploadDialog.setMessage(getString(R.string.stop_auto_upload_during_access_camera_video));
        stopUploadDialog.setPositiveButton(getString(R.string.ok), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // Confirming pauses auto-upload: the stop command is sent now and then repeated
                // every 60 s by stopUploadRunnable until the camera is lost or the fragment stops.
                uploadPaused = true;
                DeviceApiManager.sendCommand(new StopAutoUploadRequestBean());
                _handler.removeCallbacks(stopUploadRunnable);
                _handler.postDelayed(stopUploadRunnable, 60 * 1000);
                return true;
            }
        });
        stopUploadDialog.setNegativeButton(getString(R.string.cancel), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                stopUploadDialog.dismiss();
                // Declining closes the dialog and posts a tab-change request with index 0 through
                // EventBus.
                EventBus.getDefault().post(new CloudFragment.RequestChangeTabEvent(0));
                return true;
            }
        });
        dialogStack.push(stopUploadDialog);
    }

    @Override
    public void onNetStatusChanged(int status, int lastStatus) {
        AppTrace.d(TAG, "onStatusChanged, newStatus=" + status + " ,oldStatus=" + lastStatus);
        // Refreshes only while the phone is joined to the camera's soft AP; the refresh is posted
        // to the UI thread because it touches views.
        if (NetworkManager.getInstance().isWifiSoftApConnected()) {
            MainHandler.runOnUiThread(this::onVisibleRefresh);
        }
    }

    @Override
    public void onVisibleChanged(boolean visible) {
        AppTrace.d(TAG, "onVisibleChanged： " + visible);
        if (visible) {
            AppTrace.d(TAG, "onVisibleChanged to updateNetworkStatus");
            // On becoming visible, only a fresh network status is requested; any list refresh
            // comes later through onNetStatusChanged.
            NetworkManager.getInstance().requestNetStatus();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModelSwitchEvent(RemoteSwitchEvent event) {
        if (_viewBinding == null) {
            return;
        }
        if (Constants.ACCESS_MODEL == 0) {
            _viewBinding.btnSetting.setText(getString(R.string.search_camera_by_bluetooth));
        } else {
            _viewBinding.btnSetting.setText(getString(R.string.search_camera_by_remote));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCameraVideoEvent(RefreshCameraVideoEvent event) {
        AppTrace.d(TAG, "onRefreshCameraVideoEvent");
        // Closes any open soft-AP prompt and forces a remote re-request, like pull-to-refresh.
        dismissSoftApDialogs();
        updateStatus(false, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceDisconnectSuccess(BleDisConnectSuccessEvent event) {
        AppTrace.d(TAG, "onDeviceDisconnectSuccess");
        // If the camera info is now null, updateStatus clears the list and shows the disconnected
        // layout.
        updateStatus(false, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStatusEvent(NetworkStatusEvent event) {
        AppTrace.d(TAG, "onNetworkStatusEvent");
        // The network state has changed, so any soft-AP prompt is closed before updateStatus
        // decides which prompt, if any, is needed now.
        dismissSoftApDialogs();
        updateStatus(false, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveDeviceEvent(RemoveDeviceEvent event) {
        AppTrace.d(TAG, "onRemoveDeviceEvent");
        // Same reset path as a disconnect when the removed device leaves no camera info.
        updateStatus(false, false);
    }
}
