/*
 * Shows the videos stored on the connected camera as a list grouped by day, and lets the user open
 * a video or delete it by swiping. onResume checks the connection: the camera soft AP when
 * ACCESS_MODEL is 0, otherwise any usable network, and it prompts through dialogs when that is
 * missing. requestVideoList then sends the list command behind a loading dialog and a 20 second
 * timeout. Answers arrive through the VideoListCallback registered with CommandDispatcher and are
 * moved to the UI thread. rebuildItemList flattens them into the parallel videos and itemTypes
 * lists, which VideoListAdapter and the day-title decoration read directly.
 */
package com.xh.hotme.record.video;

import app.ble.CommandDispatcher;
import app.camera.NetworkManager;
import app.listener.VideoListCallback;
import api.DeviceApiManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.Subscribe;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.bean.CameraVideoListBean;
import com.xh.hotme.bluetooth.bean.VideoDirRemoveRequestBean;
import com.xh.hotme.bluetooth.bean.VideoListRequestBean;
import com.xh.hotme.bluetooth.event.DeleteFileEvent;
import com.xh.hotme.bluetooth.event.DeleteVideoDirEvent;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.camera.softap.CameraSoftApActivity;
import com.xh.hotme.camera.wifi.WifiSettingsLauncher;
import com.xh.hotme.databinding.ActivityCameraVideoListBinding;
import com.xh.hotme.http.ConnectLogic;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.BaseAppUtil;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.Constants;
import com.xh.hotme.utils.DayHeaderUtil;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.MainHandler;
import com.xh.hotme.utils.NetUtil;
import com.xh.hotme.utils.PermissionsUtil;
import com.xh.hotme.utils.SwipeHelper;
import com.xh.hotme.utils.TimeUtil;
import com.xh.hotme.utils.ToastUtil;
import com.xh.hotme.widget.ModalDialog;
import com.xh.hotme.widget.TitleItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

@Dismissible
public class CameraVideoListActivity
        extends BaseActivity<ActivityCameraVideoListBinding>
        implements VideoListCallback {

    public static final String TAG = "CameraVideoListActivity";

    /**
     * Flat row list with a type list beside it. A header row (type 1) holds the same bean as the
     * video row right after it. rebuildItemList and the delete handler add and remove entries in
     * pairs, so both lists keep the same length and matching indices.
     */
    public final ArrayList<CameraVideoListBean.VideosBean> videos = new ArrayList<>();
    public final ArrayList<Integer> itemTypes = new ArrayList<>();

    public ModalDialog deleteDialog;
    public SwipeHelper swipeHelper;

    public VideoListAdapter adapter;
    /**
     * Dismisses the loading dialog if no answer arrives within 20 seconds. Both callbacks remove
     * it first, so it does not fire after a reply.
     */
    public final Runnable timeoutRunnable = CameraVideoListActivity::dismissLoadingDialog;


    public static void start(Context context) {
        Intent intent = new Intent(context, CameraVideoListActivity.class);
        context.startActivity(intent);
    }

    private static void dismissLoadingDialog() {
        DialogUtil.dismissDialog();
    }

    @Override
    public void onVideoList(List<CameraVideoListBean.VideosBean> videoList) {
        _handler.removeCallbacks(timeoutRunnable);
        if (!BaseAppUtil.isDestroy(this)) {
            // Posted to the UI thread because onVideoListLoaded touches views and the lists the
            // adapter reads. It is skipped once the activity is destroyed.
            runOnUiThread(() -> onVideoListLoaded(videoList));
        }

    }

    @Override
    public void onVideoListFail(String msg) {
        AppTrace.d(TAG, "onVideoListFail: " + msg);
        _handler.removeCallbacks(timeoutRunnable);
        if (!BaseAppUtil.isDestroy(this)) {
            // A failure only clears the loading dialog, and the rows already shown stay as they
            // are.
            runOnUiThread(CameraVideoListActivity::dismissLoadingDialog);
        }
    }

    @Override
    public void initData() {

        CameraVideoListBean.VideosBean videosBean1 = new CameraVideoListBean.VideosBean();
        videosBean1.time = TimeUtil.millis2YMDHMS(System.currentTimeMillis());

        viewBinding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        // The decoration draws a sticky day title. shouldPushHeader treats a header row as the
        // start of a new section and returns false for positions beyond the list.
        viewBinding.recycleView.addItemDecoration(
                new TitleItemDecoration(this, new TitleItemDecoration.TitleCallback() {
                    @Override
                    public boolean shouldPushHeader(int preIndex, int currentIndex) {
                        if (currentIndex >= videos.size()) return false;
                        return itemTypes.get(currentIndex) == 1;
                    }

                    @NonNull
                    @Override
                    public String getTitle(int position) {
                        try {
                            // Header and video rows share a bean, so any row's title comes from
                            // its video's day. On an exception an empty title is drawn.
                            return DayHeaderUtil.getHumanDay(videos.get(position));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return "";
                    }

                }));

        // The adapter gets these same list objects, so every change made to them here must be
        // followed by a notify call on the adapter.
        adapter = new VideoListAdapter(videos, itemTypes);
        adapter.setOnItemClickListener(this::openVideoDetail);
        viewBinding.recycleView.setAdapter(adapter);
        viewBinding.recycleView.setEmptyView(viewBinding.lltEmpty);
        viewBinding.refreshLayout.setOnRefreshListener(pullRefreshLayout -> onRefreshRequested(pullRefreshLayout));

        // Each swiped row gets one red Delete button. Its position goes to showDeleteDialog, which
        // handles both header and video rows.
        swipeHelper = new SwipeHelper(this, viewBinding.recycleView, 0) {
            @Override
            public void addSwipeButtons(RecyclerView.ViewHolder viewHolder, List<SwipeHelper.SwipeButton> pButtons) {
                pButtons.add(new SwipeHelper.SwipeButton(getString(R.string.delete), 0, Color.parseColor("#FF3C30"),
                        pos -> onDeleteClicked(pos)));
            }

            public final void onDeleteClicked(int pos) {
                showDeleteDialog(pos);
            }
        };
    }

    @Override
    public void initView() {
        // Paired with removeVideoListListener in onDestroy so the dispatcher stops calling back
        // into this screen.
        CommandDispatcher.addVideoListListener(this);

        viewBinding.titleBar.tvTitle.setText("相机视频");
        viewBinding.titleBar.ivBack.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return true;
            }
        });
        // Tapping the title reloads the list manually.
        viewBinding.titleBar.tvTitle.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                requestVideoList();
                return true;
            }
        });
        // The empty view starts visible and is hidden only when a non-empty list arrives.
        viewBinding.lltEmpty.setVisibility(View.VISIBLE);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteFileEvent(DeleteFileEvent deleteFileEvent) {
        // A non-zero state triggers a full reload rather than a local edit of the rows.
        if (deleteFileEvent.state != 0) {
            requestVideoList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteVideoDirEvent(DeleteVideoDirEvent deleteVideoDirEvent) {
        if (deleteVideoDirEvent.state != 0) {
            requestVideoList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        CommandDispatcher.removeVideoListListener(this);
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the soft AP and Wi-Fi settings screens,
        // so the list reloads once the connection is fixed.
        checkConnectionAndLoad();

    }

    private void checkConnectionAndLoad() {
        if (viewBinding == null) return;
        // Without stored camera info nothing is loaded and no prompt is shown.
        if (DeviceManager.getCameraInfo("") == null) {
            return;
        }

        String deviceId = DeviceManager.getCurrentDeviceId();
        // The current device and Bluetooth ids are handed to ConnectLogic before any command is
        // sent.
        ConnectLogic.getInstance().setDeviceId(deviceId);
        ConnectLogic.getInstance().setBluetoothId(DeviceManager.getBluetoothId());


        // Mode 0 loads over the camera soft AP. If the AP is off, the setup dialog is shown. If it
        // is on but not joined, the join dialog is shown. If it is joined, the list is requested.
        if (Constants.ACCESS_MODEL == 0) {

            if (!NetworkManager.getInstance().isApEnabled()) {
                showSoftApSetupDialog();
            } else {

                if (NetworkManager.getInstance().isWifiSoftApConnected()) {
                    requestVideoList();
                } else {
                    showJoinSoftApDialog();
                }
            }
        } else {
            // In other modes the list needs any usable network; without one the user gets only a
            // toast.
            if (!NetUtil.isConnectedAvailableNetwork()) {
                ToastUtil.s(R.string.error_network_error);
                return;
            }

            requestVideoList();
        }
    }

    /**
     * Adds a header row before each video where DayHeaderUtil.isNewDayAt reports a new day. For
     * example, videos A and B on one day and C on the next give rows H(A), A, B, H(C), C with
     * types 1, 0, 0, 1, 0. A null list leaves both lists empty.
     */
    public final void rebuildItemList(List<CameraVideoListBean.VideosBean> videoList) {
        videos.clear();
        itemTypes.clear();
        if (videoList == null) {
            return;
        }

        for (int i = 0; i < videoList.size(); i++) {
            if (DayHeaderUtil.isNewDayAt(videoList, i)) {
                itemTypes.add(1);
                videos.add(videoList.get(i));
            }
            itemTypes.add(0);
            videos.add(videoList.get(i));
        }
    }

    public final void requestVideoList() {
        // The loading dialog and the timeout are started only when the command was sent. Otherwise
        // a disconnect toast is shown.
        if (DeviceApiManager.sendCommand(new VideoListRequestBean())) {
            // request timeout: 20 seconds
            _handler.postDelayed(timeoutRunnable, 20 * 1000L);
            DialogUtil.showDialog(getString(R.string.loading));
        } else {
            showDisconnectToast();
        }
    }

    public final void openVideoDetail(int position) {
        // A tap while a swipe menu is open only closes that menu and does not open the detail
        // screen.
        if (swipeHelper.hasOpenMenu()) {

            swipeHelper.closeOpenMenu();
        } else {
            // Rows without a path do not open the detail screen.
            if (TextUtils.isEmpty(videos.get(position).path)) {
                return;
            }
            CameraVideoListDetailActivity.start(this, videos.get(position));
        }

    }

    public final void onRefreshRequested(RefreshLayout layout) {

        requestVideoList();

        // The pull indicator is finished, with a 2000 ms delay, on a later main-loop pass whether
        // or not the list answer has come. The loading dialog tracks the real request.
        MainHandler.getImpl().post(this::finishRefresh);
    }

    public final void finishRefresh() {
        viewBinding.refreshLayout.finishRefresh(2000);
    }

    public final void onVideoListLoaded(List<CameraVideoListBean.VideosBean> videoList) {
        if (videoList != null && videoList.size() > 0) {
            viewBinding.lltEmpty.setVisibility(View.GONE);
        } else {
            viewBinding.lltEmpty.setVisibility(View.VISIBLE);
        }

        // The rebuild replaces every row, which is why the whole data set is notified rather than
        // a range.
        DialogUtil.dismissDialog();
        rebuildItemList(videoList);
        adapter.notifyDataSetChanged();
    }

    public final void showDeleteDialog(final int position) {

        // Repeated swipes while the dialog is open do not stack a second dialog.
        if (deleteDialog != null && deleteDialog.isShowing()) {
            return;
        }

        deleteDialog = new ModalDialog(this);
        deleteDialog.setTitle(R.string.delete_this_match_title);
        deleteDialog.setMessage(R.string.match_video_will_be_deleted);

        deleteDialog.setPositiveButton(getString(R.string.btn_confirm), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // The position was captured when the dialog opened. Local rows change only if the
                // remove command was sent.
                CameraVideoListBean.VideosBean videoItem = videos.get(position);
                if (DeviceApiManager.sendCommand(new VideoDirRemoveRequestBean(videoItem.path))) {
                    int size = videos.size();
                    // A header row stands for the video row after it. The header goes too when
                    // that video is the only one of its day.
                    int videoPos = itemTypes.get(position) == 1 ? position + 1 : position;
                    // Traced on rows H(A), A, B, H(C), C with position 3: videoPos is 4, lastOfDay
                    // holds (5 >= 5) and headerAbove holds. So start is 3 and count is 2, which
                    // removes H(C) and C.
                    boolean lastOfDay = videoPos + 1 >= size || itemTypes.get(videoPos + 1) == 1;
                    boolean headerAbove = videoPos > 0 && itemTypes.get(videoPos - 1) == 1;
                    int start = lastOfDay && headerAbove ? videoPos - 1 : videoPos;
                    int count = videoPos + 1 - start;
                    // When the day keeps other videos, the header takes the next video's bean, so
                    // its title still comes from a video that remains listed.
                    if (headerAbove && !lastOfDay) {
                        videos.set(videoPos - 1, videos.get(videoPos + 1));
                        adapter.notifyItemChanged(videoPos - 1);
                    }
                    // Rows after the removed ones, e.g. size 5, start 1 and count 1 gives 3. They
                    // are rebound so their stored click positions move down.
                    int num = size - start - count;

                    for (int i = 0; i < count; i++) {
                        videos.remove(start);
                        itemTypes.remove(start);
                    }
                    adapter.notifyItemRangeRemoved(start, count);
                    if (num > 0) {
                        adapter.notifyItemRangeChanged(start, num);
                    }
                    // The swipe state is reset after the rows have moved.
                    swipeHelper.resetSwipe();
                }

                return true;
            }
        });

        deleteDialog.setCancelable(true);

        deleteDialog.setNegativeButton(getString(R.string.cancel), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                deleteDialog.dismiss();
                return true;
            }
        });

        deleteDialog.show();
    }

    public ModalDialog softApDialog;

    /**
     * Offers to set up the camera soft AP. The positive button opens CameraSoftApActivity with the
     * AP SSID, password and state under request code 1 and leaves this dialog open.
     */
    public final void showSoftApSetupDialog() {
        if (softApDialog != null && softApDialog.isShowing()) {
            return;
        }

        softApDialog = new ModalDialog(this);
        softApDialog.setMessage(R.string.soft_ap_set_up);

        softApDialog.setPositiveButton(getString(R.string.wifi_open), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {

                CameraSoftApActivity.startSoftApForResult(CameraVideoListActivity.this,
                        NetworkManager.getInstance().getApSsid(),
                        NetworkManager.getInstance().getApPassword(),
                        NetworkManager.getInstance().getApState(), 1);

                return true;
            }
        });

        softApDialog.setNegativeButton(getString(R.string.cancel), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                softApDialog.dismiss();
                return true;
            }
        });

        softApDialog.show();

    }

    public ModalDialog joinWifiDialog;

    /**
     * Asks the user to join the camera soft AP, whose SSID is filled into the message.
     */
    public final void showJoinSoftApDialog() {
        if (joinWifiDialog != null && joinWifiDialog.isShowing()) {
            return;
        }

        joinWifiDialog = new ModalDialog(this);
        joinWifiDialog.setMessage(String.format(getString(R.string.join_softap_to_view_video), NetworkManager.getInstance().getApSsid()));

        joinWifiDialog.setPositiveButton(getString(R.string.wifi_join), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {

                // The checks run in order: location service, then permissions (request code 4),
                // then Wi-Fi settings (request code 8449). Each failed check returns after its
                // prompt, so the user taps again once it is granted.
                if (!PermissionsUtil.isLocServiceEnable(CameraVideoListActivity.this)) {
                    PermissionsUtil.openLocationService(CameraVideoListActivity.this);
                    return true;
                }

                if (!PermissionsUtil.hasBlePermission(CameraVideoListActivity.this)) {
                    EasyPermissions.requestPermissions(CameraVideoListActivity.this, getString(R.string.permission_title_location_and_device),
                            4, PermissionsUtil.getBlePermissions());
                    return true;
                }

                WifiSettingsLauncher.launchForResult(CameraVideoListActivity.this, 8449);
                return true;
            }
        });

        joinWifiDialog.setNegativeButton(getString(R.string.cancel), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                joinWifiDialog.dismiss();
                // Cancelling here also closes the list screen, not just the dialog.
                finish();
                return true;
            }
        });

        joinWifiDialog.show();

    }
}
