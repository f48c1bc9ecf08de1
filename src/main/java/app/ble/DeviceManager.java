/*
 * Keeps the bound-device list that the rest of the app reads, and tracks which Bluetooth device is
 * currently connected. The list is one static CopyOnWriteArrayList that every instance shares. It
 * is first filled from the user's saved JSON, then replaced or appended page by page from the
 * server by fetchBindDevices. The two listeners, registered with CommandDispatcher in the
 * constructor, match callback addresses against each entry's bluetoothUuid. They raise its status
 * (0 after loading, 1 when seen or when a link drops, 2 when connected), set or clear
 * connectedDevice, and post EventBus events. The single instance comes from InstanceHolder, whose
 * constructor loads local devices before registering the listeners.
 */
package app.ble;

import app.listener.BluetoothCallback;
import app.listener.DeviceStatusCallback;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xh.hotme.account.LoginManager;
import com.xh.hotme.bean.BindDeviceBean;
import com.xh.hotme.bean.BindDeviceResultBean;
import com.xh.hotme.bean.UserInfoBean;
import com.xh.hotme.bluetooth.Device;
import com.xh.hotme.bluetooth.event.BleConnectFailEvent;
import com.xh.hotme.bluetooth.event.BleConnectSuccessEvent;
import com.xh.hotme.bluetooth.event.BleConnectTimeoutEvent;
import com.xh.hotme.bluetooth.event.BleConnectingEvent;
import com.xh.hotme.bluetooth.event.BleDisConnectSuccessEvent;
import com.xh.hotme.bluetooth.event.BleDisConnectingEvent;
import com.xh.hotme.bluetooth.event.RefreshBindDeviceEvent;
import com.xh.hotme.bluetooth.event.ScanDeviceEvent;
import com.xh.hotme.bluetooth.event.ScanStopEvent;
import com.xh.hotme.bluetooth.event.ScanTimeoutEvent;
import com.xh.hotme.bluetooth.event.ScanningEvent;
import com.xh.hotme.bluetooth.event.SearchDeviceEvent;
import com.xh.hotme.utils.AppFileUtil;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.Constants;
import com.xh.hotme.utils.GsonUtil;
import com.xh.hotme.utils.MainHandler;

import api.ApiUtil;
import callback.ApiCallback;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 设备管理
 *
 */
public class DeviceManager {
    private static final String TAG = "DeviceManager";

    /**
     * Parsed from the saved file by loadLocalDevices; removeDeviceByAddress edits its list and
     * writes the whole object back to that file.
     */
    public static BindDeviceResultBean lastBindResult;
    public static BindDeviceBean selectedDevice;
    /**
     * Iterators of a CopyOnWriteArrayList walk a snapshot, so the for-each loops in the listeners
     * do not throw when another path clears or adds entries while they run.
     */
    public static CopyOnWriteArrayList<BindDeviceBean> deviceList = new CopyOnWriteArrayList<>();
    /**
     * A scan start sets scanStopTime back to 0, and the end or timeout callbacks set it again, so
     * scanStopTime stays 0 from a scan start until that scan finishes.
     */
    public long scanStartTime = 0;
    public long scanStopTime = 0;

    //当前连接上的蓝牙设备
    public Device connectedDevice;
    /**
     * Used as the page number for the next fetch; refreshList sets it to 0 so the next request
     * asks for page 1, and page 1 is the only one that clears the list before adding.
     */
    public int refreshCount = 0;
    /**
     * While true, fetchBindDevices returns at once; each of onSuccess, onFail and onFinish sets it
     * back to false.
     */
    public boolean refreshing = false;


    /**
     * 扫描监听处理
     */
    public final DeviceStatusCallback scanListener = new DeviceStatusCallback() {
        @Override
        public void onStateChanged(boolean isScanning) {
            AppTrace.d(TAG, "onScanning");
            scanStopTime = 0;
            scanStartTime = System.currentTimeMillis();
            EventBus.getDefault().post(new ScanningEvent());
        }


        @Override
        public void onSuccess() {
            //扫描结束
            AppTrace.d("扫描结束");
            scanStopTime = System.currentTimeMillis();
            EventBus.getDefault().post(new ScanStopEvent());
        }

        @Override
        public void onFailure() {
            //扫描超时
            AppTrace.d("扫描超时");
            scanStopTime = System.currentTimeMillis();
            EventBus.getDefault().post(new ScanTimeoutEvent());

        }

        @Override
        public void onDeviceUpdate(Device foundDevice) {
            // The match is case-insensitive and only the first matching entry is handled, followed
            // by one ScanDeviceEvent per callback.
            for (BindDeviceBean bindDevice : getDeviceList()) {
                if (!TextUtils.isEmpty(bindDevice.getBluetoothUuid()) &&
                        bindDevice.getBluetoothUuid().equalsIgnoreCase(foundDevice.getAddress())) {

                    // The first clone is kept, so later sightings of the same address do not
                    // replace the stored Device.
                    if (null == bindDevice.blueDevice) {
                        bindDevice.blueDevice = foundDevice.clone();
                    }
                    //刷新列表
                    bindDevice.setStatus(1);
                    // The list is sorted as a copy and then written back with clear and addAll,
                    // with the highest status first; for statuses [0, 1, 2] the result is [2, 1,
                    // 0], and because Collections.sort is stable, equal statuses keep their order.
                    List<BindDeviceBean> newList = new ArrayList<>();
                    newList.addAll(getDeviceList());
                    //按照连接状态排序
                    Collections.sort(newList, new Comparator<BindDeviceBean>() {
                        @Override
                        public int compare(BindDeviceBean o1, BindDeviceBean o2) {
                            int first = o1.getStatus();
                            int second = o2.getStatus();

                            if (first > second) {
                                return -1;
                            } else if (first < second) {
                                return 1;
                            } else {
                                return 0;
                            }
                        }
                    });
                    getDeviceList().clear();
                    getDeviceList().addAll(newList);
                    EventBus.getDefault().post(new ScanDeviceEvent(foundDevice));

                    // The loop ends here, so writing to the list mid-iteration affects only the
                    // snapshot already left behind.
                    break;
                }
            }
        }
    };
    public final BluetoothCallback connectListener = new BluetoothCallback() {

        @Override
        public void onConnectSuccess(String id, String deviceName) {
        }

        @Override
        public void onConnectFail(String mac, int errorType) {
            // Does nothing unless a device is connected; then every entry with this mac drops to
            // status 1, with no break.
            AppTrace.d(TAG, "onDisConnectSuccess=" + mac);
            if (connectedDevice == null) {
                AppTrace.d(TAG, "onDisConnectSuccess skip for null connect device");
                return;
            }

            if (getDeviceList() != null && !getDeviceList().isEmpty()) {

                for (BindDeviceBean blueBean : getDeviceList()) {
                    if (!TextUtils.isEmpty(blueBean.getBluetoothUuid()) &&
                            blueBean.getBluetoothUuid().equalsIgnoreCase(mac)) {
                        blueBean.setStatus(1);
                    }
                }
            }

            // This test is case-sensitive while the list match above is not, so a mac that differs
            // only in letter case lowers the list status but keeps connectedDevice and posts no
            // event.
            if (connectedDevice != null && !TextUtils.isEmpty(connectedDevice.address) &&
                    connectedDevice.address.equals(mac)) {
                //将当前连接的设备制空
                connectedDevice = null;

                EventBus.getDefault().post(new BleDisConnectSuccessEvent(mac));
            }

        }


        @Override
        public void onDeviceFound(Device device, int connectState) {
            // Only logs; no status or field changes.
            AppTrace.d(TAG, "onConnectSuccess status=" + connectState);
        }

        @Override
        public void onDeviceInfo(String id, String deviceName) {
            // Clears connectedDevice and posts BleConnectFailEvent when the id matches it; list
            // statuses are left as they are.
            if (connectedDevice != null && !TextUtils.isEmpty(connectedDevice.address) &&
                    connectedDevice.address.equals(id)) {
                //将当前连接的设备制空
                connectedDevice = null;
                EventBus.getDefault().post(new BleConnectFailEvent(id));
            }
        }

        @Override
        public void onDeviceRemoved(Device device) {
            // Stores a clone as connectedDevice before any status is reported, so later callbacks
            // carrying this address match it.
            AppTrace.d(TAG, "onConnectStart....");

            connectedDevice = device.clone();
            EventBus.getDefault().post(new BleConnectingEvent(device.address, device.name));
        }

        @Override
        public void onStatusChanged(String id, int status) {
            // Every list entry with this id gets status 2, even one that is not connectedDevice;
            // the event and the camera selection below need connectedDevice to match the id
            // exactly.
            AppTrace.d(TAG, "onServiceDiscoverySucceed " + id);
            //直接在列表中查找，如果有匹配成功的地址，就更新状态，
            // 如果没有匹配成功，则不进行任何操作
            if (getDeviceList() != null && !getDeviceList().isEmpty()) {

                for (BindDeviceBean blueBean : getDeviceList()) {
                    if (!TextUtils.isEmpty(blueBean.getBluetoothUuid()) &&
                            blueBean.getBluetoothUuid().equalsIgnoreCase(id)) {
                        blueBean.setStatus(2);
                    }
                }
            }

            if (connectedDevice != null && !TextUtils.isEmpty(connectedDevice.address) &&
                    connectedDevice.address.equals(id)) {

                connectedDevice.status = 2;
                // The connected camera becomes the current one, whose info the camera screens read.
                com.xh.hotme.camera.DeviceManager.selectCamera(id);
                EventBus.getDefault().post(new BleConnectSuccessEvent(id));
            }
        }

        @Override
        public void onError(String id) {
            // Clears connectedDevice and posts BleConnectTimeoutEvent when the id matches; list
            // statuses are not changed here.
            AppTrace.d(TAG, "onConnectTimeOut " + id);
            //需要删除已经连接的设备
            if (connectedDevice != null && !TextUtils.isEmpty(connectedDevice.address) &&
                    connectedDevice.address.equals(id)) {
                //将当前连接的设备制空
                connectedDevice = null;
                EventBus.getDefault().post(new BleConnectTimeoutEvent(id));
            }
        }

        @Override
        public void onMessage(String id) {
            // Only posts the event; connectedDevice stays set until onConnectFail clears it.
            AppTrace.d(TAG, "onDisConnecting=" + id);
            if (connectedDevice != null && !TextUtils.isEmpty(connectedDevice.address) && connectedDevice.address.equals(id)) {
                EventBus.getDefault().post(new BleDisConnectingEvent(id));
            }

        }

    };
    /**
     * InstanceHolder is initialised on the first call, so the constructor runs once here under
     * class-initialisation locking. The constructor is still public, and any other new instance
     * registers its own listeners over the same static list.
     */
    public static DeviceManager getInstance() {
        return InstanceHolder.getInstance();
    }
    //单例
    public DeviceManager() {
        // Loading first means the list is already filled when the first scan or connection
        // callback compares addresses against it.
        loadLocalDevices();
        CommandDispatcher.addBluetoothListener(scanListener);
        CommandDispatcher.addCameraListener(connectListener);
    }

    /**
     * Returns the live shared list, not a copy, so changes made by a caller are seen everywhere.
     */
    public static CopyOnWriteArrayList<BindDeviceBean> getDeviceList() {
        return deviceList;
    }

    public static int getRefreshCount(DeviceManager deviceManager) {
        return deviceManager.refreshCount;
    }

    /**
     * Same object as getDeviceList.
     */
    public static List<BindDeviceBean> getBoundDevices() {
        //已绑定列表
        return deviceList;
    }

    /**
     * Renames only the first case-insensitive match, plus its cached Device; lastBindResult and
     * the saved file keep the old name.
     */
    public static void updateDeviceName(String id, String deviceName) {
        if (null == deviceList) return;
        for (BindDeviceBean foundItem : deviceList) {

            if (null != foundItem
                    && !TextUtils.isEmpty(foundItem.getBluetoothUuid()) &&
                    foundItem.getBluetoothUuid().equalsIgnoreCase(id)) {
                foundItem.setDeviceName(deviceName);
                if (null != foundItem.blueDevice) {
                    foundItem.blueDevice.setName(deviceName);
                }
                break;
            }
        }
    }

    /**
     * Clears in place, so every holder of the getDeviceList reference sees an empty list.
     */
    public void clearDeviceList() {
        if (null != deviceList) {
            deviceList.clear();
        }

    }

    public Device getConnectedDevice() {
        return connectedDevice;
    }

    /**
     * 从已绑定列表中获取连接的设备
     */
    public BindDeviceBean getConnectedBindDevice() {
        // Returns the first entry whose uuid matches the connected address, ignoring case; null
        // when nothing is connected or the device is not bound.
        if (null == connectedDevice) return null;

        if (null == deviceList) return null;

        for (BindDeviceBean foundItem : deviceList) {
            if (null != foundItem
                    && !TextUtils.isEmpty(foundItem.getBluetoothUuid()) &&
                    foundItem.getBluetoothUuid().equalsIgnoreCase(connectedDevice.getAddress())) {

                return foundItem;
            }
        }
        return null;
    }

    /**
     * 查询设备列表
     */
    public void fetchBindDevices(boolean fromHome) {

        // When logged out, the list is emptied and no RefreshBindDeviceEvent is posted.
        if (null == LoginManager.getUserLoginInfo()) {
            AppTrace.e(TAG, "not login");
            if (null != deviceList) {
                deviceList.clear();
            }
            return;
        }
        // A call made during a fetch is dropped, not queued, and does not advance refreshCount.
        if (refreshing) {
            return;
        }

        // Pre-increment: after refreshList sets 0 this asks for page 1; a later call without a
        // reset asks for page 2 and its items are appended.
        int page = ++refreshCount;

        refreshing = true;

        ApiUtil.getDeviceList(page, 100, new ApiCallback<BindDeviceResultBean>() {
            @Override
            public void onSuccess(BindDeviceResultBean result) {
                AppTrace.d(TAG, "deviceList: " + GsonUtil.toJson(result));
                refreshing = false;

                // The list is the one the home tab's adapter shows, so it changes on the main
                // thread, where the adapter reads it.
                MainHandler.runOnUiThread(() -> {
                    // Reads refreshCount when the runnable runs, so only the page-1 response
                    // clears what was there.
                    if (refreshCount == 1 && getDeviceList() != null) {
                        getDeviceList().clear();
                    }

                    // In mode 0 the server order is kept and updateConnectStatus sets statuses;
                    // otherwise the incoming page alone is sorted by onlineStatus, highest first,
                    // so onlineStatus [0, 1] becomes [1, 0]. Appended pages are not merged into
                    // one overall order.
                    if (Constants.ACCESS_MODEL == 0) {
                        if (result != null && result.list != null && !result.list.isEmpty()) {
                            getDeviceList().addAll(result.list);
                        }
                        updateConnectStatus();

                    } else {
                        if (result != null && result.list != null && !result.list.isEmpty()) {
                            //按状态 在线状态倒序排列
                            Collections.sort(result.list, new Comparator<BindDeviceBean>() {
                                @Override
                                public int compare(BindDeviceBean o1, BindDeviceBean o2) {
                                    int first = o1.getOnlineStatus();
                                    int second = o2.getOnlineStatus();

                                    if (first > second) {
                                        return -1;
                                    } else if (first < second) {
                                        return 1;
                                    } else {
                                        return 0;
                                    }
                                }
                            });
                            getDeviceList().addAll(result.list);
                        }
                    }
                    // Posted after every successful response in both modes; SearchDeviceEvent
                    // follows only in mode 0 and carries fromHome.
                    EventBus.getDefault().post(new RefreshBindDeviceEvent());

                    if (Constants.ACCESS_MODEL == 0) {
                        EventBus.getDefault().post(new SearchDeviceEvent(fromHome));
                    }
                });
            }

            @Override
            public void onFail(String code, String msg) {
                AppTrace.d(TAG, "fail: code =" + code + ", msg=" + msg);
                refreshing = false;
                // Subscribers still get RefreshBindDeviceEvent after a failure, with the list
                // unchanged.
                MainHandler.runOnUiThread(() -> postRefreshEvent());
            }

            @Override
            public void onFinish() {
                // Resets the guard a third time; the posted runnable has an empty body.
                refreshing = false;
                new Handler(Looper.getMainLooper()).post(() -> doNothing());
            }
        });
    }

    private static void postRefreshEvent() {
        // Any Throwable from the post is printed and swallowed, so it does not escape into the API
        // callback.
        try {
            EventBus.getDefault().post(new RefreshBindDeviceEvent());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void doNothing() {
    }

    public void loadLocalDevices() {

        try {
            // The saved JSON is keyed by the user's phone; when logged out, the list is emptied
            // instead.
            UserInfoBean userInfo = LoginManager.getUserLoginInfo();
            if (userInfo == null) {
                deviceList.clear();
                return;
            }
            String savedContent = AppFileUtil.getBindDeviceInfo(userInfo.phone);
            Type type = new TypeToken<BindDeviceResultBean>() {}.getType();
            this.lastBindResult = new Gson().fromJson(savedContent, type);

            // When the parse yields null the list is left untouched. Every loaded entry is set to
            // status 0, so nothing shows as seen or connected until a scan or connection callback
            // raises it.
            if (lastBindResult != null) {
                if (lastBindResult.list != null && !lastBindResult.list.isEmpty()) {
                    for (BindDeviceBean bindDeviceBean : lastBindResult.list) {
                        bindDeviceBean.setStatus(0);
                    }
                }

                if (deviceList == null) {
                    deviceList = new CopyOnWriteArrayList<>();
                }
                deviceList.clear();
                // If the saved object has no list, addAll throws after clear, and the catch below
                // leaves the list empty.
                deviceList.addAll(lastBindResult.list);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }


    }

    //更新设备列表中的状态
    public void updateConnectStatus() {
        // Walks the list in order: an entry whose uuid equals connectedDevice's address exactly
        // gets status 2 and the method returns, so later entries are not checked. Earlier entries
        // found among BleManager's connected devices get status 1. With list [A, B, C], connected
        // B and BleManager reporting A and C, the result is A=1, B=2, C unchanged.
        AppTrace.d(TAG, "loadConnectDevice...");

        if (null == deviceList || deviceList.isEmpty()) {
            return;
        }

        AppTrace.d(TAG, "update connected device status");
        // Stays null when BleManager has no instance; then only the connectedDevice check can
        // change a status.
        List<Device> connectedDeviceList = null;
        if (BleManager.getInstance() != null) {
            connectedDeviceList = BleManager.getInstance().getConnectedDevices();
        }

        for (int i = 0; i < deviceList.size(); i++) {
            BindDeviceBean bindDeviceBean = deviceList.get(i);
            if (bindDeviceBean != null && !TextUtils.isEmpty(bindDeviceBean.getBluetoothUuid()) &&
                    connectedDevice != null && bindDeviceBean.getBluetoothUuid().equals(connectedDevice.getAddress())) {
                bindDeviceBean.setStatus(2);
                AppTrace.d(TAG, "update connected device status: 2");
                return;
            }

            if (connectedDeviceList == null || connectedDeviceList.isEmpty()) {
                continue;
            }

            for (int k = 0; k < connectedDeviceList.size(); k++) {
                Device cameraDB = connectedDeviceList.get(k);
                if (cameraDB != null && !TextUtils.isEmpty(cameraDB.getAddress()) &&
                        (bindDeviceBean != null) && cameraDB.getAddress().equals(bindDeviceBean.getBluetoothUuid())) {
                    bindDeviceBean.setStatus(1);
                    AppTrace.d(TAG, "update connected device status: 1");
                    break;
                }
            }
        }
    }

    /**
     * 主动刷新我的设备列表
     */
    public void refreshList(boolean fromHome) {
        AppTrace.d(TAG, "onRefreshList: " + fromHome);
        // If a fetch is already running, the counter is reset but fetchBindDevices returns without
        // starting a new request.
        refreshCount = 0;
        fetchBindDevices(fromHome);
    }

    public void removeDevice(Device deletingDevice) {
        if (null == deletingDevice) return;
        removeDeviceByAddress(deletingDevice.getAddress());
    }

    /**
     * 删除设备
     */
    public void removeDeviceByAddress(String deviceBluetoothAddress) {


        // Removes the first case-insensitive match from the live list, then from lastBindResult's
        // list, then saves lastBindResult, so the next loadLocalDevices does not bring the device
        // back; with no lastBindResult the file is not written.
        if (TextUtils.isEmpty(deviceBluetoothAddress)) return;
        if (null != deviceList && !deviceList.isEmpty()) {

            for (int i = 0; i < deviceList.size(); i++) {
                BindDeviceBean bindDeviceBean = deviceList.get(i);
                if (bindDeviceBean != null && !TextUtils.isEmpty(bindDeviceBean.getBluetoothUuid()) &&
                        bindDeviceBean.getBluetoothUuid().equalsIgnoreCase(deviceBluetoothAddress)) {
                    deviceList.remove(bindDeviceBean);
                    break;
                }
            }

        }

        if (lastBindResult == null) {
            return;
        }

        //存在旧设备
        List<BindDeviceBean> lastList = lastBindResult.list;
        if (!lastList.isEmpty()) {

            for (int k = 0; k < lastList.size(); k++) {
                BindDeviceBean foundDevice = lastList.get(k);
                if (foundDevice != null && !TextUtils.isEmpty(foundDevice.getBluetoothUuid()) &&
                        foundDevice.getBluetoothUuid().equalsIgnoreCase(deviceBluetoothAddress)) {

                    lastList.remove(foundDevice);
                    break;
                }
            }
        }

        //保存设备信息

        //写入文件
        String bindInfo = new Gson().toJson(lastBindResult);

        AppFileUtil.saveBindDeviceInfo(LoginManager.getUserLoginInfo().phone, bindInfo);
    }

    public void startScan(boolean isAuto) {

        // A call made while a scan runs is ignored instead of restarting it; isAuto is passed to
        // BleManager unchanged.
        if (BleManager.getInstance().isScanning()) {
            AppTrace.d(TAG, "isScanning, waiting...");
            return;
        }
        BleManager.getInstance().startScan(isAuto);
    }

    /**
     * Sets the field only; no status changes and no events.
     */
    public void setConnectedDevice(Device connectedDevice) {
        this.connectedDevice = connectedDevice;
    }

    /**
     * Writes the static field, so the selection is shared by every instance.
     */
    public void setSelectedDevice(BindDeviceBean selectedDevice) {
        this.selectedDevice = selectedDevice;
    }

    public static final class InstanceHolder {
        public static final DeviceManager INSTANCE = new DeviceManager();

        public static DeviceManager getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }


}
