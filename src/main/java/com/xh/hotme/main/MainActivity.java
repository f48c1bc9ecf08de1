/*
 * Hosts the four bottom tabs and builds each tab fragment on its first selection, then switches
 * tabs by hiding one fragment and showing another. initView starts the background parts: the
 * Weldarel library and its bound service, RabbitMQ, the polling thread, network listeners, the
 * version check and the login check. Fragments report scan and device actions back here as their
 * bleScanRequestListener, and this activity turns them into BLE scans, connects or camera binding.
 * Any action that needs a login is parked in pendingDevice or pendingBindDevice and replayed from
 * onActivityResult after request 4129 succeeds. The version check saves the server result to a
 * "version" file, so it can be read again after the storage permission round trip. Methods marked
 * @Subscribe handle search, login, mode-switch and online events on the main thread.
 */
package com.xh.hotme.main;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentTransaction;

import api.ApiUtil;
import api.DeviceApiManager;

import app.ble.BleManager;
import app.ble.DeviceManager;

import com.umeng.socialize.UMShareAPI;
import com.weldarel.lib.WeldarelLib;
import com.weldarel.lib.WeldarelLibService;
import com.weldarel.lib.WeldarelMode;
import com.xh.hotme.R;
import com.xh.hotme.account.LoginManager;
import com.xh.hotme.account.MobileLoginActivity;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.BaseFragment;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.bean.BindDeviceBean;
import com.xh.hotme.bean.VersionResultBean;
import com.xh.hotme.bluetooth.Device;
import com.xh.hotme.bluetooth.bean.WeldarelInfoRequestBean;
import com.xh.hotme.bluetooth.event.BleConnectSuccessEvent;
import com.xh.hotme.bluetooth.event.BleDisConnectSuccessEvent;
import com.xh.hotme.bluetooth.event.DeviceOnlineEvent;
import com.xh.hotme.bluetooth.event.DeviceOnlineSwitchEvent;
import com.xh.hotme.bluetooth.event.LoginEvent;
import com.xh.hotme.bluetooth.event.NetWorkForQEvent;
import com.xh.hotme.bluetooth.event.RemoteSwitchEvent;
import com.xh.hotme.bluetooth.event.SearchDeviceEvent;
import com.xh.hotme.camera.CameraOnlineThread;
import com.xh.hotme.camera.DeviceUsagePoller;
import com.xh.hotme.camera.softap.WifiManager;
import com.xh.hotme.databinding.ActivityMainBinding;
import com.xh.hotme.http.ConnectLogic;
import com.xh.hotme.http.OkHttpCallbackDecode;
import com.xh.hotme.http.SdkApi;
import com.xh.hotme.rabbitmq.RabbitMQ;
import com.xh.hotme.utils.AppFileUtil;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.BaseAppUtil;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.Constants;
import com.xh.hotme.utils.GsonUtil;
import com.xh.hotme.utils.OkHttpUtil;
import com.xh.hotme.utils.PermissionsUtil;
import com.xh.hotme.utils.PrefsUtil;
import com.xh.hotme.utils.ToastUtil;
import com.xh.hotme.widget.BluetoothDialog;
import com.xh.hotme.widget.MyRadioGroup;
import com.xh.hotme.widget.VersionUpdateDialog;

import app.download.TransferTaskManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listener.BleScanRequestListener;

import app.camera.NetworkConnectManager;
import app.camera.NetworkManager;

import org.greenrobot.eventbus.ThreadMode;

import payment.SetMealChecker;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 主页面：底部 Tab 容器。
 */
@Dismissible
public class MainActivity extends BaseActivity<ActivityMainBinding> implements MyRadioGroup.OnCheckedChangeListener,
        BleScanRequestListener, EasyPermissions.PermissionCallbacks {
    private static final String TAG = "MainActivity";
    /**
     * Holds the fragments already created, keyed by tab view id. It is filled lazily in
     * onCheckedChanged and read to reach MeFragment, the live fragment and the home device list.
     */
    private Map<Integer, BaseFragment<?>> fragmentMap;
    private Map<Integer, Class<?>> fragmentClassMap;//管理页面的map
    private BaseFragment<?> currentFragment;//当前的页面

    private int currentTab;      // 当前位于TAB：0-首页，1-云端，2-直播，3-我的
    /**
     * Replaced each time showUpdateDialog runs, after the old one is dismissed. onActivityResult
     * uses it for request 2004.
     */
    private VersionUpdateDialog updateDialog;  // 升级弹窗
    /**
     * Kept so that onDestroy can unbind the WeldarelLibService bound in initView.
     */
    private ServiceConnection serviceConnection;
    /**
     * Kept so that onResume does not open a second Bluetooth prompt while one is still showing.
     */
    private BluetoothDialog bluetoothDialog;
    /**
     * Starts polling in initView when ACCESS_MODEL is 1. onModelSwitchEvent starts or stops it,
     * and onDestroy stops it and clears it.
     */
    private CameraOnlineThread softApManager;

    //在未登录进去App，设备绑定步骤时，点击设备，弹出登录框，登录完成后
    //自动触发该设备的绑定步骤
    private Device pendingDevice = null;
    private Handler handler = new Handler();
    /**
     * Plays the same role as pendingDevice, but for onBindResult. It holds the bind result while
     * the user logs in and is replayed on request 4129.
     */
    private BindDeviceBean pendingBindDevice;

    /**
     * Rechecks through SetMealChecker. It runs once from initView and again after each LoginEvent,
     * so it follows the account that is signed in.
     */
    public void reloadAccountData() {
        SetMealChecker.checkSetMeal(this);
    }

    @Override
    public void initData() {
        RabbitMQ.Companion.start();
    }

    @Override
    public void initView() {
        // 启动WeewaLib服务
        WeldarelLib.Companion.setMode(WeldarelMode.SLAVE1);
        // The mode is set first, so the shared instance is launched with SLAVE1 already in place.
        WeldarelLib.Companion.shared().launchAsService(this);

        // These getInstance calls create the ConnectLogic and DeviceUsagePoller singletons now,
        // before the service connection below writes to ConnectLogic.
        ConnectLogic.getInstance();
        DeviceUsagePoller.getInstance();

        Intent serviceIntent = new Intent(this, WeldarelLibService.class);

        //创建自定义线程
        softApManager = new CameraOnlineThread(this);
        // Polling starts at launch only when ACCESS_MODEL is 1. In mode 0 (BLE, per
        // onModelSwitchEvent) the thread exists but stays idle until a RemoteSwitchEvent arrives.
        if (Constants.ACCESS_MODEL == 1) {
            softApManager.startPolling();
        }

        // ConnectLogic's serviceConnected flag follows the binding: it is true after
        // onServiceConnected and false again when the service connection drops.
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                AppTrace.d("WeldarelLibService", "onServiceConnected");
                ConnectLogic.getInstance().setServiceConnected(true);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                AppTrace.d("WeldarelLibService", "onServiceDisconnected");
                ConnectLogic.getInstance().setServiceConnected(false);
            }
        };
        // BIND_AUTO_CREATE creates the service if it is not already running. The binding lasts
        // until unbindService runs in onDestroy.
        bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        fragmentMap = new HashMap<>();
        fragmentClassMap = new HashMap<>();
        // Each tab id maps to a fragment class. Its static newInstance is called by reflection the
        // first time that tab is selected.
        fragmentClassMap.put(R.id.tab_home, HomeDeviceListRecordFragment.class);//底部点击图标跳转对应为HomeDeviceListRecordFragment
        fragmentClassMap.put(R.id.tab_icloud, CloudFragment.class);//icloud
        fragmentClassMap.put(R.id.tab_live, HomeDeviceListLiveFragment.class);
        fragmentClassMap.put(R.id.tab_me, MeFragment.class);
        // The listener must be set before checkById, so that selecting the home tab runs
        // onCheckedChanged and creates the first fragment.
        viewBinding.tabGroup.setOnCheckedChangeListener(this);
        viewBinding.tabGroup.checkById(R.id.tab_home);
        handler = new Handler();
        // Both type arguments go to onNetworkChanged, which ignores them and looks only at the
        // soft-AP Wi-Fi state.
        NetworkManager.getInstance().addListener((currentType, previousType) -> onNetworkChanged(currentType, previousType), false);
        NetworkConnectManager.getInstance().register(this);
        // 版本升级检查
        checkAppVersion();
        reloadAccountData();
        //检查用户登录态
        LoginManager.checkUserLoginStatus(this);
        // This is the camera DeviceManager, a different class from the app.ble.DeviceManager used
        // in the rest of this class.
        com.xh.hotme.camera.DeviceManager.loadDefaultConfigs();
        ApiUtil.getObsInfo(null);
    }

    //回调分发
    @Override
    public void onBindResult(BindDeviceBean device, int operation, int state) {
        // A null result means no camera was found. If Bluetooth is on and permitted, a fresh scan
        // starts, and the user is told either way.
        if (device == null) {

            //摄像头没有绑定
            //停止扫描后重新扫描
            if (BleManager.getInstance() != null && BleManager.getInstance().isBluetoothEnabled()) {
                if (PermissionsUtil.hasBlePermission(this)) {
                    // A scan already running is stopped first, so that startScan(true) starts
                    // again from the beginning.
                    if (BleManager.getInstance() != null && BleManager.getInstance().isScanning()) {
                        BleManager.getInstance().stopScan();
                    }
                    BleManager.getInstance().startScan(true);
                }
            }
            showCameraNotFoundDialog();
        } else {
            Log.d(TAG, "connect to =");
            // Without a login, the result is stored and the login screen opens with request 4129.
            // On success, onActivityResult calls this method again with operation and state 0.
            if (!LoginManager.isSignedIn()) {
                pendingBindDevice = device;
                MobileLoginActivity.startForResult(this, 4129);
                return;
            }
            pendingBindDevice = null;
            //在这里进行摄像头绑定
            if (com.xh.hotme.camera.DeviceManager.getCameraInfo("") != null){
                //需要解绑
                com.xh.hotme.camera.DeviceManager.clearCamera();
                EventBus.getDefault().post(new BleDisConnectSuccessEvent(device.getBluetoothUuid(),true));
            }

            //开始绑定
            com.xh.hotme.camera.DeviceManager.saveLastDeviceId(device.getDeviceId());
            com.xh.hotme.camera.DeviceManager.selectCamera(device.getBluetoothUuid());
            DeviceManager.getInstance().setConnectedDevice(new Device(device.getBluetoothUuid(), 0, device.getDeviceName()));
            DeviceManager.getInstance().setSelectedDevice(device);
            // Only an online status of 1 marks the usage poller ready; any other value leaves its
            // readiness as it was.
            if (device.getOnlineStatus() == 1){
                DeviceUsagePoller.getInstance().setReady(true);
            }
            EventBus.getDefault().post(new BleConnectSuccessEvent(device.getBluetoothUuid()));
        }
    }
    /**
     * 设备操作回调：打开、检测在线、移除或连接设备
     */
    @Override
    public void onDeviceBound(Device device, int operation, int state) {
        if (device == null) {

            //摄像头没有绑定
            //停止扫描后重新扫描
            if (BleManager.getInstance() != null && BleManager.getInstance().isBluetoothEnabled()) {
                if (PermissionsUtil.hasBlePermission(this)) {
                    // Unlike onBindResult, this path stops the scan without checking isScanning
                    // before it starts a new one.
                    if (BleManager.getInstance() != null){
                        BleManager.getInstance().stopScan();
                    }
                    BleManager.getInstance().startScan(true);
                }
            }
            showCameraNotFoundDialog();
        } else {
            Log.d(TAG, "connect to =");
            // state picks the action: 1 opens, 3 checks online, 2 removes, and any other value
            // connects. This includes the 0 used when the action is replayed after login.
            if (state == 1) { //打开
                openDevice(device);
            } else if (state == 3) {
                checkDeviceOnline(device);
            }else if (state == 2){
                if ( DeviceManager.getInstance() != null){
                    DeviceManager.getInstance().removeDevice(device);
                }
            } else {
                // Connecting needs a login, so the device is parked and replayed on request 4129.
                // The replay arrives with state 0, so it goes to this same branch.
                if (!LoginManager.isSignedIn()) {
                    pendingDevice = device;
                    MobileLoginActivity.startForResult(this, 4129);
                    return;
                }
                pendingDevice = null;
                //在这里进行摄像头绑定
                if (BleManager.getInstance() != null){
                    // If Bluetooth is off, the user is only asked to turn it on. No connect is
                    // attempted in this call.
                    if (!BleManager.getInstance().isBluetoothEnabled()){
                        BleManager.getInstance().requestEnableBluetooth(this, false);
                    } else {
                        BleManager.getInstance().connect(device);
                    }
                }
            }
        }
    }

    /**
     * 检测设备是否在线
     * @param device
     */
    public void checkDeviceOnline(Device device){
        // A toast appears only when the device is offline. Nothing happens when it is online or
        // when BleManager is null.
        if (BleManager.getInstance() != null){
            if (!BleManager.getInstance().isOnline(device)){
                //设备不在线
                ToastUtil.s(getString(R.string.device_offline));
            }
        }
    }

    private void openDevice(Device device) {
        AppTrace.d(TAG, "openDevice =");
        // After login, the replay goes through onDeviceBound with state 0, so a parked open
        // becomes a plain BLE connect rather than a second call here.
        if (!LoginManager.isSignedIn()) {
            pendingDevice = device;
            MobileLoginActivity.startForResult(this, 4129);
            return;
        }
        pendingDevice = null;
        // In ACCESS_MODEL 0, Bluetooth must be on. An info request is sent first, and a BLE
        // connect is tried only when sendCommand returns false.
        if (Constants.ACCESS_MODEL == 0){
            if (BleManager.getInstance() != null){
                if (!BleManager.getInstance().isBluetoothEnabled()){
                    BleManager.getInstance().requestEnableBluetooth(this, false);
                } else {
                    if (!DeviceApiManager.sendCommand(new WeldarelInfoRequestBean())) {
                        BleManager.getInstance().connect(device);
                    }
                }
            }
        } else {
            if (DeviceManager.getInstance() != null){
                // Same fallback as the branch above, but with no Bluetooth-enabled check; only the
                // BLE DeviceManager instance is checked.
                if (!DeviceApiManager.sendCommand(new WeldarelInfoRequestBean())) {
                    BleManager.getInstance().connect(device);
                }
            }
        }

    }

    private void showCameraNotFoundDialog(){
        // The null listener means the confirm button only closes the hint.
        showHintDialog(getString(R.string.dialog_camera_not_found), getString(R.string.dialog_camera_reboot), getString(R.string.dialog_camera_found_ok), null);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        // NEW_TASK lets a Context that is not an activity start this screen.
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }


    //在这里检测AppVersion
    private void checkAppVersion() {
        // The request URL carries the app type and the installed version code.
        String checkUrl = SdkApi.getAppVersion(Constants.getAppType(), BaseAppUtil.getAppVersionCode());
        OkHttpUtil.get(checkUrl, new OkHttpCallbackDecode<VersionResultBean>() {
            @Override
            public void onDataSuccess(VersionResultBean result) {
                if (result != null) {
                    try {
                        //保存到文件里面
                        String version = GsonUtil.toJson(result);
                        // The result is saved under "version" before the comparison.
                        // onPermissionsGranted and onActivityResult read it back after request
                        // 2003.
                        AppFileUtil.saveJson(version, "version");

                        int currentVersionCode = BaseAppUtil.getAppVersionCode();
                        // versionCode arrives as a string and is parsed here. A server code of 41
                        // against an installed 41 returns with no dialog. Text that is not a
                        // number throws, is caught below and only printed.
                        if (Integer.parseInt(result.getVersionCode()) <= currentVersionCode) {
                            return;
                        }
                        // 需要文件存储权限
                        if (EasyPermissions.hasPermissions(MainActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE")) {
                            checkAndShowUpdate(result);
                        } else {
                            // Request 2003 comes back through onRequestPermissionsResult and
                            // EasyPermissions to onPermissionsGranted or onPermissionsDenied.
                            ActivityCompat.requestPermissions(MainActivity.this,
                                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                                            "android.permission.READ_EXTERNAL_STORAGE"}, 2003);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String code, String message) {
                // A failed check is only logged; the user sees nothing.
                AppTrace.d(TAG, "error: code=" + code + ", msg=" + message);
            }
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        AppTrace.d(TAG, "onPermissionsGranted");
        // Only request 2003, with both storage permissions now held, reloads the saved version
        // JSON. Any other grant is just logged.
        if (requestCode == 2003 && EasyPermissions.hasPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE")) {
            String versionJson = AppFileUtil.loadStringFromFile("version");
            if (!TextUtils.isEmpty(versionJson)) {
                VersionResultBean updateBean = GsonUtil.fromJson(versionJson, VersionResultBean.class);
                if (updateBean != null) {
                    checkAndShowUpdate(updateBean);
                }
            }
        }
    }

    public boolean isCloudTab() {
        return currentTab == 1;
    }

    @Override
    public void onCheckedChanged(MyRadioGroup group, int checkedId) {
        // currentTab is reset to 0 first. A tab_me selection sent to login therefore leaves it at
        // 0, while tab_live sets 2 before its own login check.
        currentTab = 0;
        if (checkedId == R.id.tab_me) {
            if (!LoginManager.isSignedIn()) {
                // The switch is dropped here. On resultCode 1, onActivityResult selects tab_me
                // again under request 4128.
                MobileLoginActivity.startForResult(this, 4128);
                return;
            }
            if (fragmentMap.get(R.id.tab_me) != null){
                MeFragment meFragment = (MeFragment) fragmentMap.get(R.id.tab_me);
                if (meFragment != null){
                    // The already-created "me" fragment is rebound before it is shown.
                    meFragment.refreshAdapter();
                }
            }
            currentTab = 3;
        } else if (checkedId == R.id.tab_live) {
            currentTab = 2;
            if (!LoginManager.isSignedIn()) {
                MobileLoginActivity.startForResult(this, 4130);
                return;
            }
            //如果首页没有设备，则直接进行提示
            if (fragmentMap.get(R.id.tab_home) instanceof HomeDeviceListRecordFragment){
                if (((HomeDeviceListRecordFragment) fragmentMap.get(R.id.tab_home)).bindDeviceList.isEmpty()){
                    showHintDialog(getString(R.string.dialog_camera_add_title), getString(R.string.dialog_camera_add_hint), getString(R.string.dialog_camera_add_bt), new ClickGuard.GuardedOnClickListener() {
                        @Override
                        public boolean onClicked() {
                            viewBinding.tabGroup.checkById(R.id.tab_home);
                            return true;
                        }
                    });
                    return;
                }
            }
            if (fragmentMap.get(R.id.tab_live) != null){
                HomeDeviceListLiveFragment liveFragment = (HomeDeviceListLiveFragment) fragmentMap.get(R.id.tab_live);
                if (liveFragment != null){
                    liveFragment.refreshLiveState();
                }
            }
        } else if (checkedId == R.id.tab_home) {
                currentTab = 0;
        } else if (checkedId == R.id.tab_icloud) {
            currentTab = 1;
        }

        // On the first visit the fragment is built through its static newInstance and given this
        // activity as bleScanRequestListener, so its scan and bind requests come back here.
        BaseFragment<?> targetFragment = fragmentMap.get(checkedId);
        if (targetFragment == null) {
            try {
                Class<?> targetClass = fragmentClassMap.get(checkedId);
                targetFragment = (BaseFragment<?>) targetClass.getDeclaredMethod("newInstance").invoke(targetClass);
                targetFragment.bleScanRequestListener = this;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            if (targetFragment != null) {
                fragmentMap.put(checkedId, targetFragment);
            }
        }
        FragmentTransaction fragmentTrans = getSupportFragmentManager().beginTransaction();
        // Each fragment is added to the container only once; later switches only hide and show it.
        if (!(targetFragment == null || targetFragment.isAdded())) {
            fragmentTrans.add(R.id.container, targetFragment);
        }

        // Reselecting the visible tab returns here without committing the transaction.
        if (currentFragment == targetFragment) return;

        if (currentFragment != null) {
            // commitAllowingStateLoss lets the switch go through even after instance state has
            // been saved.
            fragmentTrans.hide(currentFragment).show(targetFragment).commitAllowingStateLoss();
        } else {
            // The first switch has nothing to hide, so only the add is committed.
            fragmentTrans.commitAllowingStateLoss();
        }
        // 在下次事务开始之前，立即同步或处理本次事务
        getSupportFragmentManager().executePendingTransactions();
        currentFragment = targetFragment;
    }
    public boolean isLiveTab() {
        return currentTab == 2;
    }
    public boolean isHomeTab() {
        return currentTab == 0;
    }
    //EasyPermissions.PermissionCallbacks
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // For permanently denied permissions, a confirm dialog offers the app settings page.
        // Otherwise the settings page opens at once.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            showConfirmDialog(getString(R.string.permission_deny_title),
                    getString(R.string.permission_deny_content),
                    getString(R.string.setting),
                    getString(R.string.cancel),
                    new ClickGuard.GuardedOnClickListener() {
                        @Override
                        public boolean onClicked() {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The package URI points the settings screen at this app's own details
                            // page.
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                            return true;
                        }
                    },
                    null
            );
        } else {
            AppTrace.d(TAG, "onPermissionsDenied");
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to EasyPermissions is what makes onPermissionsGranted or
        // onPermissionsDenied run for request 2003.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onBluetoothMayBeOpened() {
        // A scan starts only when Bluetooth is already on.
        if (!BleManager.getInstance().isBluetoothEnabled()){
            return;
        }
        if (BleManager.getInstance() != null) {
            BleManager.getInstance().startScan(true);
        }
    }

    @Override
    public void onScanStart(boolean start) {
        AppTrace.d(TAG, "onScanStart");
        if (BleManager.getInstance() != null) {
            BleManager.getInstance().startScan(start);
        }
    }

    @Override
    public void onScanStop(int type) {
        // The scan is stopped only when Bluetooth is on and BLE permission is held.
        if (BleManager.getInstance() != null && BleManager.getInstance().isBluetoothEnabled()
                && PermissionsUtil.hasBlePermission(this) && BleManager.getInstance() != null) {
            BleManager.getInstance().stopScan();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the shared transfer queue if it is idle; onDestroy releases the same manager.
        TransferTaskManager.getSharedManager().startQueueIfIdle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TransferTaskManager.getSharedManager().release();
        if (BleManager.getInstance() != null){
            // Stopping the scan needs Bluetooth on and BLE permission, the same conditions as
            // starting it.
            if ( BleManager.getInstance().isBluetoothEnabled() && PermissionsUtil.hasBlePermission(this) ){
                BleManager.getInstance().stopScan();
            }
        }
        NetworkConnectManager.getInstance().unregister(this);
        NetworkManager.getInstance().unregister(this);
        if (serviceConnection != null){
            unbindService(serviceConnection);
        }
        if (softApManager != null){
            softApManager.stopPolling();
        }

        // Cleared so that later RemoteSwitchEvents skip the polling calls.
        softApManager = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // In ACCESS_MODEL 0, each resume with Bluetooth off shows the prompt unless one is already
        // showing. Its positive button calls requestOpenBluetooth.
        if (Constants.ACCESS_MODEL == 0){
            if (!BleManager.getInstance().isBluetoothEnabled()){
                if (bluetoothDialog == null || !bluetoothDialog.isShowing()){
                    //执行提示弹窗
                    bluetoothDialog = new BluetoothDialog(this);
                    bluetoothDialog.setOnClickListener(new DialogInterface.OnClickListener(){

                        @Override
                        @SuppressLint("MissingPermission")
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE){
                                requestOpenBluetooth();
                            }
                            // The dialog closes whichever button was pressed.
                            dialog.dismiss();
                        }
                    });
                    bluetoothDialog.show();
                }
            }
        }
    }

    /**
     * 搜索设备事件触发扫描操作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchDevice(SearchDeviceEvent event) {
        AppTrace.d(TAG, "SearchDeviceEvent");
        try {
            // The location service is opened if it is off, but the same call still goes on to the
            // permission check.
            if (!PermissionsUtil.isLocServiceEnable(this)) {
                PermissionsUtil.openLocationService(this);
            }

            // Without BLE permission, only the permission request is made. A new SearchDeviceEvent
            // is needed to start the scan.
            if (!PermissionsUtil.hasBlePermission(this)) {
                requestBluetoothPermission();
            } else {
                //如果正在扫描，则先停止再扫描
                if (BleManager.getInstance().isScanning()) {
                    BleManager.getInstance().stopScan();
                }
                // isBackGround from the event is passed to DeviceManager.startScan unchanged.
                DeviceManager.getInstance().startScan(event.isBackGround);
            }
        } catch (Throwable throwable) {
            // Any error is printed, so a failed scan cannot throw out of this main-thread
            // subscriber.
            throwable.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReload(LoginEvent event) {
        AppTrace.d(TAG, "onLoginEvent");
        // After a login, the SetMealChecker check and the BLE device list (refreshList(false)) are
        // reloaded.
        reloadAccountData();
        DeviceManager.getInstance().refreshList(false);

    }

    /**
     * 检测应用版本是否需要更新并响应其动作
     * @param updateBean 版本更新模型
     */
    private void checkAndShowUpdate(VersionResultBean updateBean) {
        // With flag 0, the dialog is skipped when isUpgradeShownToday returns true. Any other
        // flag, for example 1, shows the dialog every time.
        if (updateBean.getForceUpdateFlag() == 0) {
            if (PrefsUtil.getInstance().isUpgradeShownToday()) {
                return;
            }
        }

        // Posted to the main looper, so the dialog is built on the main thread whichever thread
        // called in.
        new Handler(Looper.getMainLooper()).post(() -> showUpdateDialog(updateBean));
    }

    /**
     * 显示版本更新弹窗
     * @param updateBean 版本更新模型
     */
    private void showUpdateDialog(VersionResultBean updateBean) {
        try {
            // The earlier dialog is dismissed and dropped, so only one update dialog is held at a
            // time.
            if (updateDialog != null) {
                updateDialog.dismissDialog();
                updateDialog = null;
            }
            updateDialog = new VersionUpdateDialog();
            // DialogCloseListener records the show time on download or cancel, which feeds the
            // isUpgradeShownToday check above.
            updateDialog.show(this, updateBean, new DialogCloseListener(this));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }



    /**
     * 处理登录、存储权限及安装授权的返回结果
     * @param requestCode 请求 Code
     * @param resultCode 返回 Code
     * @param data 返回数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed to UMShareAPI first, so its results are handled whatever the request code is.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // resultCode 1 counts as a successful login. checkById then runs onCheckedChanged again,
        // now with the user signed in.
        if (requestCode == 4128) {
            if (resultCode == 1) {
                viewBinding.tabGroup.checkById(R.id.tab_me);
            }
        }else if (requestCode == 4130) {
            if (resultCode == 1) {
                viewBinding.tabGroup.checkById(R.id.tab_live);
            }
        }  else if (requestCode == 4129){
            if (resultCode == 1) {
                if (pendingDevice != null){
                    // Both replays use state 0, so onDeviceBound connects and onBindResult binds.
                    // Each clears its pending field once it sees the login.
                    onDeviceBound(pendingDevice,0,0);
                }
                if (pendingBindDevice != null){
                    onBindResult(pendingBindDevice,0,0);
                }
            }
        } else if (requestCode == 2003) {
            // Repeats the steps of the version callback using the saved JSON. If the permissions
            // are still missing, nothing is shown and no new request is made.
            String versionJson = AppFileUtil.loadStringFromFile("version");
            if (!TextUtils.isEmpty(versionJson)) {
                VersionResultBean updateBean = GsonUtil.fromJson(versionJson, VersionResultBean.class);
                if (updateBean != null) {
                    int currentVersionCode = BaseAppUtil.getAppVersionCode();
                    if (Integer.parseInt(updateBean.getVersionCode()) <= currentVersionCode) {
                        return;
                    }
                    // 需要文件存储权限
                    if (EasyPermissions.hasPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE")) {
                        checkAndShowUpdate(updateBean);
                    }
                }
            }

        } else if (requestCode == 2004 && updateDialog != null) {
            // canRequestPackageInstalls reports whether this app may install packages. When it
            // may, the dialog's cancelDownload is called.
            if (getApplication().getPackageManager().canRequestPackageInstalls()) {
                updateDialog.cancelDownload();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModelSwitchEvent(RemoteSwitchEvent event) {
        if (Constants.ACCESS_MODEL == 0){
            //BLE 模式下停止轮询
            if (softApManager != null){
                softApManager.stopPolling();
            }
        } else {
            if (softApManager != null){
                // Any mode other than 0 resumes polling.
                softApManager.startPolling();
            }
        }
    }

    /**
     * 设备在线状态变化时，通知切换并记录最新状态
     * @param event 在线状态事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceOnlineEvent(DeviceOnlineEvent event) {
        AppTrace.d(TAG, "onDeviceOnlineEvent isOnline = " + event.isOnline);
        // A switch event is posted only when the online flag differs from the poller's readiness.
        // For example, ready true with an offline event posts (deviceId, false); readiness is then
        // updated in either case.
        if (event.isOnline != DeviceUsagePoller.getInstance().isReady()){
            EventBus.getDefault().post(new DeviceOnlineSwitchEvent(event.deviceId,event.isOnline));
        }
        DeviceUsagePoller.getInstance().setReady(event.isOnline);
    }

    /*处理网络状态变更*/
    private static void onNetworkChanged(int currentType, int previousType) {
        // Both type arguments are ignored. UNCONNECT is posted only when the soft-AP Wi-Fi is not
        // connected.
        if (WifiManager.getInstance().isConnected()) {
            return;
        }
        EventBus.getDefault().post(new NetWorkForQEvent(NetWorkForQEvent.UNCONNECT));
    }

}
