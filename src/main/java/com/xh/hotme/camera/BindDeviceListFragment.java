/*
 * Shows the user's bound cameras, connects to the one picked and, once connected, asks it for its
 * device and network info before opening the screen chosen by the type argument. With ACCESS_MODEL
 * 0 the link goes over Bluetooth LE: results come back as EventBus events, and a switch of device
 * first disconnects the current one. With any other model the picked device is treated as
 * connected right away. After connecting, postConnected schedules a connected request and then
 * retryQuery. retryQuery steps queryState from NONE to QUERYING_INFO to QUERYING_NETWORK, each
 * step guarded by the shared 20 second timeoutTask, until onWeldarelInfo or onNetworkInfo calls
 * jumpAction. The disconnecting flag and the loading dialog's state number decide which steps a
 * user cancel stops.
 */
package com.xh.hotme.camera;

import app.listener.BindCallback;
import app.listener.DeviceInfoCallback;
import app.listener.NetworkCallback;
import app.listener.WeldarelCallback;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.xh.hotme.R;
import com.xh.hotme.account.LoginManager;
import com.xh.hotme.account.MobileLoginActivity;
import com.xh.hotme.base.BaseFragment;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.bean.BindDeviceBean;
import com.xh.hotme.bean.DeviceInfo;
import com.xh.hotme.bean.NetworkBean;
import com.xh.hotme.bean.WeldarelInfo;
import com.xh.hotme.bluetooth.Device;
import com.xh.hotme.bluetooth.bean.NetStatusRequestBean;
import com.xh.hotme.bluetooth.bean.WeldarelConnectedRequestBean;
import com.xh.hotme.bluetooth.bean.WeldarelInfoRequestBean;
import com.xh.hotme.bluetooth.event.BleConnectFailEvent;
import com.xh.hotme.bluetooth.event.BleConnectSuccessEvent;
import com.xh.hotme.bluetooth.event.BleConnectTimeoutEvent;
import com.xh.hotme.bluetooth.event.BleConnectingEvent;
import com.xh.hotme.bluetooth.event.BleDisConnectSuccessEvent;
import com.xh.hotme.bluetooth.event.BleDisConnectingEvent;
import com.xh.hotme.bluetooth.event.DeviceEvent;
import com.xh.hotme.bluetooth.event.RefreshBindDeviceEvent;
import com.xh.hotme.bluetooth.event.RemoveDeviceEvent;
import com.xh.hotme.bluetooth.event.RenameEvent;
import com.xh.hotme.bluetooth.event.ScanDeviceEvent;
import com.xh.hotme.bluetooth.event.WeldarelInfoOutEvent;
import com.xh.hotme.camera.softap.CameraSoftApActivity;
import com.xh.hotme.camera.softap.CameraSoftApInfoActivity;
import com.xh.hotme.databinding.FragmentActiveDeviceListBinding;
import com.xh.hotme.storage.VideoClipActivity;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.BaseAppUtil;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.Constants;
import com.xh.hotme.utils.DensityUtil;
import com.xh.hotme.utils.MainHandler;
import com.xh.hotme.utils.ModelSwitchDialogUtil;
import com.xh.hotme.utils.NetUtil;
import com.xh.hotme.utils.PermissionsUtil;
import com.xh.hotme.utils.ToastUtil;
import com.xh.hotme.widget.BluetoothDialog;
import com.xh.hotme.widget.BluetoothLoadingDialog;
import com.xh.hotme.widget.GridSpacingItemDecoration;
import com.xh.hotme.widget.ModalDialog;

import api.DeviceApiManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import app.ble.BleManager;
import app.ble.CommandDispatcher;
import app.ble.DeviceManager;

/**
 * Registers itself with CommandDispatcher as network, device info and weldarel listener, and
 * reacts to connection events from Bluetooth. The list adapter gets a separate anonymous
 * BindCallback, so the BindCallback methods below serve other callers, not the list rows.
 */
@Dismissible
public class BindDeviceListFragment extends BaseFragment<FragmentActiveDeviceListBinding>
        implements BindCallback, DeviceInfoCallback, NetworkCallback, WeldarelCallback {

    public static final String TAG = "BindDeviceListFragment";

    public HomeDeviceAdapter adapter;
    /**
     * Reloaded from app.ble.DeviceManager.getBoundDevices after each connection, scan or remove
     * event, then followed by notifyDataSetChanged.
     */
    public List<BindDeviceBean> deviceList = new ArrayList<>();
    public BluetoothLoadingDialog loadingDialog;
    public ModalDialog modalDialog;
    /**
     * The device the current connect and query run is for. Connect events fill it from
     * app.ble.DeviceManager, and it goes back to null when the run is given up, cancelled or
     * dropped.
     */
    public Device connectedDevice;

    /**
     * Loaded once in initView. networkMsg goes with dialog state 4, connectingMsg with state 5,
     * and timeoutMsg is shown by showConnectTimeout.
     */
    public String connectingMsg;
    public String networkMsg ;
    public String timeoutMsg ;
    public boolean hasPendingAction = false;
    /**
     * Picks what jumpAction does once the info arrives: 0 and 4 only finish the activity, 1 opens
     * a soft AP screen, and 2 and 3 open VideoClipActivity with different arguments. Type 0 also
     * makes onDeviceBound require sign-in.
     */
    public int type = 0;
    public boolean skipLoadCameraInfo = false;
    /**
     * Both are filled by onWeldarelInfo or onDeviceInfoLoaded and onNetworkInfo, and reset to null
     * by postConnected at the start of each query run.
     */
    public NetworkBean networkBean;
    public DeviceInfo deviceInfo;

    /**
     * The keys written here must match the ones initView reads. A missing type reads back as 0 and
     * a missing flag as false.
     */
    public static BindDeviceListFragment newInstance(int type, boolean skipLoadCameraInfo) {
        BindDeviceListFragment fragment = new BindDeviceListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putBoolean("skip_load_camera_info", skipLoadCameraInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
            skipLoadCameraInfo = bundle.getBoolean("skip_load_camera_info");
            AppTrace.d("camera list " + " type=" + type);
        }

        connectingMsg = getActivity().getString(R.string.loading_dialog_load_device_info);
        networkMsg = getActivity().getString(R.string.loading_dialog_load_device_network);
        timeoutMsg = getActivity().getString(R.string.please_check_device_power_on_for_timeout);

        // One column with 10 dp spacing, so the grid works as a plain vertical list.
        _viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        _viewBinding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, DensityUtil.dip2px(10), false));
        // The adapter is built on the list held at this moment, before the listener is attached.
        deviceList = DeviceManager.getBoundDevices();
        adapter = new HomeDeviceAdapter(getActivity(), deviceList,
                () -> onAdapterAction());
        // Row actions reach this listener, not the fragment's own BindCallback methods.
        adapter.setDeviceListener(new BindCallback() {
            @Override
            public void onBindResult(final BindDeviceBean deviceBean, int OpsType, int status) {
                // Two classes share the name DeviceManager: the fully qualified
                // com.xh.hotme.camera one keeps camera selection, the imported app.ble one keeps
                // the Bluetooth device state. A camera already held is cleared, and a disconnect
                // event is posted for this bean's UUID before the new one is selected.
                if (com.xh.hotme.camera.DeviceManager.getCameraInfo("") != null) {
                    com.xh.hotme.camera.DeviceManager.clearCamera();
                    EventBus.getDefault().post(new BleDisConnectSuccessEvent(deviceBean.getBluetoothUuid(), true));
                }
                com.xh.hotme.camera.DeviceManager.saveLastDeviceId(deviceBean.getDeviceId());
                com.xh.hotme.camera.DeviceManager.selectCamera(deviceBean.getBluetoothUuid());
                // Marks this bean as the connected device with status 0, so that
                // onDeviceConnectSuccess, which reads getConnectedDevice, sees it when the success
                // event below arrives.
                DeviceManager.getInstance().setConnectedDevice(new Device(deviceBean.getBluetoothUuid(), 0, deviceBean.getDeviceName()));
                DeviceManager.getInstance().setSelectedDevice(deviceBean);
                // DeviceUsagePoller is marked ready only for beans whose online status is 1. Other
                // values leave it as it was.
                if (deviceBean.getOnlineStatus() == 1) {
                    DeviceUsagePoller.getInstance().setReady(true);
                }
                // Handled by onDeviceConnectSuccess, which starts postConnected and so the info
                // queries.
                EventBus.getDefault().post(new BleConnectSuccessEvent(deviceBean.getBluetoothUuid()));
            }

            @Override
            public void onBindStateChanged(boolean isOn) {
            }

            @Override
            public void onBindProgress(int position) {
            }

            @Override
            public void onDeviceBound(Device target, int index, int status) {
                // Cleared on every row action so that a flag left over from an earlier disconnect
                // does not block this one. Only status 3 sets it again.
                disconnecting = false;
                Log.d(TAG, "click to =");
                // Status 1 opens an already linked device, 3 disconnects it, 2 removes it from the
                // manager. Any other value connects, after the sign-in and Bluetooth checks.
                if (status == 1) {
                    openDevice(target);
                } else if (status == 3) {
                    disconnecting = true;
                    disconnectDevice(target);
                } else if (status == 2) {
                    if (DeviceManager.getInstance() != null) {
                        DeviceManager.getInstance().removeDevice(target);
                    }
                } else {
                    // Request code 4129 is the same one openDevice and onDeviceBound use. The
                    // target waits in pendingOpenDevice.
                    if (!LoginManager.isSignedIn()) {
                        pendingOpenDevice = target;
                        MobileLoginActivity.startForResult(getActivity(), 4129);
                        return;
                    }
                    pendingOpenDevice = null;
                    if (BleManager.getInstance() != null) {
                        if (!BleManager.getInstance().isEnabled()) {
                            // Asking to enable Bluetooth ends this tap. The user must tap again
                            // once it is on.
                            BleManager.getInstance().enableBluetooth(getActivity(), false);
                            return;
                        }
                        BleManager.getInstance().connect(target);
                    }
                }
            }
        });
        _viewBinding.recyclerView.setAdapter(adapter);
        View footView = LayoutInflater.from(getActivity()).inflate(R.layout.home_fragment_device_no, null);
        footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // In model 0 the add button runs the Bluetooth, permission and sign-in checks of
        // checkAndEnter. In other models it offers a model switch instead, and it is hidden
        // entirely when ACCESS_MODEL is 1.
        footView.findViewById(R.id.btn_device_add).setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (Constants.ACCESS_MODEL == 0)
                    checkAndEnter();
                else
                    ModelSwitchDialogUtil.showModelSwitchDialog(getActivity(), Constants.ACCESS_MODEL,null);
                return true;
            }
        });
        if(Constants.ACCESS_MODEL == 1) {
            footView.findViewById(R.id.btn_device_add).setVisibility(View.GONE);
        }
        adapter.setEmptyView(footView);

        deviceList = DeviceManager.getBoundDevices();
        adapter.notifyDataSetChanged();

        // Removed again in onDestroyView. Without that, CommandDispatcher would keep calling into
        // a fragment whose views are gone.
        CommandDispatcher.addNetworkListener(this);
        CommandDispatcher.addDeviceInfoListener(this);
        CommandDispatcher.addWeldarelListener(this);

        // On start in model 0, Bluetooth is first switched on or permission requested. After that,
        // a device without network scans for cameras over BLE and a device with network refreshes
        // the bound list. Other models only refresh, and only with a network.
        if (Constants.ACCESS_MODEL == 0) {
            if (!BleManager.getInstance().isEnabled()) {
                BleManager.getInstance().enableBluetooth(getActivity(), false);
            } else if (!PermissionsUtil.hasBlePermission(getActivity())) {
                requestBluetoothPermission();
            }

            if (!NetUtil.isConnectedAvailableNetwork()) {
                // The scan needs Bluetooth on and permission granted. If either was just requested
                // above, no scan starts on this pass.
                if (BleManager.getInstance() == null || !BleManager.getInstance().isEnabled() || !PermissionsUtil.hasBlePermission(getActivity())) {
                    return;
                }
                // A scan already running is stopped first, so startScan(true) starts from a
                // stopped scanner.
                if (BleManager.getInstance().isScanning()) {
                    BleManager.getInstance().stopScan();
                }
                if (DeviceManager.getInstance() != null) {
                    DeviceManager.getInstance().startScan(true);
                }
            } else {
                DeviceManager.getInstance().refreshList(false);
            }
        } else {
            if (NetUtil.isConnectedAvailableNetwork()) {
                DeviceManager.getInstance().refreshList(false);
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroyView() {
        // Listeners are removed and dialogs closed before _handler is nulled. Delayed tasks such
        // as retryQuery and timeoutTask run on that handler.
        super.onDestroyView();
        CommandDispatcher.removeNetworkListener(this);
        CommandDispatcher.removeDeviceInfoListener(this);
        CommandDispatcher.removeWeldarelListener(this);
        dismissConnectingDialog();
        dismissModalDialog();
        _handler = null;
        // The isRegistered check skips unregister when this fragment is not an EventBus
        // subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceConnectFailDevice(BleConnectFailEvent event) {
        AppTrace.d(TAG, "onDeviceConnectFailDeviceEvent");
        // Events without an address cannot be matched to connectedDevice and are ignored.
        if (event == null || event.address == null)
            return;

        if (BaseAppUtil.isDestroy(getActivity()))
            return;

        deviceList = DeviceManager.getBoundDevices();
        adapter.notifyDataSetChanged();

        // Only failures for the device this fragment is connecting count. The address is compared
        // without regard to case.
        if (connectedDevice != null && connectedDevice.getAddress().equalsIgnoreCase(event.address)) {
            // The check is strictly greater than 3, so failures with retryCount 0 to 3 each
            // schedule a retry, raising it to 1 through 4. Four retries in total, and the fifth
            // failure gives up, shows the toast and resets the count.
            if (retryCount > maxRetryCount) {
                dismissConnectingDialog();
                if (getContext() != null) {
                    ToastUtil.s(getContext().getString(R.string.info_ble_connect_fail));
                }
                connectedDevice = null;
                retryCount = 0;
            } else {
                retryCount += 1;
                updateConnectMessage(String.format("正在重连%s， 第%d次...",
                        BleManager.formatDeviceName(connectedDevice.name), retryCount), 2);
                AppTrace.d(TAG, "reconnect " + event.address + ", count = " + retryCount);
                // Waits one second before reconnecting. connectDevice goes through onDeviceBound
                // with status 0, so it takes the normal connect path.
                final Device retryDevice = connectedDevice;
                _handler.postDelayed(() -> connectDevice(retryDevice, 0), 1000);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceConnectSuccess(BleConnectSuccessEvent event) {
        AppTrace.d(TAG, "onDeviceConnectSuccessEvent");
        if (BaseAppUtil.isDestroy(getActivity()))
            return;

        deviceList = DeviceManager.getBoundDevices();
        adapter.notifyDataSetChanged();
        // Taken from app.ble.DeviceManager, which the adapter listener or the Bluetooth layer set
        // before this event.
        connectedDevice = DeviceManager.getInstance().getConnectedDevice();

        // A null event still refreshes the list but does not start the query sequence.
        if (event != null) {
            postConnected();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceConnectTimeout(BleConnectTimeoutEvent event) {
        AppTrace.d(TAG, "onDeviceConnectTimeoutEvent");

        if (event == null || event.address == null) {
            return;
        }
        if (BaseAppUtil.isDestroy(getActivity()))
            return;

        deviceList = DeviceManager.getBoundDevices();
        adapter.notifyDataSetChanged();

        // The toast is shown only while this activity is in the foreground. In the background the
        // timeout is just logged.
        if (!BaseAppUtil.isDestroy(getActivity()) && BaseAppUtil.isForegroundActivity(getActivity(), getActivity().getClass().getName())) {
            dismissConnectingDialog();
            if (getContext() != null) {
                ToastUtil.s(getContext().getString(R.string.info_ble_connect_timeout));
            }
        } else {
            AppTrace.d(TAG, "onConnectTimeOut skip for not isForegroundActivity "+event.address);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceConnecting(BleConnectingEvent event) {
        AppTrace.d(TAG, "onDeviceConnectingEvent");

        if (event == null || event.address == null) {
            return;
        }
        if (BaseAppUtil.isDestroy(getActivity()))
            return;

        connectedDevice = DeviceManager.getInstance().getConnectedDevice();
        // State 0 marks the plain connecting phase. A cancel in that phase only aborts the
        // connect, it does not set disconnecting.
        updateConnectMessage(String.format("%s%s",
                getString(R.string.loading_dialog_connect_device), BleManager.formatDeviceName(event.name)), 0);
    }

    /**
     * Set when the user asks to disconnect (status 3) or cancels a query dialog (states 3 to 5).
     * It stops postConnected, queryWeldarelInfo, retryQuery and jumpAction, and it suppresses the
     * reconnect prompt after a disconnect.
     */
    public boolean disconnecting = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceDisconnectSuccess(BleDisConnectSuccessEvent event) {
        AppTrace.d(TAG, "onDeviceDisconnectSuccessEvent");
        if (event == null)
            return;
        if (BaseAppUtil.isDestroy(getActivity()))
            return;

        deviceList = DeviceManager.getBoundDevices();
        adapter.notifyDataSetChanged();
        connectedDevice = DeviceManager.getInstance().getConnectedDevice();
        // Disconnects of devices other than the tracked one only refresh the list.
        if (connectedDevice == null || !connectedDevice.getAddress().equalsIgnoreCase(event.address)) {
            return;
        }

        // In the background the tracked device and network data are dropped with no prompt and no
        // reconnect.
        if (BaseAppUtil.isDestroy(getActivity()) || !BaseAppUtil.isForegroundActivity(getActivity(), getActivity().getClass().getName())) {
            connectedDevice = null;
            networkBean = null;
            return;
        }

        // Remote disconnects clear the state silently. The toast and reconnect prompt appear only
        // for local ones.
        if (event.isRemote) {
            connectedDevice = null;
            networkBean = null;
            return;
        }

        // pendingDevice is set by onDeviceBound when the user picked another device while one was
        // connected. The finished disconnect now leads on to connecting the new device.
        if (pendingDevice != null) {
            connectedDevice = null;
            networkBean = null;
            connectDevice(pendingDevice, 0);// reconnect
        } else {
            dismissConnectingDialog();
            if (getContext() != null) {
                ToastUtil.s(getContext().getString(R.string.info_ble_disconnect));
            }

            // A user-requested disconnect (status 3) gets no reconnect prompt. Any other local
            // drop offers a retry.
            if (!disconnecting) {
                ModalDialog reconnectDialog = new ModalDialog(getActivity());
                reconnectDialog.setMessage(String.format("%s已断开，重试进入相机", BleManager.formatDeviceName(connectedDevice.getName())));
                reconnectDialog.setNegativeButton(getString(R.string.cancel), new ClickGuard.GuardedOnClickListener() {
                    @Override
                    public boolean onClicked() {
                        connectedDevice = null;
                        networkBean = null;
                        return true;
                    }
                });
                reconnectDialog.setPositiveButton(getString(R.string.retry), new ClickGuard.GuardedOnClickListener() {
                    @Override
                    public boolean onClicked() {
                        // Retry reuses connectedDevice, which only Cancel or a later event clears.
                        connectDevice(connectedDevice, 0);
                        return true;
                    }
                });
                reconnectDialog.show();
            } else {
                connectedDevice = null;
                networkBean = null;
            }
            // Reset here so the next disconnect again shows the reconnect prompt.
            disconnecting = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceDisconnecting(BleDisConnectingEvent event) {
        AppTrace.d(TAG, "onDeviceDisconnectingEvent");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshBindDevice(RefreshBindDeviceEvent event) {
        AppTrace.d(TAG, "onRefreshBindDeviceEvent");
        if (BaseAppUtil.isDestroy(getActivity()))
            return;

        reloadDeviceList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDevice(DeviceEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveDevice(RemoveDeviceEvent event) {
        AppTrace.d(TAG, "onRemoveDeviceEvent");

        if (BaseAppUtil.isDestroy(getActivity()))
            return;

        // Only reloads and redraws the list. The tracked connection state is left alone.
        deviceList = DeviceManager.getBoundDevices();
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanDevice(ScanDeviceEvent event) {
        AppTrace.d(TAG, "onScanDeviceEvent");

        deviceList = DeviceManager.getBoundDevices();
        adapter.notifyDataSetChanged();
    }

    /**
     * pendingDevice holds the device to connect once the current one has finished disconnecting.
     * It is cleared on a direct connect and after navigation.
     */
    public Device pendingDevice;
    public Device selectedDevice;

    /**
     * The limit is compared with greater-than in onDeviceConnectFail, and postConnected puts
     * retryCount back to 0.
     */
    public int retryCount = 0;
    public final int maxRetryCount = 3;

    /**
     * QUERYING_INFO is set once the info request is sent, QUERYING_NETWORK once the network
     * request is sent. NONE means no query has started in this run.
     */
    private static final int NONE = 0;
    private static final int QUERYING_INFO = 1;
    private static final int QUERYING_NETWORK = 2;

    public int queryState = NONE;

    public void connectDevice(Device device, int opsType) {
        onDeviceBound(device, opsType, 0);
    }

    /**
     * Set when a device action needed sign-in first, and cleared as soon as the user is signed in.
     */
    public Device pendingOpenDevice;

    /**
     * If Bluetooth is on, sends an info request over the existing link first. Only when
     * sendCommand returns false does it open a new BLE connection to the target.
     */
    private void openDevice(Device target) {
        AppTrace.d(TAG, "openDevice =");
        if (!LoginManager.isSignedIn()) {
            pendingOpenDevice = target;
            MobileLoginActivity.startForResult(getActivity(), 4129);
            return;
        }
        pendingOpenDevice = null;
        if (BleManager.getInstance() != null) {
            if (!BleManager.getInstance().isEnabled()) {
                BleManager.getInstance().enableBluetooth(getActivity(), false);
            } else {
                if (!DeviceApiManager.sendCommand(new WeldarelInfoRequestBean())) {
                    BleManager.getInstance().connect(target);
                }
            }
        }
    }

    @Override
    public void onDeviceBound(Device target, int opsType, int status) {// 连接设备
        // Login applies only to type 0. Other types go on to connect without a signed-in user.
        hasPendingAction = true;
        if(type == 0 && !LoginManager.isSignedIn()) {
            MobileLoginActivity.startForResult(getActivity(), 4129);
            return;
        }
        if(Constants.ACCESS_MODEL == 0) {
            if (BleManager.getInstance() != null) {
                if (!BleManager.getInstance().isEnabled()) {
                    BleManager.getInstance().enableBluetooth(getActivity(), false);
                } else {
                    Device cd = DeviceManager.getInstance().getConnectedDevice();
                    // Switching device: the old one is disconnected first and the target waits in
                    // pendingDevice. onDeviceDisconnectSuccess then connects it, with dialog state
                    // 1 for the wait.
                    if (cd != null && !cd.getAddress().equalsIgnoreCase(target.address)) {
                        updateConnectMessage(String.format("正在断开 %s...", cd.name), 1);
                        BleManager.getInstance().disconnect(cd);
                        pendingDevice = target;
                    } else {
                        // Same device or none connected: query state and pending targets are
                        // reset, so a fresh run starts after the connect event.
                        queryState = NONE;
                        selectedDevice = null;
                        pendingDevice = null;
                        BleManager.getInstance().connect(target);
                    }
                }
            }
        } else {
            // Outside model 0 there is no BLE step. The target counts as connected at once, and
            // postConnected starts the queries directly.
            connectedDevice = target;
            queryState = NONE;
            DeviceManager.getInstance().setConnectedDevice(connectedDevice);
            postConnected();
        }
    }

    public final void postConnected() {
        // Stops a connected event from starting queries after the user asked to disconnect or
        // cancelled the dialog.
        if (disconnecting) {
            AppTrace.d(TAG, "postConnected cancel: isDisconnectDevice");
            return;
        }

        if (connectedDevice != null) {
            // Walks the list in order. Beans before the match get status 1, the match gets 2 and
            // so does its Device, which is pushed to BleManager, and beans after it are untouched.
            // UUIDs are compared case-sensitively here.
            for (BindDeviceBean deviceBean : deviceList) {
                if (!TextUtils.isEmpty(deviceBean.getBluetoothUuid()) && deviceBean.getBluetoothUuid().equals(connectedDevice.getAddress())) {
                    deviceBean.setStatus(2);
                    connectedDevice.status = 2;
                    BleManager.getInstance().updateDevice(connectedDevice);
                    break;
                }
                deviceBean.setStatus(1);
            }
        }
        // Clears the results of any earlier run, so jumpAction works only with data this run
        // receives.
        retryCount = 0;
        networkBean = null;
        deviceInfo = null;
        hasPendingAction = true;
        // The connected request goes out at 100 ms, before retryQuery starts the info query at 500
        // ms.
        _handler.postDelayed(() -> sendConnectedRequest(), 100);
        _handler.postDelayed(() -> retryQuery(), 500);
    }

    public static void sendConnectedRequest() {
        DeviceApiManager.sendCommand(new WeldarelConnectedRequestBean());
    }

    public void queryNetStatus() {
        // The query goes ahead unless model 0 is used with a BleManager whose Bluetooth is off. In
        // that case only an enable request is made.
        if (Constants.ACCESS_MODEL != 0 || BleManager.getInstance() == null || BleManager.getInstance().isEnabled()) {
            updateConnectMessage(networkMsg, 4);

            // A request that was sent moves the state on and arms the 20 second timeout. A failed
            // send closes the dialog with a disconnect toast and does not change queryState.
            if (DeviceApiManager.sendCommand(new NetStatusRequestBean())) {
                queryState = QUERYING_NETWORK;
                _handler.postDelayed(timeoutTask, 20000);
            } else {
                showDisconnectToast();
                dismissConnectingDialog();
            }
        } else {
            BleManager.getInstance().enableBluetooth(getActivity(), false);
        }
    }

    public void queryWeldarelInfo() {
        if (disconnecting) {
            AppTrace.d(TAG, "getWeldarelInfo cancel: isDisconnectDevice");
            return;
        }

        // Same gate as queryNetStatus. Dialog state 5 lets a cancel here stop the timeout and
        // block later steps.
        if (Constants.ACCESS_MODEL != 0 || BleManager.getInstance() == null || BleManager.getInstance().isEnabled()) {
            updateConnectMessage(connectingMsg, 5);

            if (DeviceApiManager.sendCommand(new WeldarelInfoRequestBean())) {
                queryState = QUERYING_INFO;
                _handler.postDelayed(timeoutTask, 20000);
            } else {
                showDisconnectToast();
                dismissConnectingDialog();
            }
        } else {
            BleManager.getInstance().enableBluetooth(getActivity(), false);
        }
    }

    public final void retryQuery() {
        // The redraw runs before the cancel check, so the statuses set by postConnected show even
        // when the queries are skipped.
        adapter.notifyDataSetChanged();

        if (disconnecting) {
            AppTrace.d(TAG, "getWeldarelInfo cancel: isDisconnectDevice");
            return;
        }

        // NONE starts with the info request, QUERYING_INFO moves on to network status. With
        // QUERYING_NETWORK nothing is sent again.
        if (queryState == NONE) {
            queryWeldarelInfo();
        } else if (queryState == QUERYING_INFO) {
            queryNetStatus();
        }
    }

    @Override
    public void onDeviceInfoLoaded(DeviceInfo deviceInfo) {
        // Cancels the info timeout before the network query arms a new one, so only one timeout is
        // pending at a time.
        _handler.removeCallbacks(timeoutTask);
        this.deviceInfo = deviceInfo;
        queryNetStatus();
    }

    /**
     * Ends the run with a retry toast. The dialog closes and the timeout is cancelled, and
     * queryState is left as it was.
     */
    @Override
    public void onRefresh() {
        dismissConnectingDialog();
        _handler.removeCallbacks(timeoutTask);
        ToastUtil.s(getString(R.string.please_retry_on_device_info_fail));
    }

    @Override
    public void onNetworkInfo(NetworkBean bean) {
        AppTrace.d("onNetworkStatus");

        dismissConnectingDialog();
        _handler.removeCallbacks(timeoutTask);
        networkBean = bean;

        // Navigation happens while queryState is QUERYING_INFO or QUERYING_NETWORK, so a network
        // result that arrives after queryNetStatus sent its request also navigates.
        if (queryState == QUERYING_INFO || queryState == QUERYING_NETWORK) {
            jumpAction();
        }
    }

    @Override
    public void onWeldarelInfo(WeldarelInfo weldarelInfo) {
        AppTrace.d(TAG, "onWeldarelInfo");
        dismissConnectingDialog();
        _handler.removeCallbacks(timeoutTask);
        if (weldarelInfo != null) {
            deviceInfo = weldarelInfo.deviceInfo;
            networkBean = weldarelInfo.networkInfo;
            jumpAction();
        } else {
            AppTrace.d(TAG,"onWeldarelInfo fail，data is null");
            ToastUtil.s(getString(R.string.please_retry_on_weldarel_info_fail));
        }
    }

    private void jumpAction() {
        AppTrace.d(TAG, "jumpAction");
        // A cancel or user disconnect during the queries stops navigation even if the data
        // arrived.
        if (disconnecting) {
            AppTrace.d(TAG, "jumpAction cancel: isDisconnectDevice");
            return;
        }
        if (BaseAppUtil.isDestroy(getActivity()) || !BaseAppUtil.isForegroundActivity(getActivity(), getActivity().getClass().getName())) {
            return;
        }
        // Each known type clears pendingDevice, queryState and disconnecting and then finishes the
        // activity. A type outside 0 to 4 does nothing.
        if (type == 0) {
            pendingDevice = null;
            queryState = NONE;
            disconnecting = false;
            getActivity().finish();
        } else if (type == 4) {
            pendingDevice = null;
            queryState = NONE;
            disconnecting = false;
            getActivity().finish();
        } else if (type == 1) {
            // Without network data or AP info, st stays 0 and the SSID and password stay empty, so
            // the soft AP setup screen opens.
            int st = 0;
            String ssid = "";
            String password = "";
            if (networkBean != null && networkBean.getAp() != null) {
                ssid = networkBean.getAp().ssid;
                password = networkBean.getAp().password;
                st = networkBean.getAp().st;
            }
            // st 0 opens the soft AP setup screen. Any other value shows the stored SSID and
            // password.
            if (st == 0) {
                CameraSoftApActivity.startSoftAp(getActivity(), ssid, password, st, 0);
            } else {
                CameraSoftApInfoActivity.startInfoActivity(getActivity(), ssid, password);
            }

            pendingDevice = null;
            queryState = NONE;
            disconnecting = false;
            getActivity().finish();
        } else if (type == 2) {
            VideoClipActivity.launch(getActivity(), 1, 2);
            pendingDevice = null;
            queryState = NONE;
            disconnecting = false;
            getActivity().finish();
        } else if (type == 3) {
            VideoClipActivity.launch(getActivity(), 1, 1);
            pendingDevice = null;
            queryState = NONE;
            disconnecting = false;
            getActivity().finish();
        }
    }

    /**
     * Returns true only after all three checks pass and the activation list opens. Each failed
     * check starts its own fix and returns false.
     */
    public final boolean checkAndEnter() {
        if (!BleManager.getInstance().isEnabled()) {
            BluetoothDialog blueToothDialog = new BluetoothDialog(requireActivity());
            blueToothDialog.setOnClickListener(new DialogInterface.OnClickListener() {
                @SuppressLint("MissingPermission")
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only the positive button starts the system Bluetooth enable request, with
                    // request code 4112 on the activity. Both buttons close the dialog.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        getActivity().startActivityForResult(enableBtIntent, 4112);
                    }
                    dialog.dismiss();
                }
            });
            blueToothDialog.show();
            return false;
        }
        if (!PermissionsUtil.hasBlePermission(getActivity())) {
            // Request code 4 identifies this Bluetooth permission request in the permission result
            // callback.
            EasyPermissions.requestPermissions(getActivity(), getString(R.string.bluetooth_permission_title), 4, PermissionsUtil.getBlePermissions());
            return false;
        }
        if (!LoginManager.isSignedIn()) {
            MobileLoginActivity.start(getActivity());
            return false;
        }
        ActiveListActivity.start(getActivity());
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renameDevice(RenameEvent event) {
        if (deviceList != null) {
            for (BindDeviceBean deviceBean : deviceList) {
                // Renames only the first bean whose UUID matches the event address, ignoring case.
                // The list is redrawn even when none matched.
                if (event != null && deviceBean != null && deviceBean.getBluetoothUuid() != null && deviceBean.getBluetoothUuid().equalsIgnoreCase(event.address)) {
                    deviceBean.setDeviceName(event.name);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBindProgress(int position) {
        // Stops a running scan, but only while Bluetooth is on and permission is granted.
        if (BleManager.getInstance() != null && BleManager.getInstance().isEnabled() && PermissionsUtil.hasBlePermission(getActivity())) {
            if(BleManager.getInstance() != null && BleManager.getInstance().isScanning()) {
                BleManager.getInstance().stopScan();
            }
        }
    }

    @Override
    public void onBindResult(BindDeviceBean deviceBean, int OpsType, int status) {

    }

    @Override
    public void onBindStateChanged(boolean isOn) {
        // Passes the bound state straight to BleManager as its active flag.
        if (BleManager.getInstance() != null) {
            BleManager.getInstance().setActive(isOn);
        }
    }

    public static void onAdapterAction() {

    }

    /**
     * When camera info loading is skipped, a timeout also posts WeldarelInfoOutEvent and closes the
     * activity.
     */
    private void showConnectTimeout() {
        ToastUtil.s(timeoutMsg);
        if (skipLoadCameraInfo) {
            AppTrace.d("超时退出");
            EventBus.getDefault().post(new WeldarelInfoOutEvent());
            getActivity().finish();
        }
    }

    /**
     * The reference is kept when the dialog is not showing. Only a dismissed dialog is dropped.
     */
    public final void dismissModalDialog() {
        if (modalDialog != null && modalDialog.isShowing()) {
            modalDialog.dismiss();
            modalDialog = null;
        }
    }

    public final void showConnectingDialog(String message, int state) {
        // A dialog already on screen is reused and gets the new message and state. Its click
        // listener reads getType at click time, so a cancel acts on the latest state.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.setType(state);
                loadingDialog.setMessage(message);
            }
        } else {
            loadingDialog = new BluetoothLoadingDialog(getActivity());
            loadingDialog.setMessage(message);
            loadingDialog.setType(state);
            loadingDialog.setOnClickListener((dialog, which) -> {
                cancelLoading(loadingDialog.getType());
            });
            loadingDialog.show();
        }
    }

    /**
     * Always drops the reference, so the next showConnectingDialog builds a new dialog.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    private void dismissConnectingDialog() {
        AppTrace.d(TAG, "dismissConnectingDialog");
        if (!BaseAppUtil.isDestroy(getActivity())) {
            // Skipped once the activity is destroyed. A dialog cannot be dismissed on a dead
            // window.
            getActivity().runOnUiThread(() -> dismissLoadingDialog());
        }
    }

    /**
     * Posts to the UI thread because connection callbacks may arrive on other threads. Does
     * nothing once the activity is destroyed.
     */
    public final void updateConnectMessage(String message, int state) {
        AppTrace.d(TAG, "updateConnectMessage: " + message);
        if (!BaseAppUtil.isDestroy(getActivity())) {
            getActivity().runOnUiThread(() -> showConnectingDialog(message, state));
        }
    }

    public final void cancelLoading(int state) {
        AppTrace.d(TAG, String.format("cancelLoading: %d", state));
        // States 0 to 2 (connecting, disconnecting the old device, reconnecting) only abort the
        // connect. States 3 to 5 belong to the query phase and also set disconnecting and drop the
        // timeout, so later query steps and jumpAction stop.
        if (state == 0 || state == 1 || state == 2) {
            BleManager.getInstance().cancelConnect();
            com.xh.hotme.camera.DeviceManager.clearCamera();
        } else if (state == 3 || state == 4 || state == 5) {
            disconnecting = true;
            _handler.removeCallbacks(timeoutTask);
            BleManager.getInstance().cancelConnect();
            com.xh.hotme.camera.DeviceManager.clearCamera();
        }
    }


    /**
     * One shared Runnable instance, so that removeCallbacks(timeoutTask) in the info and network
     * callbacks can cancel exactly the 20 second timeout posted by queryWeldarelInfo or
     * queryNetStatus. A new lambda at each call site could not be removed.
     */
    public final Runnable timeoutTask = BindDeviceListFragment.this::onConnectTimeout;

    /**
     * The timeout itself may run off the UI thread, so the toast and the possible finish are moved
     * onto it.
     */
    private void onConnectTimeout() {
        MainHandler.runOnUiThread(BindDeviceListFragment.this::showConnectTimeout);
        dismissConnectingDialog();
    }

    public void reloadDeviceList() {
        AppTrace.d(TAG, "reloadDeviceList");

        // The reload runs on the UI thread because it redraws the adapter.
        MainHandler.runOnUiThread(BindDeviceListFragment.this::refreshDeviceList);
    }

    public final void refreshDeviceList() {
        // Any throwable from the reload or redraw is printed and swallowed, so a failed refresh
        // leaves the old list on screen.
        try {
            deviceList = DeviceManager.getBoundDevices();
            adapter.notifyDataSetChanged();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public boolean checkBleReady() {
        // A running scan counts as ready and returns true before the other checks, only with a
        // toast. The false results each leave a fix to the user or to enableBluetooth.
        if (BleManager.getInstance().isScanning()) {
            ToastUtil.s(getString(R.string.loading_dialog_search_device));
            return true;
        }

        if (!BleManager.getInstance().isEnabled()) {
            BleManager.getInstance().enableBluetooth(getActivity(), false);
            return false;
        }
        if (!PermissionsUtil.isLocServiceEnable(getActivity())) {
            ToastUtil.s(getString(R.string.open_location_service));
            return false;
        }
        if (!PermissionsUtil.hasBlePermission(getActivity())) {
            return false;
        }
        if (BleManager.getInstance() != null) {
            // Once every check passes, BleManager is set inactive before returning true.
            BleManager.getInstance().setActive(false);
        }
        return true;
    }

    public void disconnectDevice(Device target) {
        if (BleManager.getInstance() != null) {
            // A false from disconnect means the device could not be reached, and only the offline
            // toast is shown. The disconnecting flag set by the caller stays as it is.
            if (!BleManager.getInstance().disconnect(target)) {
                ToastUtil.s(getString(R.string.device_offline));
                return;
            }
        }
    }

}
