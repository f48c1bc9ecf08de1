/*
 * Tracks the device's coarse connection state as 0 (none), 1 (Wi-Fi or any other connected type)
 * or 2 (a mobile type), and tells registered listeners when a connectivity broadcast changes that
 * value. A caller gets the shared instance and calls register with a context. register runs init,
 * which fetches the ConnectivityManager and seeds netStatus, and then subscribes the broadcast
 * receiver. On each CONNECTIVITY_ACTION broadcast the receiver recomputes the state through
 * isNetStatusChanged and, only if it differs, passes the new and old values to every listener.
 * Removing the last listener unregisters the receiver when a context is supplied.
 */
package app.camera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * @Description: 网络管理
 */
public class NetworkConnectManager {

    /**
     * 接口：监听网络变化
     */
    public interface NetworkConnectListener {
        /**
         * 网络变化
         *
         * @param newStatus 新网络状态 0：无网络 1：WIFI 或其他 2：移动网络
         */
        void onNetStatusChanged(int newStatus, int oldStatus);
    }

    /**
     * Created lazily by getInstance; it is volatile so that the double-checked locking there hands
     * other threads a fully constructed object.
     */
    public static volatile NetworkConnectManager instance;

    /**
     * 网络管理
     */
    public ConnectivityManager connectivityManager;

    /**
     * 网络变化监听集合
     */
    public final CopyOnWriteArrayList<NetworkConnectListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * 网络状态 0：无网络 1：WIFI 或其他 2：移动网络
     */
    public volatile int netStatus = 0;

    /**
     * 网络变化监听
     */
    public final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.i("NetworkConnectManager","onReceive---action = " + action);
            // This read must come first, because isNetStatusChanged writes the new value into
            // netStatus; for example, Wi-Fi dropping to mobile yields onNetStatusChanged(2, 1).
            int oldStatus = netStatus;
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                // Listeners get no callback when the recomputed state equals the stored one, so
                // repeated broadcasts for the same network type stay silent.
                if (isNetStatusChanged()) {
                    if (!listeners.isEmpty()) {
                        for (int i = 0; i < listeners.size(); i++) {
                            NetworkConnectListener myListener = listeners.get(i);
                            Log.i("NetworkConnectManager","onReceive---"+myListener);
                            // The list accepts null entries, because addListener does not check
                            // for them, so they are skipped here.
                            if (myListener != null) {
                                myListener.onNetStatusChanged(netStatus, oldStatus);
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * The constructor is public, so instances besides the shared one can be created, and each has
     * its own listeners and state.
     */
    public NetworkConnectManager() {
    }

    /**
     * The first check avoids locking once the instance exists. The second check, inside the lock,
     * stops two racing threads from each creating an instance.
     */
    public static NetworkConnectManager getInstance() {
        if (instance == null) {
            synchronized (NetworkConnectManager.class) {
                if (instance == null) {
                    instance = new NetworkConnectManager();
                }
            }
        }
        return instance;
    }

    /**
     * 注册广播
     */
    public void register(Context context) {
        // init runs even with a null context; connectivityManager then keeps its current value,
        // which may be null, and netStatus is recomputed from it.
        init(context);
        IntentFilter connectFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (context != null) {
            Log.i("NetworkConnectManager","registerNetworkStatusChangeListener start");
            try {
                // If registration throws, the receiver is unregistered and registration is retried
                // once. A second failure is swallowed, which leaves the receiver unsubscribed.
                context.registerReceiver(networkReceiver, connectFilter);
            } catch (Exception e) {
                unregister(context);
                try {
                    context.registerReceiver(networkReceiver, connectFilter);
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * 初始化
     *
     * @param context context
     */
    public void init(Context context) {
        // The ConnectivityManager is fetched only once; later calls only refresh netStatus.
        if (connectivityManager == null) {
            if (context != null) {
                connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            }
        }
        // Seeding netStatus here makes the first broadcast compare against the state at
        // registration rather than against 0.
        netStatus = populateNetworkStatus();
    }

    /**
     * 判断网络状态是否发生变化
     *
     * @return boolean
     */
    public final boolean isNetStatusChanged() {
        int status = populateNetworkStatus();
        Log.i("NetworkConnectManager","isNetStatusChanged------->" + "status = " + status + "--->mNetStatus = " + netStatus );
        // netStatus is overwritten only when the value differs, so after a true result the caller
        // reads the new value from netStatus.
        if (netStatus != status) {
            netStatus = status;
            return true;
        } else {
            return false;
        }
    }

    /**
     * 填入网络状态
     */
    public final int populateNetworkStatus() {
        // A null manager and a missing active network both fall through to status 0.
        NetworkInfo activeNetwork = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        int status = 0;
        // A network that exists but is not connected also counts as 0.
        if (activeNetwork != null && activeNetwork.isConnected()) {
            int type = activeNetwork.getType();
            Log.i("NetworkConnectManager","populateNetworkStatus------->" + "type = " + type);
            // The five mobile subtypes map to 2, and every other connected type, such as Wi-Fi,
            // Ethernet or VPN, maps to 1.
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
            Log.i("NetworkConnectManager","populateNetworkStatus------->" + "no netWork!");
        }
        return status;
    }

    /**
     * 添加网络状态变化监听
     *
     * @param networkChangeListener 网络状态变化监听
     */
    public void addListener(NetworkConnectListener networkChangeListener, boolean isResetStatus) {
        // Resetting to 0 makes the next broadcast report a change whenever a network is connected,
        // so the new listener gets a first callback; with Wi-Fi up it sees (1, 0).
        if (isResetStatus) {
            netStatus = 0;
        }
        // contains compares with equals, so adding the same listener twice keeps a single entry.
        if (!listeners.contains(networkChangeListener)) {
            listeners.add(networkChangeListener);
        }
    }

    /**
     * 移除网络状态变化监听
     *
     * @param networkChangeListener 网络状态变化监听
     */
    public void removeListener(Context context, NetworkConnectListener networkChangeListener) {
        Log.i("NetworkConnectManager","removeNetworkStatusChangeListener------>" + "listener = " + networkChangeListener);
        // A null listener is ignored, and the receiver stays registered.
        if (networkChangeListener != null) {
            listeners.remove(networkChangeListener);
            // The receiver is unregistered only when the list becomes empty and a context is
            // given; without a context it stays registered.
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
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; it is swallowed here, so repeated calls simply do nothing.
        try {
            context.unregisterReceiver(networkReceiver);
        } catch (Exception ignored) {
        }
    }
}
