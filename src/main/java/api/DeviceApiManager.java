/*
 * Routes device state checks and commands by Constants.ACCESS_MODEL. When it is 0, the device is
 * reached through BleManager, and a Wi-Fi soft-AP link also counts as connected. With any other
 * value, isConnected needs network access and a ready DeviceUsagePoller, and commands are
 * published through RabbitMQ under the current device id. The static enabled flag is checked only
 * by sendPowerOn.
 */
package api;

import app.ble.BleManager;
import app.camera.NetworkManager;

import com.xh.hotme.bluetooth.bean.BaseBluetoothBean;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.camera.DeviceUsagePoller;
import com.xh.hotme.rabbitmq.RabbitMQ;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.Constants;
import com.xh.hotme.utils.NetUtil;

public class DeviceApiManager {
    /**
     * setEnabled sets it and isEnabled/isDisabled read it; in this class only sendPowerOn refuses
     * to act when it is false.
     */
    public static boolean enabled = true;

    public static void resetConnection() {
        // In model 0 the Bluetooth link is dropped as well as the cached camera; other models only
        // clear the camera.
        if (Constants.ACCESS_MODEL == 0) {
            DeviceManager.clearCamera();
            if (BleManager.getInstance() != null) {
                BleManager.getInstance().disconnect();
            }
        } else {
            DeviceManager.clearCamera();
        }
    }

    /**
     * Returns whether device commands are enabled.
     */
    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Whether the device is reachable over the current access model.
     */
    public static boolean isConnected() {
        if (Constants.ACCESS_MODEL == 0) {
            // The soft-AP connection is tested first, so Bluetooth state is not consulted while it
            // is up.
            if (isLocalConnected()) {
                return true;
            }
            return BleManager.getInstance().isConnected();
        } else {
            //check network available
            if (!isNetworkAvailable()) return false;
            //check service
            return DeviceUsagePoller.getInstance().isReady();
        }
    }

    public static boolean isNetworkAvailable() {
        return NetUtil.isConnectedAvailableNetwork();
    }

    public static boolean isLocalConnected() {
        return NetworkManager.getInstance().isWifiSoftApConnected();
    }

    public static boolean sendPowerOn() {
        AppTrace.t("DeviceApiManager", "sendCmdPowerOn ...");
        // Returns false without touching Bluetooth while commands are disabled; this path always
        // goes to BleManager whatever ACCESS_MODEL is.
        if (isDisabled()) return false;

        return BleManager.getInstance().sendPowerOn();
    }

    public static boolean sendCommand(BaseBluetoothBean baseBluetoothBean) {
        AppTrace.t("DeviceApiManager", "sendCmdSimpleObj:" + baseBluetoothBean.jsonCmd);
        // In model 0 the result is whatever BleManager reports. In network mode, true means only
        // that the RabbitMQ publish call returned, after a usable network was found.
        if (Constants.ACCESS_MODEL == 0) {
            return BleManager.getInstance().sendCommand(baseBluetoothBean);
        } else {
            //check network available
            if (!isNetworkAvailable()) {
                AppTrace.t("DeviceApiManager", "sendCmdSimpleObj fail: network disconnect");
                return false;
            }
            //send command via mq
            RabbitMQ.Companion.getInstance().sendCommand(DeviceManager.getCurrentDeviceId(), baseBluetoothBean);
            return true;
        }
    }

    public static boolean sendSoftApCommand(BaseBluetoothBean baseBluetoothBean) {
        AppTrace.t("DeviceApiManager", "sendCmdSimpleObjBySoftAp:" + baseBluetoothBean.jsonCmd);
        // This path ignores both ACCESS_MODEL and the enabled flag.
        return SoftApCommandSender.send(baseBluetoothBean);
    }

    public static void setEnabled(boolean enabled) {
        DeviceApiManager.enabled = enabled;
    }

    public static boolean isDisabled() {
        return !isEnabled();
    }
}
