package app.dialog;

import android.content.Context;
import android.content.Intent;

import com.google.zxing.client.android.Intents;
import com.xh.hotme.test.factory.CustomScanActivity;

import org.greenrobot.eventbus.EventBus;

public class ScanLauncher {

    /**
     * The holder class is loaded, and INSTANCE created, only when getInstance is first called.
     */
    public static class SingletonHolder {
        public static final ScanLauncher INSTANCE = new ScanLauncher();
        public static ScanLauncher getInstance() {
            return INSTANCE;
        }
    }

    public static ScanLauncher getInstance() {
        return SingletonHolder.getInstance();
    }


    public ScanLauncher() {}

    public interface ScanOptions {
    }

    public void startScan(Context activity, ScanOptions options) {
        // A null context returns silently without starting any activity.
        if (activity == null) return;

        Intent intent = new Intent(activity, CustomScanActivity.class);

        activity.startActivity(intent);
    }

    /**
     * Called by CustomScanActivity when it closes: a scanned text is posted on the bus as a Label
     * for the screen that started the scan; a cancel posts nothing.
     */
    public void onResult(boolean scanned, Intent result) {
        if (scanned && result != null) {
            EventBus.getDefault().post(new Label(result.getStringExtra(Intents.Scan.RESULT)));
        }
    }


}
