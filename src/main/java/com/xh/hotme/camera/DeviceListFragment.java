/*
 * Lists cameras found by a BLE scan and takes the picked one through connecting, reading its info
 * and opening the next screen. initView registers the fragment with CommandDispatcher for scan
 * results and info replies, then starts a scan. onDeviceUpdate merges each found Device into the
 * list by address. A connect tap stores pickedDevice and connects. The BleConnectSuccessEvent for
 * the same address marks the row connected and sends the info request. onWeldarelInfo then clears
 * pickedDevice before jumpAction chooses the next screen from type. pickedDevice is the state that
 * ties the EventBus events and the dispatcher replies to one pick.
 */
package com.xh.hotme.camera;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseFragment;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.bean.DeviceInfo;
import com.xh.hotme.bean.NetworkBean;
import com.xh.hotme.bean.WeldarelInfo;
import com.xh.hotme.bluetooth.BluetoothDeviceAdapter;
import com.xh.hotme.bluetooth.Device;
import com.xh.hotme.bluetooth.bean.WeldarelInfoRequestBean;
import com.xh.hotme.bluetooth.event.BleConnectFailEvent;
import com.xh.hotme.bluetooth.event.BleConnectSuccessEvent;
import com.xh.hotme.bluetooth.event.BleConnectTimeoutEvent;
import com.xh.hotme.bluetooth.event.BleDisConnectSuccessEvent;
import com.xh.hotme.camera.softap.CameraSoftApActivity;
import com.xh.hotme.camera.softap.CameraSoftApInfoActivity;
import com.xh.hotme.databinding.FragmentActiveDeviceListBinding;
import com.xh.hotme.account.LoginManager;
import com.xh.hotme.storage.VideoClipActivity;
import com.xh.hotme.test.TestActivity;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.BaseAppUtil;
import com.xh.hotme.utils.MainHandler;
import com.xh.hotme.utils.PermissionsUtil;
import com.xh.hotme.utils.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import api.DeviceApiManager;
import app.ble.BleManager;
import app.ble.CommandDispatcher;
import app.ble.DeviceManager;
import app.listener.DeviceListCallback;
import app.listener.DeviceStatusCallback;
import app.listener.WeldarelCallback;

/**
 * Cameras found by a BLE scan. Picking one connects it and reads its info (weldarel_info); then
 * type 0 (add a camera) opens the SMS activation of a camera not yet active, type 99 (the factory
 * test's pick) opens the test screen, and the other types go on as BindDeviceListFragment's do
 * (1 the soft AP, 2 and 3 the video clip screen, 4 back; 11, 31 and 32, the settings' entries
 * when no camera is bound, as 1, 2 and 3).
 */
@Dismissible
public class DeviceListFragment extends BaseFragment<FragmentActiveDeviceListBinding>
        implements DeviceStatusCallback, DeviceListCallback, WeldarelCallback {

    public static final String TAG = "DeviceListFragment";

    /**
     * Backing list shared with the adapter; every change is followed by a notify, and
     * onDeviceUpdate posts its changes to the UI thread.
     */
    public final List<Device> devices = new ArrayList<>();
    public BluetoothDeviceAdapter adapter;
    /**
     * Read from the "type" argument in initView, 0 when absent; it also decides whether a connect
     * tap needs a signed-in user (only 0 does).
     */
    public int type = 0;
    /** The camera picked, until its info has been read. */
    public Device pickedDevice;
    /**
     * Posted 20000 ms after the info request by queryInfo and removed when a reply arrives; it
     * hops to the UI thread because the dialog and toast are touched there.
     */
    public final Runnable timeoutTask = () -> MainHandler.runOnUiThread(this::onQueryTimeout);

    /**
     * type travels in the arguments bundle, which Android keeps across re-creation of the
     * fragment; initView reads it back under the same key.
     */
    public static DeviceListFragment newInstance(int type) {
        DeviceListFragment fragment = new DeviceListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
        }
        adapter = new BluetoothDeviceAdapter(getActivity(), devices);
        adapter.setListener(this);
        _viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        _viewBinding.recyclerView.setAdapter(adapter);
        // Registered before the scan starts so that no scan result or info reply is missed; both
        // are removed again in onDestroyView.
        CommandDispatcher.addBluetoothListener(this);
        CommandDispatcher.addWeldarelListener(this);
        startScan();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CommandDispatcher.removeBluetoothListener(this);
        CommandDispatcher.removeWeldarelListener(this);
    }

    /** A new scan: the list is emptied and filled again by what the scan finds. */
    public void refreshDevices() {
        startScan();
    }

    public void startScan() {
        BleManager ble = BleManager.getInstance();
        // With Bluetooth off it only asks to enable it, and without BLE permission it does
        // nothing; neither case retries, so the scan must be started again (refreshDevices) once
        // the user has granted it.
        if (!ble.isEnabled()) {
            ble.enableBluetooth(getActivity(), false);
            return;
        }
        if (!PermissionsUtil.hasBlePermission(getActivity())) {
            return;
        }
        if (ble.isScanning()) {
            ble.stopScan();
        }
        // The list is emptied and the adapter told at once, so stale rows vanish before the new
        // scan reports anything.
        devices.clear();
        adapter.notifyDataSetChanged();
        DeviceManager.getInstance().startScan(false);
    }

    // ---- scan (DeviceStatusCallback) ----

    @Override
    public void onDeviceUpdate(Device device) {
        // The lookup compares addresses ignoring case; a device already listed replaces its row in
        // place and only that row is notified, otherwise it is appended, e.g. a second report for
        // the address in row 3 redraws row 3 only.
        MainHandler.runOnUiThread(() -> {
            for (int i = 0; i < devices.size(); i++) {
                if (devices.get(i).getAddress().equalsIgnoreCase(device.getAddress())) {
                    devices.set(i, device);
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
            devices.add(device);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onStateChanged(boolean isOk) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }

    // ---- the list's buttons (DeviceListCallback) ----

    /** Connect: the camera is connected, then read. */
    @Override
    public void onDeviceSignal(Device device, int position) {
        // Adding a camera (type 0) needs a signed-in account, so the user is sent to login and the
        // tap is dropped; the other types connect without one.
        if (type == 0 && !LoginManager.isSignedIn()) {
            com.xh.hotme.account.MobileLoginActivity.start(getActivity());
            return;
        }
        // Remembered before connecting so that the connect events and the info reply can be
        // matched to this pick.
        pickedDevice = device;
        if (BleManager.getInstance().isScanning()) {
            BleManager.getInstance().stopScan();
        }
        showLoadingDialog(getString(R.string.loading_dialog_connect_device));
        BleManager.getInstance().connect(device);
    }

    /** Already connected: read it at once. */
    @Override
    public void onDeviceAdded(Device device) {
        // No connect step here: the info request goes out on the current link straight away.
        pickedDevice = device;
        queryInfo();
    }

    @Override
    public void onDeviceRemoved(Device device) {
        // The row stays in the list; onDeviceDisconnect marks it 1 when the link drops.
        BleManager.getInstance().disconnect(device);
    }

    @Override
    public void onProgress(int step) {
    }

    @Override
    public void onScanFinished() {
    }

    // ---- connection ----

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceConnectSuccess(BleConnectSuccessEvent event) {
        // Events for another address, or arriving when nothing is picked, are ignored; status 2
        // marks the row as connected before the info request goes out.
        if (pickedDevice == null || event == null || !pickedDevice.getAddress().equalsIgnoreCase(event.address)) {
            return;
        }
        markStatus(pickedDevice.getAddress(), 2);
        queryInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceConnectFail(BleConnectFailEvent event) {
        // Failure and timeout share onConnectLost and differ only in the toast.
        onConnectLost(event == null ? null : event.address, R.string.info_ble_connect_fail);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceConnectTimeout(BleConnectTimeoutEvent event) {
        onConnectLost(event == null ? null : event.address, R.string.info_ble_connect_timeout);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceDisconnect(BleDisConnectSuccessEvent event) {
        // A disconnect marks the row 1 for any address, picked or not, and leaves pickedDevice
        // untouched.
        if (event != null) {
            markStatus(event.address, 1);
        }
    }

    /**
     * Only the pick's own failure counts; pickedDevice is cleared so that a late success event for
     * that address is ignored, then the connect dialog closes and the row goes back to 1.
     */
    private void onConnectLost(String address, int message) {
        if (pickedDevice == null || address == null || !pickedDevice.getAddress().equalsIgnoreCase(address)) {
            return;
        }
        pickedDevice = null;
        dismissLoadingDialog();
        markStatus(address, 1);
        ToastUtil.s(getString(message));
    }

    /**
     * Every row whose address matches (case ignored) gets the status; with no match the list is
     * unchanged, but the adapter is still refreshed.
     */
    private void markStatus(String address, int status) {
        for (Device d : devices) {
            if (d.getAddress().equalsIgnoreCase(address)) {
                d.setStatus(status);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void queryInfo() {
        // sendCommand returns false when the command cannot go out; then the dialog closes at once
        // and no timeout is armed. On success the same dialog is reused with the info message, and
        // timeoutTask fires after 20000 ms unless onWeldarelInfo removes it first.
        if (DeviceApiManager.sendCommand(new WeldarelInfoRequestBean())) {
            showLoadingDialog(getString(R.string.loading_dialog_load_device_info));
            _handler.postDelayed(timeoutTask, 20000);
        } else {
            dismissLoadingDialog();
            showDisconnectToast();
        }
    }

    private void onQueryTimeout() {
        // Closes the dialog only; pickedDevice stays set, so a reply that arrives after the
        // timeout is still handled by onWeldarelInfo.
        dismissLoadingDialog();
        ToastUtil.s(getString(R.string.please_check_device_power_on_for_timeout));
    }

    @Override
    public void onWeldarelInfo(WeldarelInfo info) {
        MainHandler.runOnUiThread(() -> {
            // Replies with nothing picked, or after the activity is gone, are dropped; clearing
            // pickedDevice before the jump makes a second reply for the same pick a no-op.
            if (pickedDevice == null || BaseAppUtil.isDestroy(getActivity())) {
                return;
            }
            if (_handler != null) {
                _handler.removeCallbacks(timeoutTask);
            }
            dismissLoadingDialog();
            // A reply without deviceInfo leaves pickedDevice set, so a later good reply can still
            // finish the pick.
            if (info == null || info.deviceInfo == null) {
                ToastUtil.s(getString(R.string.please_retry_on_weldarel_info_fail));
                return;
            }
            Device device = pickedDevice;
            pickedDevice = null;
            jumpAction(device, info.deviceInfo, info.networkInfo);
        });
    }

    private void jumpAction(Device device, DeviceInfo deviceInfo, NetworkBean networkBean) {
        AppTrace.d(TAG, "jumpAction type=" + type);
        // The settings' entries made without a bound camera share the flows of 1, 2 and 3, so they
        // are mapped first: e.g. this.type 31 becomes 2 and opens the video clip screen with 1 and
        // 2.
        int type = this.type == 11 ? 1 : this.type == 31 ? 2 : this.type == 32 ? 3 : this.type;
        if (type == 0) {
            // A camera with active_status 1 is not activated again, and activation needs a
            // device_id, so only an inactive camera that has an id goes on to
            // MobileActiveActivity.
            if (deviceInfo.active_status == 1) {
                ToastUtil.s(getString(R.string.device_actived));
            } else if (deviceInfo.device_id == null || deviceInfo.device_id.isEmpty()) {
                ToastUtil.s(getString(R.string.info_active_fail_for_device_id_null));
            } else {
                MobileActiveActivity.start(getActivity(), device, deviceInfo);
            }
        } else if (type == 1) {
            NetworkBean.ApInfo ap = networkBean != null ? networkBean.getAp() : null;
            // Without AP info, or with st 0, the soft AP setup opens with whatever ssid and
            // password are known (empty strings without AP info); otherwise the AP details screen
            // is shown.
            if (ap == null || ap.st == 0) {
                CameraSoftApActivity.startSoftAp(getActivity(), ap == null ? "" : ap.ssid, ap == null ? "" : ap.password, 0, 0);
            } else {
                CameraSoftApInfoActivity.startInfoActivity(getActivity(), ap.ssid, ap.password);
            }
            // Types 1 to 4 finish the host activity, while 0 and 99 leave it open with the list
            // still in place.
            getActivity().finish();
        } else if (type == 2 || type == 3) {
            VideoClipActivity.launch(getActivity(), 1, type == 2 ? 2 : 1);
            getActivity().finish();
        } else if (type == 4) {
            getActivity().finish();
        } else if (type == 99) {
            TestActivity.start(getActivity());
        }
    }

    /**
     * Created on first use and then reused, so the connect and info messages replace each other in
     * one dialog.
     */
    private com.xh.hotme.widget.LoadingDialog loadingDialog;

    private void showLoadingDialog(String message) {
        if (loadingDialog == null) {
            loadingDialog = new com.xh.hotme.widget.LoadingDialog(getActivity());
        }
        loadingDialog.setMessage(message);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
