/*
 * Base screen that lists the user's bound camera devices in a RecyclerView, follows Bluetooth scan
 * and connect events to keep that list and its dialogs current, and opens recording once a
 * connected device has reported its info. The list comes from DeviceManager.getBoundDevices() and
 * is reloaded on nearly every EventBus event, all delivered on the main thread. Recording is
 * reached in this order: the adapter calls enableWeldarelJump, a connect-success event reaches
 * onDeviceConnected, which posts refreshWeldarelInfo 500 ms later, which sends the info request
 * and arms a timeout; the reply reaches weldarelListener and then jumpIfReady. The flags
 * weldarelJumpPending and disconnecting, together with loadingDialog and device, are the state
 * shared along that path. Subclasses supply isBleMode and a concrete view-binding type argument.
 */
package com.xh.hotme.main;

import app.listener.DeviceInfoCallback;
import app.listener.WeldarelCallback;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import api.DeviceApiManager;

import app.ble.BleManager;
import app.ble.CommandDispatcher;
import app.ble.DeviceManager;
import app.camera.NetworkManager;

import com.xh.hotme.R;
import com.xh.hotme.account.LoginManager;
import com.xh.hotme.account.MobileLoginActivity;
import com.xh.hotme.base.BaseFragment;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.bean.BindDeviceBean;
import com.xh.hotme.bean.DeviceInfo;
import com.xh.hotme.bean.WeldarelInfo;
import com.xh.hotme.bluetooth.Device;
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
import com.xh.hotme.bluetooth.event.ScanStopEvent;
import com.xh.hotme.bluetooth.event.ScanTimeoutEvent;
import com.xh.hotme.bluetooth.event.ScanningEvent;
import com.xh.hotme.camera.ActiveListActivity;
import com.xh.hotme.camera.HomeDeviceAdapter;
import com.xh.hotme.live.dialog.NoNetworkDialog;
import com.xh.hotme.record.RewooIntroActivity;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.BaseAppUtil;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.Constants;
import com.xh.hotme.utils.DensityUtil;
import com.xh.hotme.utils.MainHandler;
import com.xh.hotme.utils.ModelSwitchDialogUtil;
import com.xh.hotme.utils.NetUtil;
import com.xh.hotme.utils.PermissionsUtil;
import com.xh.hotme.utils.RecordLauncher;
import com.xh.hotme.utils.ToastUtil;
import com.xh.hotme.widget.BluetoothDialog;
import com.xh.hotme.widget.BluetoothLoadingDialog;
import com.xh.hotme.widget.ConnectFailDialog;
import com.xh.hotme.widget.GridSpacingItemDecoration;
import com.xh.hotme.widget.ModalDialog;

import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Abstract fragment whose generic argument must be the concrete binding class, because
 * initViewBinding reads it back through reflection.
 */
@Dismissible
public abstract class HomeDeviceListFragment<T extends ViewBinding> extends BaseFragment<T> implements View.OnClickListener, DeviceInfoCallback {

    public static final String TAG = HomeDeviceListFragment.class.getSimpleName();

    /**
     * Read only by refreshDeviceData; when false, the first load only reads the stored list and
     * starts no scan or list refresh.
     */
    public abstract boolean isBleMode();

    public TextView cameraTipView;
    public RecyclerView recyclerView;
    public HomeDeviceAdapter deviceAdapter;
    public ImageView addDeviceButton;
    public ImageView refreshButton;
    public SwipeRefreshLayout refreshLayout;
    public ObjectAnimator rotationAnimator;
    public ModalDialog modalDialog;
    public BluetoothLoadingDialog loadingDialog;
    public WeldarelCallback weldarelListener;
    public WeldarelInfo weldarelInfo;
    /**
     * Most handlers replace this reference with a fresh getBoundDevices() result, while
     * onDeviceConnected and renameDevice change entries in place.
     */
    public List<BindDeviceBean> bindDeviceList = new ArrayList<>();
    /**
     * Taken from DeviceManager's connected device in onDeviceConnected; used as the disconnect
     * target on cancel and as the recording target in jumpIfReady.
     */
    public Device device;
    public DeviceInfo deviceInfo;
    public boolean jumpEnabled = true;
    /**
     * Set only by the adapter callback enableWeldarelJump and cleared by cancelLoadingForType;
     * refreshWeldarelInfo and jumpIfReady act only while it is true.
     */
    public boolean weldarelJumpPending = false;
    /**
     * Set when the user cancels during the info-loading stage, so that the delayed
     * refreshWeldarelInfo disconnects instead of sending a request; enableWeldarelJump resets it
     * for the next attempt.
     */
    public boolean disconnecting = false;
    public ConnectFailDialog connectFailDialog;
    /**
     * Resolved in initView, while the fragment is attached, so the timeout callback does not need
     * a context of its own.
     */
    public String timeoutMessage;
    /**
     * One final instance, so that removeCallbacks finds exactly the runnable that postDelayed
     * queued; a new lambda at each call would never match.
     */
    public final Runnable timeoutRunnable = this::onWeldarelInfoTimeout;

    /**
     * Checks run in a fixed order: Bluetooth on, then Bluetooth permission, then sign-in. The
     * first failing check starts its remedy and returns false, and only when all pass does it open
     * ActiveListActivity and return true.
     */
    private boolean checkAddDeviceEntry() {
        if (!BleManager.getInstance().isBluetoothEnabled()) {
            BluetoothDialog bluetoothDialog = new BluetoothDialog(this.requireActivity());
            bluetoothDialog.setOnClickListener(new DialogInterface.OnClickListener() {
                @Override
                @SuppressLint("MissingPermission")
                public void onClick(DialogInterface dialog, int which) {
                    // Any other button only closes the dialog.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // The action string is the platform's Bluetooth enable request; because it
                        // starts from the host activity, the result goes to the activity and not
                        // to this fragment.
                        Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                        HomeDeviceListFragment.this.getActivity().startActivityForResult(intent, 4112);
                    }

                    dialog.dismiss();
                }
            });
            bluetoothDialog.show();
            return false;
        } else if (!PermissionsUtil.hasBlePermission(this.getActivity())) {
            EasyPermissions.requestPermissions(this.getActivity(), this.getString(R.string.bluetooth_permission_title), 4, PermissionsUtil.getBlePermissions());
            return false;
        } else if (!LoginManager.isSignedIn()) {
            MobileLoginActivity.start(this.getActivity());
            return false;
        } else {
            ActiveListActivity.start(this.getActivity());
            return true;
        }
    }

    /**
     * Maps the loading dialog's type to how far a cancel must unwind. Types 0 to 2 only abort the
     * connect attempt and disarm the jump, and any other type does nothing. For example, the
     * dialog from onDeviceConnecting carries type 0, so cancelling it never disconnects a device,
     * while the info-loading dialog carries type 5 and takes the full path below.
     */
    private void cancelLoadingForType(int type) {
        AppTrace.d(TAG, String.format("cancelLoading: %d", type));
        switch (type) {
            case 0:
            case 1:
            case 2:
                BleManager.getInstance().cancelConnect();
                this.weldarelJumpPending = false;
                break;
            case 3:
            case 4:
            case 5:
                // Cancelled while loading device info: the device is disconnected, the timeout is
                // removed and a later info reply no longer launches recording
                this.disconnecting = true;
                BleManager.getInstance().cancelConnect();
                // _handler is checked for null here before the timeout is removed.
                if (this._handler != null) {
                    this._handler.removeCallbacks(this.timeoutRunnable);
                }
                this.weldarelJumpPending = false;
                if (this.device != null) {
                    BleManager.getInstance().disconnect(this.device);
                }
        }
    }

    /**
     * The field is cleared even when the dialog was not showing, so the next showConnectMessage
     * always builds a fresh dialog and never reuses a dismissed one.
     */
    private void dismissLoadingDialog() {
        AppTrace.d(TAG, "dismissLoadingDialog");
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }

        this.loadingDialog = null;
    }

    /**
     * The reference is kept when the dialog is not showing, so onNotFoundCancel and
     * onNotFoundRefresh can still dismiss it.
     */
    private void dismissModalDialog() {
        if (this.modalDialog != null && this.modalDialog.isShowing()) {
            this.modalDialog.dismiss();
            this.modalDialog = null;
        }
    }

    /**
     * Builds the callback for device info replies. While the fragment is hidden a reply is dropped
     * before anything is done, so the dialog and any posted timeout remain.
     */
    private void initWeldarelListener() {
        this.weldarelListener = new WeldarelCallback() {
            @Override
            public void onWeldarelInfo(WeldarelInfo info) {
                if (!HomeDeviceListFragment.this.isFragmentVisible()) {
                    return;
                }

                AppTrace.d(TAG, "onWeldarelInfo");
                HomeDeviceListFragment.this.dismissLoadingDialog();
                // The timeout is removed first, so the timeout toast cannot follow a reply that
                // has already arrived.
                if (HomeDeviceListFragment.this._handler != null) {
                    HomeDeviceListFragment.this._handler.removeCallbacks(HomeDeviceListFragment.this.timeoutRunnable);
                }

                // A null reply keeps the previous weldarelInfo and only shows a failure toast.
                if (info != null) {
                    HomeDeviceListFragment.this.weldarelInfo = info;
                    HomeDeviceListFragment.this.jumpIfReady();
                } else {
                    ToastUtil.s(HomeDeviceListFragment.this.getString(R.string.info_please_try_it_later_get_weldarel_info_fail));
                }

            }
        };
    }

    private void stopRefreshAnimation() {
        this.refreshLayout.setRefreshing(false);
    }

    /**
     * Runs 20 s after a successful info request when no visible reply came; it only closes the
     * dialog and shows the toast, and leaves weldarelJumpPending and the connection as they are.
     */
    private void onWeldarelInfoTimeout() {
        this.dismissLoadingDialog();
        ToastUtil.s(this.timeoutMessage);
    }

    /**
     * The "refresh" button of the not-found dialog: it reports an unbound state to the scan
     * listener and shows a search loading dialog. That dialog has no type and no click listener
     * until showConnectMessage reuses it.
     */
    private void onNotFoundRefresh(View v) {
        this.modalDialog.dismiss();
        if (this.bleScanRequestListener != null) {
            this.bleScanRequestListener.onBindStateChanged(false);
        }

        this.showLoadingDialog(this.getActivity().getString(R.string.loading_dialog_search_device));
    }

    /**
     * Uses the type the dialog holds at the time of the click, which showConnectMessage may have
     * changed since the dialog was shown.
     */
    private void onLoadingDialogClick(DialogInterface dialog, int which) {
        this.cancelLoadingForType(this.loadingDialog.getType());
    }

    private void showConnectMessage(String message, int type) {
        // A showing dialog is reused; its type and message change and the cancel listener is
        // attached, since it may have been built without one.
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.setType(type);
            this.loadingDialog.setMessage(message);
            this.loadingDialog.setOnClickListener(this::onLoadingDialogClick);
        } else {
            this.loadingDialog = new BluetoothLoadingDialog(this.getActivity());
            this.loadingDialog.setMessage(message);
            this.loadingDialog.setType(type);
            this.loadingDialog.setOnClickListener(this::onLoadingDialogClick);
            this.loadingDialog.show();
        }
    }

    /**
     * A new dialog is built on each call and the field now points to it; the cancel button goes to
     * onNotFoundCancel and the refresh button to onNotFoundRefresh.
     */
    private void showNotFoundDialog() {
        this.modalDialog = new ModalDialog(this.getActivity());
        this.modalDialog.setTitle(this.getString(R.string.loading_dialog_device_not_found));
        this.modalDialog.setMessage(this.getString(R.string.loading_dialog_device_message));
        this.modalDialog.setNegativeButton(this.getString(R.string.loading_dialog_cancel), this::onNotFoundCancel);
        this.modalDialog.setPositiveButton(this.getString(R.string.loading_dialog_refresh), this::onNotFoundRefresh);
        this.modalDialog.show();
    }

    /**
     * Does nothing once the host activity is destroyed; otherwise the dialog work is moved onto
     * the UI thread, so this may be called from any thread.
     */
    private void updateConnectMessage(String message, int type) {
        AppTrace.d(TAG, "updateConnectMessage: " + message);
        if (!BaseAppUtil.isDestroy(this.getActivity())) {
            this.getActivity().runOnUiThread(() -> {
                this.showConnectMessage(message, type);
            });
        }
    }

    /**
     * Inflated by initViewBinding before the binding's bind method is called.
     */
    public int getLayoutId() {
        return R.layout.home_fragment_default;
    }

    @Override
    public void initData() {

    }

    /**
     * Registers both CommandDispatcher listeners; onDestroy removes them, and not onDestroyView.
     * weldarelListener must be built before it is registered, or null would be added.
     */
    @Override
    public void initView() {
        this.timeoutMessage = this.getString(R.string.request_timeout_get_weldarel_info);

        this.initWeldarelListener();
        CommandDispatcher.addWeldarelListener(this.weldarelListener);
        CommandDispatcher.addDeviceInfoListener(this);

        this.addDeviceButton = (ImageView)this.findViewById(R.id.iv_add_device);
        this.refreshButton = (ImageView)this.findViewById(R.id.iv_refresh);
        this.cameraTipView = (TextView)this.findViewById(R.id.tv_camera_tip);
        this.recyclerView = (RecyclerView)this.findViewById(R.id.recyclerView);
        this.refreshLayout = (SwipeRefreshLayout)this.findViewById(R.id.refreshLayout);
        this.refreshLayout.setOnRefreshListener(this::refreshDevices);
        // One value means the animation runs from the current rotation to 1080 degrees: three full
        // turns per 2000 ms cycle, about 540 degrees a second.
        this.rotationAnimator = ObjectAnimator.ofFloat(this.refreshButton, "rotation", new float[]{1080.0F});
        this.rotationAnimator.setDuration(2000L);
        // The spin runs until stopLoadingAnimation ends it.
        this.rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        this.addDeviceButton.setOnClickListener(this);
        this.cameraTipView.setOnClickListener(this);
        this.refreshButton.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
        this.recyclerView.setLayoutManager(layoutManager);
        // A single column with 10 dp spacing between rows, converted to pixels for the screen
        // density.
        this.recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, DensityUtil.dip2px(10.0F), false));
        this.bindDeviceList = DeviceManager.getBoundDevices();
        // The adapter receives enableWeldarelJump as its callback; that is the only place
        // weldarelJumpPending is set to true.
        this.deviceAdapter = new HomeDeviceAdapter(this.getActivity(), this.bindDeviceList, this::enableWeldarelJump);
        // Inflated without a parent, so layout params are set by hand to fill the list area.
        View noDataView = LayoutInflater.from(this.getActivity()).inflate(R.layout.home_fragment_device_no, null);
        noDataView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View btnNoData = noDataView.findViewById(R.id.btn_device_add);
        // The empty-list button and the footer button act the same way: access model 0 goes
        // through checkAddDeviceEntry, and any other model shows the model-switch dialog.
        btnNoData.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (Constants.ACCESS_MODEL == 0) {
                    HomeDeviceListFragment.this.checkAddDeviceEntry();
                } else {
                    ModelSwitchDialogUtil.showModelSwitchDialog(HomeDeviceListFragment.this.getActivity(), Constants.ACCESS_MODEL, null);
                }
                return true;
            }
        });
        this.deviceAdapter.setEmptyView(noDataView);
        View footerView = LayoutInflater.from(this.getActivity()).inflate(R.layout.home_fragment_device_add, null);
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View btnDeviceAdd = footerView.findViewById(R.id.foot_device_add);
        btnDeviceAdd.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (Constants.ACCESS_MODEL == 0) {
                    HomeDeviceListFragment.this.checkAddDeviceEntry();
                } else {
                    ModelSwitchDialogUtil.showModelSwitchDialog(HomeDeviceListFragment.this.getActivity(), Constants.ACCESS_MODEL, null);
                }
                return true;
            }
        });
        this.deviceAdapter.addFooterView(footerView);
        this.deviceAdapter.setBleScanRequestListener(this.bleScanRequestListener);
        this.recyclerView.setAdapter(this.deviceAdapter);
        // Loads the bound list and, in BLE mode, starts a scan or a list refresh before the
        // adapter is told to redraw.
        this.refreshDeviceData();
        this.deviceAdapter.notifyDataSetChanged();
    }

    /**
     * Calls the static bind(View) of the binding class on the inflated layout, using null as the
     * receiver because the method is static. Any reflection failure is only printed and leaves
     * _viewBinding unset. The cast to ParameterizedType holds only when the direct superclass of
     * the runtime class carries a type argument.
     */
    @Override
    public void initViewBinding(LayoutInflater inflater, ViewGroup container) {
        // The binding class is the generic argument of the concrete subclass
        Type[] types = ((ParameterizedType)this.getClass().getGenericSuperclass()).getActualTypeArguments();
        Class<T> persistentClass = (Class<T>)types[0];

        try {
            Method m = persistentClass.getDeclaredMethod("bind", View.class);
            View view = inflater.inflate(this.getLayoutId(), container, false);
            this._viewBinding = (T) m.invoke(null, view);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    /**
     * For the add button, sign-in is checked first; then, in access model 0, Bluetooth, location
     * service and Bluetooth permission are checked in that order before ActiveListActivity opens.
     * The refresh button runs the same three device checks before scanning in model 0. In other
     * models it needs network access instead and shows a different dialog when the phone is only
     * joined to the device's own access point.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        String title;
        if (id == R.id.iv_add_device) {
            if (!LoginManager.isSignedIn()) {
                MobileLoginActivity.start(this.getActivity());
                return;
            }

            if (Constants.ACCESS_MODEL == 0) {
                if (!BleManager.getInstance().isBluetoothEnabled()) {
                    BleManager.getInstance().requestEnableBluetooth(this.getActivity(), false);
                    return;
                }

                if (!PermissionsUtil.isLocServiceEnable(this.getActivity())) {
                    PermissionsUtil.openLocationService(this.getActivity());
                    return;
                }

                if (!PermissionsUtil.hasBlePermission(this.getActivity())) {
                    this.requestBluetoothPermission();
                    return;
                }

                ActiveListActivity.start(this.getActivity());
            } else {
                ModelSwitchDialogUtil.showModelSwitchDialog(this.getActivity(), Constants.ACCESS_MODEL, null);
            }
        } else if (id == R.id.tv_camera_tip) {
            RewooIntroActivity.start(this.getActivity());
        } else if (id == R.id.iv_refresh) {
            if (Constants.ACCESS_MODEL == 0) {
                if (!BleManager.getInstance().isBluetoothEnabled()) {
                    BleManager.getInstance().requestEnableBluetooth(this.getActivity(), false);
                    return;
                }

                if (!PermissionsUtil.isLocServiceEnable(this.getActivity())) {
                    PermissionsUtil.openLocationService(this.getActivity());
                    return;
                }

                if (!PermissionsUtil.hasBlePermission(this.getActivity())) {
                    this.requestBluetoothPermission();
                    return;
                }

                this.startBleScan();
            } else {
                if (!NetUtil.isConnectedAvailableNetwork()) {
                    if (NetworkManager.getInstance().isWifiSoftApConnected()) {
                        title = this.getString(R.string.phone_no_network_title);
                        String message = this.getString(R.string.phone_no_network_message_connnect_weldarel);
                        this.showNetworkDisconnectDialog(title, message);
                    } else {
                        this.showNetworkDisconnectDialog();
                    }

                    return;
                }

                // Starts the spinner directly, since this path sends no scanning event;
                // onRefreshBindDevice stops it in access model 1.
                this.onScanning(null);
                DeviceManager.getInstance().refreshList(false);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommandDispatcher.removeWeldarelListener(this.weldarelListener);
        CommandDispatcher.removeDeviceInfoListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.dismissLoadingDialog();
        this.dismissModalDialog();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onDeviceConnectFailDevice(BleConnectFailEvent event) {
        AppTrace.d(TAG, "onDeviceConnectFailDevice");
        // An event without an address is ignored completely, including the list reload.
        if (event != null && event.address != null) {
            HomeDeviceListFragment.this.bindDeviceList = DeviceManager.getBoundDevices();
            this.deviceAdapter.notifyDataSetChanged();
            if (!this.isFragmentVisible()) {
                AppTrace.d(TAG, "onDeviceConnectSuccess skip for not visible " + event.address);
            } else {
                this.dismissLoadingDialog();
                this.showConnectFailDialog();
            }

        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onDeviceConnectSuccess(BleConnectSuccessEvent event) {
        AppTrace.d(TAG, "onDeviceConnectSuccess");
        HomeDeviceListFragment.this.bindDeviceList = DeviceManager.getBoundDevices();
        this.deviceAdapter.notifyDataSetChanged();
        if (!this.isFragmentVisible()) {
            AppTrace.d(TAG, "onDeviceConnectSuccess skip for not visible " + event.address);
        } else {
            if (event != null) {
                this.onDeviceConnected(event.address, 2);
            }

        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onDeviceConnectTimeout(BleConnectTimeoutEvent event) {
        AppTrace.d(TAG, "onDeviceConnectTimeout");
        if (event != null && event.address != null) {
            HomeDeviceListFragment.this.bindDeviceList = DeviceManager.getBoundDevices();
            this.deviceAdapter.notifyDataSetChanged();
            if (!this.isFragmentVisible()) {
                AppTrace.d(TAG, "onConnectTimeOut skip for not visible " + event.address);
            } else if (!BaseAppUtil.isDestroy(this.getActivity()) && BaseAppUtil.isForegroundActivity(this.getActivity(), this.getActivity().getClass().getName())) {
                this.dismissLoadingDialog();
                if (this.getContext() != null) {
                    ToastUtil.s(this.getContext().getString(R.string.info_ble_connect_timeout));
                }

            } else {
                AppTrace.d(TAG, "onConnectTimeOut skip for not isForegroundActivity " + event.address);
            }
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onDeviceConnecting(BleConnectingEvent event) {
        AppTrace.d(TAG, "onDeviceConnecting");
        if (event != null && event.address != null) {
            if (this.isFragmentVisible()) {
                // The message is the connecting text followed by the formatted device name, with
                // type 0, so a cancel here only aborts the connect.
                this.updateConnectMessage(String.format("%s%s", this.getString(R.string.loading_dialog_connect_device), BleManager.formatDeviceName(event.name)), 0);
            }
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onDeviceDisconnectSuccess(BleDisConnectSuccessEvent event) {
        AppTrace.d(TAG, "onDeviceDisconnectSuccess");
        HomeDeviceListFragment.this.bindDeviceList = DeviceManager.getBoundDevices();
        this.deviceAdapter.notifyDataSetChanged();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onDeviceDisconnecting(BleDisConnectingEvent event) {
        AppTrace.d(TAG, "onDeviceDisconnecting");
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onRefreshBindDevice(RefreshBindDeviceEvent event) {
        // In access model 1 the refresh spinner was started by onClick and is stopped when the
        // bound list arrives; in model 0, scan events stop it instead.
        this.reloadDeviceList();
        if (Constants.ACCESS_MODEL == 1) {
            this.stopLoadingAnimation();
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onRefreshDevice(DeviceEvent event) {
        AppTrace.d(TAG, "onRefreshDeviceEvent");
        this.reloadDeviceList();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onRemoveDevice(RemoveDeviceEvent event) {
        HomeDeviceListFragment.this.bindDeviceList = DeviceManager.getBoundDevices();
        this.deviceAdapter.notifyDataSetChanged();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onRenameDevice(RenameEvent event) {
        AppTrace.d(TAG, "onRefreshDeviceEvent");
        this.reloadDeviceList();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppTrace.d(TAG, "onResume");
        // Brings the refresh spinner back in line with the real scan state, which may have changed
        // while the fragment was paused.
        if (BleManager.getInstance().isScanning()) {
            this.startLoadingAnimation();
        } else {
            this.stopLoadingAnimation();
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onScanDevice(ScanDeviceEvent event) {
        AppTrace.d(TAG, "onScanDevice");
        HomeDeviceListFragment.this.bindDeviceList = DeviceManager.getBoundDevices();
        this.deviceAdapter.notifyDataSetChanged();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onScanStop(ScanStopEvent event) {
        AppTrace.d(TAG, "onScanStop");
        this.stopLoadingAnimation();
        if (this.isFragmentVisible()) {
            // The not-found dialog opens only when a visible fragment still has no bound devices
            // after the scan stops.
            if (this.bindDeviceList == null || this.bindDeviceList.isEmpty()) {
                this.showNotFoundDialog();
            }

        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onScanTimeout(ScanTimeoutEvent event) {
        AppTrace.d(TAG, "onScanTimeout");
        this.stopLoadingAnimation();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onScanning(ScanningEvent event) {
        AppTrace.d(TAG, "onScanning");
        this.startLoadingAnimation();
    }

    /**
     * Only becoming visible triggers a reload; becoming hidden does nothing.
     */
    @Override
    public void onVisibleChanged(boolean isVisible) {
        if (isVisible) {
            this.reloadDeviceList();
        }

    }

    /**
     * Also receives RenameEvent, next to onRenameDevice. It renames in place the first entry whose
     * bluetooth UUID matches the address, ignoring case, and redraws. Any throwable is swallowed,
     * so a bad entry cannot crash event delivery.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void renameDevice(RenameEvent event) {
        try {
            if (HomeDeviceListFragment.this.bindDeviceList != null) {
                Iterator iterator = HomeDeviceListFragment.this.bindDeviceList.iterator();

                while(iterator.hasNext()) {
                    BindDeviceBean entity = (BindDeviceBean)iterator.next();
                    if (event != null && entity != null && entity.getBluetoothUuid() != null && entity.getBluetoothUuid().equalsIgnoreCase(event.address)) {
                        entity.setDeviceName(event.name);
                        break;
                    }
                }

                if (this.deviceAdapter != null) {
                    this.deviceAdapter.notifyDataSetChanged();
                }

                return;
            }
        } catch (Throwable ignored) {
        }

    }

    /**
     * Opens recording only when the jump is armed, the adapter's connect state is 1, and the host
     * activity is alive and in the foreground. It passes the stored reply's deviceInfo and
     * networkInfo with the connected device, and leaves the pending flag set after the launch.
     */
    public void jumpIfReady() {
        AppTrace.d(TAG, "jumpAction");
        if (!this.weldarelJumpPending) {
            this.weldarelJumpPending = false;
        } else {
            if (this.deviceAdapter.getConnectState() == 1) {
                if (BaseAppUtil.isDestroy(this.getActivity())) {
                    return;
                }

                if (BaseAppUtil.isForegroundActivity(this.getActivity(), this.getActivity().getClass().getName())) {
                    RecordLauncher.startRecordActivityWithNetwork(this.getActivity(), this.weldarelInfo.deviceInfo, this.device, this.weldarelInfo.networkInfo);
                }
            }

        }
    }

    /**
     * Swipe-refresh handler. Without network it shows the no-network dialog; when not signed in it
     * opens login for a result. Otherwise it stops any running scan, which needs Bluetooth and
     * permission, asks for a list refresh, and posts the end of the swipe indicator, so the
     * indicator stops right away instead of waiting for the list.
     */
    public final void refreshDevices() {
        if (!NetUtil.isConnectedAvailableNetwork()) {
            NoNetworkDialog.showDialog(this.getActivity());
            this.refreshLayout.setRefreshing(false);
        } else if (!LoginManager.isSignedIn()) {
            this.refreshLayout.setRefreshing(false);
            MobileLoginActivity.startForResult(this.getActivity(), 4129);
        } else {
            if (BleManager.getInstance() != null && BleManager.getInstance().isBluetoothEnabled() && PermissionsUtil.hasBlePermission(this.getActivity())) {
                if (BleManager.getInstance().isScanning()) {
                    BleManager.getInstance().stopScan();
                }
            }

            DeviceManager.getInstance().refreshList(false);
            MainHandler.getImpl().post(() -> {
                this.stopRefreshAnimation();
            });
        }
    }

    /**
     * Clearing disconnecting here stops a cancel from an earlier attempt from aborting this one.
     */
    public final void enableWeldarelJump() {
        this.weldarelJumpPending = true;
        this.disconnecting = false;
    }

    /**
     * Device-info callback from CommandDispatcher. Unlike jumpIfReady it does not check
     * weldarelJumpPending. It replaces the reported name with the connected device's name and
     * launches recording only when the activity is in the foreground and a device is connected.
     */
    @Override
    public void onDeviceInfoLoaded(DeviceInfo info) {
        this.dismissLoadingDialog();
        this.deviceInfo = info;
        if (!BaseAppUtil.isDestroy(this.getActivity())) {
            if (BaseAppUtil.isForegroundActivity(this.getActivity(), this.getActivity().getClass().getName())) {
                Device dev = DeviceManager.getInstance().getConnectedDevice();
                if (dev != null) {
                    info.device_name = dev.name;
                    RecordLauncher.startRecordActivity(this.getActivity(), info, dev);
                }
            }
        }
    }

    /**
     * Posted 500 ms after a bound device connects. It checks the host against MainActivity's class
     * name, not the host's own class. It then switches the dialog to type 5 and sends the info
     * request.
     */
    public final void refreshWeldarelInfo() {
        this.deviceAdapter.notifyDataSetChanged();
        // Proceeds only after the adapter callback enableWeldarelJump has set the pending flag;
        // otherwise a connection leads to no info request.
        if (!this.weldarelJumpPending) {
            this.weldarelJumpPending = false;
        } else {
            if (this.disconnecting) {
                AppTrace.d(TAG, "getWeldarelInfo cancel: isDisconnectDevice");
                this.disconnecting = false;
                if (this.device != null) {
                    BleManager.getInstance().disconnect(this.device);
                }

                this.dismissLoadingDialog();
            } else if (!BaseAppUtil.isDestroy(this.getActivity())) {
                if (BaseAppUtil.isForegroundActivity(this.getActivity(), MainActivity.class.getName())) {
                    this.updateConnectMessage(this.getActivity().getString(R.string.loading_dialog_load_device_info), 5);
                    // When the send fails, no timeout is armed; the dialog closes and the
                    // disconnect toast is shown at once.
                    if (DeviceApiManager.sendCommand(new WeldarelInfoRequestBean())) {
                        // 20000 ms, so the info reply has 20 s before onWeldarelInfoTimeout shows the
                        // timeout toast.
                        this._handler.postDelayed(this.timeoutRunnable, 20000L);
                    } else {
                        this.dismissLoadingDialog();
                        this.showDisconnectToast();
                    }
                }
            }
        }
    }

    /**
     * Any failure here is printed and swallowed, so a reload from a queued UI-thread task cannot
     * crash.
     */
    public final void reloadAdapter() {
        try {
            //邦定列表
            this.bindDeviceList = DeviceManager.getBoundDevices();
            this.deviceAdapter.notifyDataSetChanged();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Expects modalDialog to be set, which holds while showNotFoundDialog's buttons are the only
     * callers.
     */
    public final void onNotFoundCancel(View v) {
        this.modalDialog.dismiss();
    }

    /**
     * In BLE mode, access model 0 without network scans over Bluetooth; every other case asks
     * DeviceManager to refresh the list with true. Outside BLE mode only the stored list is shown.
     */
    public void refreshDeviceData() {
        //邦定列表
        this.bindDeviceList = DeviceManager.getBoundDevices();
        this.deviceAdapter.notifyDataSetChanged();
        if (this.isBleMode()) {
            if (Constants.ACCESS_MODEL == 0 && !NetUtil.isConnectedAvailableNetwork()) {
                this.startBleScan();
            } else {
                DeviceManager.getInstance().refreshList(true);
            }
        }
    }

    /**
     * Hook left empty here; onDeviceConnected calls it once for each bound entry that matches the
     * connected device, passing the connect status it received.
     */
    public void onDeviceBound(BindDeviceBean entity, int connectStatus) {
    }

    /**
     * Uses DeviceManager's connected device, not the address argument, to find the entry. For
     * example, with bound entries A (status 2) and B (status 1) and B connected, B becomes 2, A
     * drops to 1, the hook runs for B, and refreshWeldarelInfo is posted. When no entry matches,
     * nothing is posted.
     */
    public final void onDeviceConnected(String address, int connectStatus) {
        this.device = DeviceManager.getInstance().getConnectedDevice();
        if (this.device == null) {
            return;
        }
        //邦定列表
        HomeDeviceListFragment.this.bindDeviceList = DeviceManager.getBoundDevices();
        if (this.bindDeviceList != null && !this.bindDeviceList.isEmpty()) {
            boolean bindModified = false;

            for(int i = 0; i < this.bindDeviceList.size(); ++i) {
                BindDeviceBean entity = (BindDeviceBean)this.bindDeviceList.get(i);
                // The match is exact and case-sensitive, unlike the case-insensitive match in
                // renameDevice.
                if (this.device != null && entity.getBluetoothUuid().equals(this.device.getAddress())) {
                    entity.setStatus(2);
                    this.onDeviceBound(entity, connectStatus);
                    bindModified = true;
                } else if (entity.getStatus() == 2) {
                    entity.setStatus(1);
                }
            }

            if (bindModified) {
                // The delay gives the adapter time to show the new status before the info request;
                // _handler is used here without a null check.
                this._handler.postDelayed(this::refreshWeldarelInfo, 500L);
            }

        }
    }

    /**
     * Posted through MainHandler so event handlers and callbacks on other threads can reload
     * safely.
     */
    public void reloadDeviceList() {
        AppTrace.d(TAG, "reloadDeviceList");
        MainHandler.runOnUiThread(this::reloadAdapter);
    }

    /**
     * Builds a new dialog only when none is showing, so repeated failures do not stack dialogs.
     */
    public void showConnectFailDialog() {
        if (this.connectFailDialog == null || !this.connectFailDialog.isShowing()) {
            this.connectFailDialog = new ConnectFailDialog(requireActivity());
            this.connectFailDialog.show();
        }
    }

    /**
     * Always replaces any showing dialog with a fresh one carrying only a message; type and click
     * listener stay unset until showConnectMessage reuses it.
     */
    public final void showLoadingDialog(String content) {
        AppTrace.d(TAG, "showLoadingDialog");
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
            this.loadingDialog = null;
        }

        this.loadingDialog = new BluetoothLoadingDialog(this.getActivity());
        this.loadingDialog.setMessage(content);
        this.loadingDialog.show();
    }

    /**
     * The isRunning guard keeps a second start from restarting the spin partway through a turn.
     */
    public final void startLoadingAnimation() {
        if (this.rotationAnimator != null && !this.rotationAnimator.isRunning()) {
            this.rotationAnimator.start();
        }

    }

    /**
     * Does nothing, without telling the user, when Bluetooth is off or permission is missing;
     * onClick checks both beforehand so it can prompt for them.
     */
    public final void startBleScan() {
        if (BleManager.getInstance() != null && BleManager.getInstance().isBluetoothEnabled() && PermissionsUtil.hasBlePermission(this.getActivity())) {
            DeviceManager.getInstance().startScan(true);
        }

    }

    /**
     * end() jumps the animation to its final value, so the button stops at the 1080 degree end
     * point.
     */
    public final void stopLoadingAnimation() {
        if (this.rotationAnimator != null && this.rotationAnimator.isRunning()) {
            this.rotationAnimator.end();
        }

    }

    /**
     * Only closes the loading dialog; list refreshing is handled by refreshDevices.
     */
    @Override
    public void onRefresh() {
        this.dismissLoadingDialog();
    }
}
