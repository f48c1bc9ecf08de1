/*
 * Declares the start and bind callbacks of an Android service for implementers.
 */
package service;

import android.content.Intent;
import android.os.IBinder;

/**
 * 服务接口
 */
public interface BoundService {

    void onStartCommand(Intent intent, int flags, int startId);

    IBinder onBind(Intent intent);
}
