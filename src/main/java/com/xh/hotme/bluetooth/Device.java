/*
 * Mutable record of one scanned Bluetooth device: address, name, signal strength, a connection
 * status and a scan time. Constructors take the address and name either from a BluetoothDevice or
 * from plain strings. Each constructor stamps last_scanned with
 * SystemClock.currentThreadTimeMillis, which measures the calling thread's CPU time, not
 * wall-clock time. clone copies address, rssi, name and status but takes a fresh timestamp.
 */
package com.xh.hotme.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class Device implements Serializable {
    public String address;
    public String name;
    public int rssi;

    //0：离线 1：在线（即可连接） 2：已连接
    public int status;
    public Long last_scanned;

    public Device(BluetoothDevice bleDevice, int rssi) {
        super();
        this.address = bleDevice.getAddress();
        this.rssi = rssi;
        this.last_scanned = SystemClock.currentThreadTimeMillis();
        this.name =bleDevice.getName();
    }

    public Device(BluetoothDevice bleDevice, int rssi, String  tempName) {
        super();
        this.address = bleDevice.getAddress();
        this.rssi = rssi;
        this.last_scanned = SystemClock.currentThreadTimeMillis();
        // tempName replaces whatever name the BluetoothDevice itself reports.
        this.name = tempName;
    }

    public Device(String address, int rssi, String name) {
        super();
        this.address = address;
        this.rssi = rssi;
        this.last_scanned = SystemClock.currentThreadTimeMillis();
        this.name =name;
    }

    public String getAddress() {
        return address;
    }

    public String getDisplayAddress(){
        // Returns the last five characters, e.g. AA:BB:CC:DD:EE:FF gives EE:FF; a null, empty or
        // four-character address comes back unchanged.
        if (!TextUtils.isEmpty(address) && address.length()>4){
            return this.address.substring(this.address.length()-5);
        }
        return this.address;
    }

    public Long getLast_scanned() {
        return last_scanned;
    }

    public String getName() {
        return name;
    }

    public int getRssi() {
        return rssi;
    }

    public int getStatus() {
        return status;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLast_scanned(Long last_scanned) {
        this.last_scanned = last_scanned;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setStatus(int status) {
        this.status = status;
    }
    @Override
    public Device clone() {
        Device device = new Device(this.address, rssi, this.name);
        // The constructor leaves status at 0, so it has to be copied explicitly.
        device.setStatus(this.status);
        return device;
    }
}
