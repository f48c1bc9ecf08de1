package com.weldarel.lib;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Hosts WeldarelLib in the app process. MainActivity binds it with BIND_AUTO_CREATE and only
 * tracks the connection; the binder hands out the library.
 */
public class WeldarelLibService extends Service {

    public class LocalBinder extends Binder {
        public WeldarelLib getLib() {
            // Every binder call returns the same shared instance, so the service and its clients
            // see one state.
            return WeldarelLib.Companion.shared();
        }
    }

    private final IBinder binder = new LocalBinder();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // looks for the camera once, so isOnline answers for it
        new Thread(() -> WeldarelLib.Companion.shared().discover(), "weldarel-discovery").start();
        // START_STICKY lets the system restart the service after it is killed. onStartCommand then
        // runs again and repeats the discovery.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
