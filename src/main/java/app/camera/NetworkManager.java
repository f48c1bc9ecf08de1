/*
 * Watches Wi-Fi and connectivity broadcasts for the camera's access point. It posts a
 * NetWorkForQEvent when the phone is on the Wi-Fi network named apSsid, and it reports a 0/1/2
 * connection state to listeners on every connectivity broadcast. The singleton's constructor runs
 * on the first getInstance call. It gets the system services, registers the receiver and
 * subscribes itself to CommandDispatcher as a ModifyCallback. The ap fields start with built-in
 * defaults and are replaced by refreshApInfo on modify callbacks or by updateApInfo.
 * isWifiSoftApConnected combines the current SSID with the local IP address to decide whether the
 * phone is on that access point.
 */
package app.camera;

import app.listener.ModifyCallback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.weldarel.lib.WeldarelLib;
import com.xh.hotme.HotmeApplication;
import com.xh.hotme.bean.NetworkBean;
import com.xh.hotme.bluetooth.bean.NetStatusRequestBean;
import com.xh.hotme.bluetooth.event.NetWorkForQEvent;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.camera.softap.WifiManager;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.NetUtil;

import api.DeviceApiManager;
import app.ble.CommandDispatcher;

import java.util.concurrent.CopyOnWriteArrayList;
import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 网络管理
 */
public class NetworkManager implements ModifyCallback {

    /**
     * 接口：监听网络变化
     */
    public interface NetworkManagerListener {
        /**
         * 网络变化
         *
         * @param newStatus 新网络状态 0：无网络 1：WIFI 或其他 2：移动网络
         */
        void onNetStatusChanged(int newStatus, int oldStatus);

    }
    /**
     * 网络管理
     */
    public ConnectivityManager connectivityManager;

    /**
     * wifi管理
     */
    public final android.net.wifi.WifiManager wifiManager;

    /**
     * 网络变化监听集合
     */
    public final CopyOnWriteArrayList<NetworkManagerListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * This value is compared against the joined network's SSID in the receiver and in
     * isWifiSoftApConnected. refreshApInfo sets it to empty when no AP info is stored, and an
     * empty value makes both of those matches fail.
     */
    public String apSsid = "HotmeCam";

    public String apPassword = "00000000";

    /**
     * This is the raw state from the stored AP info; apEnabled is derived from it and is true only
     * when it equals 1.
     */
    public int apState;

    public boolean apEnabled = false;

    /**
     * 网络状态 0：无网络 1：WIFI 或其他 2：移动网络
     */
    public volatile int netStatus = 0;

    /**
     * The JVM initializes this nested class on first access, and so runs the NetworkManager
     * constructor only once, even with concurrent callers.
     */
    public static final class InstanceHolder {
        public static final NetworkManager instance = new NetworkManager();

        public static NetworkManager getInstance() {
            return InstanceHolder.instance;
        }

    }


    /**
     * 网络变化监听
     */
    public final BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.i("NetworkManager","onReceive---action = " + action);
            int oldStatus = netStatus;
            // The Wi-Fi state path only posts the event; it neither updates netStatus nor calls
            // listeners.
            if (android.net.wifi.WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                int wifiState = intent.getIntExtra(android.net.wifi.WifiManager.EXTRA_WIFI_STATE, 0);
                final NetworkInfo info = intent.getParcelableExtra(android.net.wifi.WifiManager.EXTRA_NETWORK_INFO);
                if (info != null && info.isConnected()) {
                    String ssid = null;
                    // The SSID comes from WifiManager's current connection info, not from the
                    // NetworkInfo in the intent.
                    ssid = wifiManager.getConnectionInfo().getSSID();
                    AppTrace.d("NetworkManager", "WifiReceiver onReceive1 ssid : " + ssid);
                    // Android wraps a UTF-8 SSID in double quotes, so a reported "Cam" with quotes
                    // becomes Cam here.
                    if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                        ssid = ssid.substring(1, ssid.length() - 1);
                    }
                    // The platform reports <unknown ssid> when it withholds the name; in that case
                    // the name is taken from queryWifiSsid instead.
                    if(TextUtils.isEmpty(ssid) || "<unknown ssid>".equalsIgnoreCase(ssid.trim())) {
                        ssid = WifiManager.queryWifiSsid();
                    }

                    AppTrace.d("NetworkManager", "WifiReceiver onReceive2 ssid : " + ssid);
                    // An exact match is required here, whereas isWifiSoftApConnected accepts a
                    // prefix match.
                    if (!TextUtils.isEmpty(apSsid) && TextUtils.equals(ssid, apSsid)) {
                        AppTrace.d("NetworkManager", "WifiReceiver postDelayed getVideoList");
                        EventBus.getDefault().post(new NetWorkForQEvent(NetWorkForQEvent.AVAILABLE));
                    }
                }
            } else {
                // The connectivity path checks the current SSID against apSsid and posts the same
                // event on a match; only after that does it update the state and notify listeners.
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    AppTrace.d("NetworkManager", "CONNECTIVITY_ACTION");
                    String ssid = WifiManager.getInstance().getCurrentSsid();
                    if (!TextUtils.isEmpty(apSsid) && TextUtils.equals(ssid, apSsid)) {
                        AppTrace.d("NetworkManager", "WifiReceiver softap connected ");
                        EventBus.getDefault().post(new NetWorkForQEvent(NetWorkForQEvent.AVAILABLE));
                    } else {
                        AppTrace.d("NetworkManager", "Wifi is not soft ap : " + apSsid);
                    }

                    // Unlike NetworkConnectManager, netStatus is overwritten and listeners are
                    // called on every connectivity broadcast, even when nothing changed; staying
                    // on Wi-Fi gives (1, 1).
                    netStatus = populateNetworkStatus();
                    if (!listeners.isEmpty()) {
                        for (int i = 0; i < listeners.size(); i++) {
                            NetworkManagerListener myListener = listeners.get(i);
                            Log.i("NetworkManager", "onReceive---" + myListener);
                            if (myListener != null) {
                                myListener.onNetStatusChanged(netStatus, oldStatus);
                            }
                        }
                    }
                }
            }
        }
    };

    public static NetworkManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 注册广播
     */
    public NetworkManager() {
        // netStatus is computed before wifiManager is set, which works because
        // populateNetworkStatus needs only connectivityManager.
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) HotmeApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        netStatus = populateNetworkStatus();
        // wifiManager is final and must be assigned before the receiver, which reads it, is
        // registered below.
        wifiManager = (android.net.wifi.WifiManager) HotmeApplication.getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        IntentFilter connectFilter = new IntentFilter(android.net.wifi.WifiManager.NETWORK_STATE_CHANGED_ACTION);
        connectFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        Log.i("NetworkManager","registerNetworkStatusChangeListener start");
        // On failure the receiver is unregistered and registration is retried once; a second
        // failure is swallowed and leaves no subscription.
        try {
            HotmeApplication.getAppContext().registerReceiver(wifiReceiver, connectFilter);
        } catch (Exception e) {
            unregister(HotmeApplication.getAppContext());
            try {
                HotmeApplication.getAppContext().registerReceiver(wifiReceiver, connectFilter);
            } catch (Exception ignored) {
            }
        }

        // This subscribes the singleton to modify callbacks, which keep the AP fields in sync with
        // DeviceManager.
        CommandDispatcher.addLiveListener(this);
    }

    /**
     * 填入网络状态
     */
    public final int populateNetworkStatus() {
        NetworkInfo activeNetwork = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        int status = 0;
        if (activeNetwork != null && activeNetwork.isConnected()) {
            int type = activeNetwork.getType();
            Log.i("NetworkManager","populateNetworkStatus------->" + "type = " + type);
            // The mobile subtypes give 2, any other connected type gives 1, and no connection
            // gives 0.
            switch (type) {
                case ConnectivityManager.TYPE_MOBILE:
                case ConnectivityManager.TYPE_MOBILE_DUN:
                case ConnectivityManager.TYPE_MOBILE_HIPRI:
                case ConnectivityManager.TYPE_MOBILE_MMS:
                case ConnectivityManager.TYPE_MOBILE_SUPL:
                    status = 2;
                    break;
                default:
                    status = 1;
            }
        }else {
            Log.i("NetworkManager","populateNetworkStatus------->" + "no netWork!");
        }
        return status;
    }

    /**
     * 添加网络状态变化监听
     *
     * @param networkChangeListener 网络状态变化监听
     */
    public void addListener(NetworkManagerListener networkChangeListener, boolean isResetStatus) {
        // The receiver overwrites netStatus on each broadcast but reads the old value first, so
        // after a reset the next callback reports 0 as the old state.
        if (isResetStatus) {
            netStatus = 0;
        }
        // contains compares with equals, so the same listener is stored only once.
        if (!listeners.contains(networkChangeListener)) {
            listeners.add(networkChangeListener);
        }
    }

    /**
     * 移除网络状态变化监听
     *
     * @param networkChangeListener 网络状态变化监听
     */
    public void removeListener(Context context, NetworkManagerListener networkChangeListener) {
        Log.i("NetworkManager","removeNetworkStatusChangeListener------>" + "listener = " + networkChangeListener);
        if (networkChangeListener != null) {
            listeners.remove(networkChangeListener);
            // The constructor is the only place that registers the receiver, so emptying the list
            // also stops the SSID events for the lifetime of the singleton.
            if (listeners.isEmpty()) {
                if (context == null) {
                    return;
                }
                unregister(context);
            }
        }
    }

    /**
     * 取消注册广播
     */
    public void unregister(Context context) {
        // Unregistering a receiver that is not registered throws, and that exception is swallowed
        // here, so repeated calls do nothing.
        try {
            context.unregisterReceiver(wifiReceiver);
        } catch (Exception ignored) {
        }
    }

    /**
     * Sends a status request command; this method returns nothing about the reply.
     */
    public void requestNetStatus() {
        DeviceApiManager.sendCommand(new NetStatusRequestBean());
    }

    /**
     * The start, progress and success callbacks each reload the AP fields; the fail and info
     * callbacks leave them unchanged.
     */
    @Override
    public void onModifyStart() {
        refreshApInfo();
    }

    /**
     * A stored AP entry with a non-empty SSID copies all four fields, so st 1 gives apEnabled true
     * and any other value gives false. Otherwise all four fields are cleared, and apSsid becomes
     * empty.
     */
    public final void refreshApInfo() {
        NetworkBean networkBean = DeviceManager.getNetworkInfo(null);
        if (networkBean != null && networkBean.getAp() != null && !TextUtils.isEmpty(networkBean.getAp().ssid)) {
            apSsid = networkBean.getAp().ssid;
            apPassword = networkBean.getAp().password;
            apState = networkBean.getAp().st;
            apEnabled = apState == 1;
        } else {
            apSsid = "";
            apPassword = "";
            apState = 0;
            apEnabled = false;
        }
    }

    @Override
    public void onModifyProgress(int i) {
        refreshApInfo();
    }

    @Override
    public void onModifySuccess(String ssid, String password) {
        refreshApInfo();
    }

    @Override
    public void onModifyFail(String s) {

    }

    @Override
    public void onModifyInfo(String s) {

    }

    /**
     * The bean's AP values are copied without the emptiness test that refreshApInfo applies, so an
     * empty SSID is stored as given.
     */
    public void updateApInfo(NetworkBean networkBean) {
        apSsid = networkBean.getAp().ssid;
        apPassword = networkBean.getAp().password;
        apState = networkBean.getAp().st;
        apEnabled = apState == 1;
    }

    public String getApPassword() {
        return apPassword;
    }

    public String getApSsid() {
        return apSsid;
    }

    public boolean isApEnabled() {
        return apEnabled;
    }

    public int getApState() {
        return apState;
    }

    /**
     * The method returns false when either SSID is empty or the current SSID does not start with
     * apSsid; otherwise the local IP address decides the result.
     */
    public boolean isWifiSoftApConnected() {
        String ssid = WifiManager.getInstance().getCurrentSsid();
        AppTrace.d("NetworkManager", "当前wifi:" + ssid + ",,," + apSsid);
        // This is a prefix test, so a current SSID of Cam-5G matches an apSsid of Cam.
        if (TextUtils.isEmpty(ssid) || TextUtils.isEmpty(apSsid) || !ssid.startsWith(apSsid)) {
            return false;
        }
        // 文件服务器不在线时只记录日志
        if (!WeldarelLib.Companion.shared().isOnline(WeldarelLib.Companion.shared().getCameraHost())) {
            AppTrace.d("NetworkManager", "file server is not online, relaunch it");
        }

        // An address with the fixed prefix returns true immediately; any other address counts as
        // connected unless it is 0.0.0.0.
        String ip = NetUtil.getLocalIpAddress();
        if (ip.startsWith("10.201.126")) {
            return true;
        }

        return !ip.equals("0.0.0.0");
    }
}
