/*
 * Reports how much recording or streaming time the device has used and tells the caller whether
 * the plan still has usage left. start stores the count type, context and callback in the
 * singleton, then either re-sends a cached unreported reading from preferences or asks the device
 * for a fresh one through DeviceApiManager. The device's answer arrives as a GetPlanUsageEvent
 * through EventBus on the main thread, is cached with a timestamp and uploaded by submitUseNumber.
 * The cache is cleared only when the server accepts the upload, so a failed upload is retried on
 * the next start.
 */
package payment;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.xh.hotme.bluetooth.bean.GetPlanUsageRequestBean;
import com.xh.hotme.bluetooth.event.GetPlanUsageEvent;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.http.OkHttpCallbackDecode;
import com.xh.hotme.http.SdkApi;
import com.xh.hotme.live.bean.UserSetMealBean;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.MainHandler;
import com.xh.hotme.utils.OkHttpUtil;
import com.xh.hotme.utils.PrefsUtil;
import com.xh.hotme.utils.ToastUtil;

import api.DeviceApiManager;

import listener.ModelSwitchListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dialog.UpgradeDialog;

public class PlanUsageManager {
    private static final String TAG = "m";

    private Context context;
    /**
     * 1 selects recording usage and 3 streaming usage; any other value sends no device request and
     * uploads a count of 0.
     */
    private int countType;
    private UsageCallback callback;

    public static PlanUsageManager getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Runs once, when InstanceHolder is first loaded by getInstance; the check avoids registering
     * twice with EventBus.
     */
    private PlanUsageManager() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Queries the device's purchased packages; success shows the plan dialog, while failure and
     * finish both close the progress dialog on the UI thread.
     */
    public static void checkPlanPurchase(Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceId", DeviceManager.getLastDeviceId());
        OkHttpUtil.postData(SdkApi.package_query_all, params, null,
                new OkHttpCallbackDecode<UserSetMealBean>(UserSetMealBean.class) {
                    @Override
                    public void onDataSuccess(UserSetMealBean modelBase) {
                        MainHandler.runOnUiThread(() -> showPlanDialog(modelBase, context));
                    }

                    @Override
                    public void onFailure(String errCode, String errMsg) {
                        MainHandler.runOnUiThread(() -> dismissOnFailure());
                    }

                    @Override
                    public void onFinish() {
                        MainHandler.runOnUiThread(() -> dismissOnFinish());
                    }
                });
    }

    //是否还有使用次数
    public static void submitUseNumber(Context context, int countType, String startTime, int useNumber, ModelSwitchListener callback) {
        String url = SdkApi.submitUseNumber;
        String params = "deviceId=" + DeviceManager.getDeviceIdOrLast() + "&countType=" + countType + "&startTime=" + startTime + "&useNumber=" + useNumber;
        // A decoded response goes to handleResult and a failure to handleError, both on the UI
        // thread.
        OkHttpUtil.postDataUrlencoded(url, params, null,
                new OkHttpCallbackDecode<UserSetMealBean>(UserSetMealBean.class) {
                    @Override
                    public void onDataSuccess(UserSetMealBean modelBase) {
                        try {
                            MainHandler.runOnUiThread(() -> handleResult(modelBase, callback));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String errCode, String errMsg) {
                        MainHandler.runOnUiThread(() -> handleError(errMsg, callback, errCode, context));
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Each call replaces the stored context and callback, so only the latest caller is answered.
     */
    public void start(int type, Context context, UsageCallback callback) {
        try {
            countType = type;
            this.context = context;
            this.callback = callback;
            String json = PrefsUtil.getInstance().getStringWithDefault("GetPlanUsage", "");
            String time = PrefsUtil.getInstance().getStringWithDefault("GetPlanUsageTime", "");
            if (TextUtils.isEmpty(json) || TextUtils.isEmpty(time)) {
                requestUsage();
            } else {
                // A cached reading is re-submitted with its original capture time rather than a
                // new one.
                uploadUsage(time, new Gson().fromJson(json, GetPlanUsageEvent.class));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            requestUsage();
        }
    }

    private static void dismissOnFailure() {
        DialogUtil.dismissDialog();
    }

    private static void dismissOnFinish() {
        DialogUtil.dismissDialog();
    }

    private static void showPlanDialog(UserSetMealBean modelBase, Context context) {
        try {
            //判断是否有基础服务
            boolean hasBase = false;
            // A null response or list means no basic package and leads to the buy button with 1;
            // any entry with packageType 1 leads to the upgrade button with 2.
            if (modelBase != null && modelBase.data != null) {
                for (int i = 0; i < modelBase.data.size(); i++) {
                    if (modelBase.data.get(i).packageType == 1)
                        hasBase = true;
                }
            }
            AppTrace.d(TAG, "基础服务" + hasBase);
            UpgradeDialog upgradeDialog = new UpgradeDialog(context);
            upgradeDialog.showOnCenter(0);
            if (hasBase) {
                upgradeDialog.setButton(context, "升级", 2);
            } else {
                upgradeDialog.setButton(context, "立即购买", 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void handleResult(UserSetMealBean modelBase, ModelSwitchListener callback) {
        DialogUtil.dismissDialog();
        // Any response other than code 200 counts as no usage left, except when
        // DeviceManager.isStDevice is true, which is always answered with 1.
        if (modelBase != null && modelBase.code == 200) {
            if (callback != null) callback.onResult(1);
        } else {
            if (DeviceManager.isStDevice()) {
                if (callback != null) callback.onResult(1);
                return;
            }
            if (callback != null) callback.onResult(2);
        }
    }

    private static void handleError(String errorMsg, ModelSwitchListener callback, String errCode, Context context) {
        ToastUtil.s(errorMsg);
        if (callback != null) callback.onResult(2);
        DialogUtil.dismissDialog();
        // Error code 1001 also opens the purchase or upgrade dialog through checkPlanPurchase,
        // after the listener has been told 2.
        if (errCode.equals("1001")) {
            checkPlanPurchase(context);
        }
    }

    private void onUsageResult(int errorCode) {
        if (errorCode == 1) {//1-存在
            AppTrace.d(TAG, "还有次数 ");
            PrefsUtil.getInstance().saveStringUnchecked("GetPlanUsage", "");//数据已上报
            PrefsUtil.getInstance().saveStringUnchecked("GetPlanUsageTime", "");//数据已上报
            callback.onResult(true);
        } else {
            callback.onResult(false);
        }
        DialogUtil.dismissDialog();
    }

    /**
     * The payload objects are ignored; the result is dropped when start has not set a context.
     */
    private void onUsageCallback(int errorCode, Object[] objects) {
        if (context != null) {
            MainHandler.runOnUiThread(() -> onUsageResult(errorCode));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPlanUsageEvent(GetPlanUsageEvent event) {
        AppTrace.d(TAG, "结果返回 " + event.recordUsed + ",," + event.rtmpUsed);
        // An event arriving before any start call is neither cached nor uploaded.
        if (context == null) {
            DialogUtil.dismissDialog();
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
        // Cached before uploading so the reading survives a failed upload and is retried by the
        // next start.
        PrefsUtil.getInstance().saveStringUnchecked("GetPlanUsage", new Gson().toJson(event));//数据未上报
        PrefsUtil.getInstance().saveStringUnchecked("GetPlanUsageTime", time);//数据未上报
        uploadUsage(time, event);
    }

    private void uploadUsage(String time, GetPlanUsageEvent event) {
        int count = 0;
        if (countType == 1) {
            count = event.recordUsed;
        } else if (countType == 3) {
            count = event.rtmpUsed;
        }
        // Any nonzero count becomes count / 60 + 1, e.g. 125 gives 3 and 60 gives 2; zero stays
        // zero.
        if (count != 0) count = count / 60 + 1;//换算为分钟数
        // The progress dialog opened here is closed by handleResult, handleError or onUsageResult.
        DialogUtil.showDialog("");
        AppTrace.d(TAG, "上传使用时长 " + countType + ",," + count + "分钟");
        submitUseNumber(context, countType, time, count, this::onUsageCallback);
    }

    private void requestUsage() {
        AppTrace.d(TAG, "检查使用时长");
        if (countType == 1) {
            DeviceApiManager.sendCommand(new GetPlanUsageRequestBean(GetPlanUsageRequestBean.FLAG_RECORD_ONLY));
        } else if (countType == 3) {
            DeviceApiManager.sendCommand(new GetPlanUsageRequestBean(GetPlanUsageRequestBean.FLAG_RTMP_ONLY));
        }
    }

    private static class InstanceHolder {
        private static final PlanUsageManager INSTANCE = new PlanUsageManager();

        static PlanUsageManager get() {
            return INSTANCE;
        }
    }

    public interface UsageCallback {
        void onResult(boolean hasUsage);
    }

}
