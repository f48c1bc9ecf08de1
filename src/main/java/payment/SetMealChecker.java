/*
 * Asks the server for the device's package status and, on success, shows a dialog on the UI thread
 * chosen by the returned status code. A failure response does nothing. showDialog formats the
 * per-feature counts and picks between VipDialog, for an expired annual membership or an exhausted
 * fixed-use package, and ServiceDialog, which lists the video, storage and live counts. Status
 * codes other than 1 to 9 show no dialog.
 */
package payment;

import android.content.Context;

import com.xh.hotme.R;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.http.OkHttpCallbackDecode;
import com.xh.hotme.http.SdkApi;
import com.xh.hotme.live.bean.CheckSetMealBean;
import com.xh.hotme.utils.MainHandler;
import com.xh.hotme.utils.OkHttpUtil;

import okhttp3.FormBody;

import dialog.ServiceDialog;
import dialog.VipDialog;

public class SetMealChecker {

    public static void checkSetMeal(Context context) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("deviceId", DeviceManager.getDeviceIdOrLast());
        // Sent as a form body holding only the device id, using the current device or else the
        // last one.
        OkHttpUtil.postFormData(SdkApi.package_packagecount_ountStatus, builder, null,
                new OkHttpCallbackDecode<CheckSetMealBean>(CheckSetMealBean.class) {
                    @Override
                    public void onDataSuccess(CheckSetMealBean modelBase) {
                        MainHandler.runOnUiThread(() -> showDialog(modelBase, context));
                    }

                    @Override
                    public void onFailure(String errCode, String errMsg) {
                        MainHandler.runOnUiThread(() -> onFailed());
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }


    /**
     * Any exception, for example from a null data object or code, is caught and printed, so no
     * dialog appears.
     */
    private static void showDialog(CheckSetMealBean modelBase, Context context) {
        try {
            String time = modelBase.data.expireTime;
            // A null count means no limit and shows the unlimited text; otherwise the number is
            // followed by the session suffix, so 5 becomes "5" plus that string.
            String videoCount = modelBase.data.videoCount == null ? context.getString(R.string.unlimited_time) : modelBase.data.videoCount + context.getString(R.string.session);
            String storeCount = modelBase.data.storeCount == null ? context.getString(R.string.unlimited_time) : modelBase.data.storeCount + context.getString(R.string.session);
            String liveCount = modelBase.data.liveCount == null ? context.getString(R.string.unlimited_time) : modelBase.data.liveCount + context.getString(R.string.session);
            String bigDataCount = modelBase.data.bigDataCount == null ? context.getString(R.string.unlimited_time) : modelBase.data.bigDataCount + context.getString(R.string.session);
            // Codes 1 and 3 both offer purchase with action 1 under the expired annual text and
            // expiry time, and code 2 offers upgrade with action 2; throughout, action 1 pairs
            // with the purchase label and 2 with the upgrade label.
            if (modelBase.data.code.equals("1")) {//年会员过期
                VipDialog vipDialog = new VipDialog(context);
                vipDialog.setContent(context.getString(R.string.expired_annual_vip), time, context.getString(R.string.right_now_purchase), 1);
                vipDialog.showOnCenter(0);
            } else if (modelBase.data.code.equals("2")) {//年会员过期 升级
                VipDialog vipDialog = new VipDialog(context);
                vipDialog.setContent(context.getString(R.string.expired_annual_vip), time, context.getString(R.string.upgrade), 2);
                vipDialog.showOnCenter(0);
            } else if (modelBase.data.code.equals("3")) {
                VipDialog vipDialog = new VipDialog(context);
                vipDialog.setContent(context.getString(R.string.expired_annual_vip), time, context.getString(R.string.right_now_purchase), 1);
                vipDialog.showOnCenter(0);
            } else if (modelBase.data.code.equals("4")) {//用完固定次数的商品
                VipDialog vipDialog = new VipDialog(context);
                vipDialog.setContent(context.getString(R.string.info_uses_exhausted_package), context.getString(R.string.info_purchase_meal), context.getString(R.string.right_now_purchase), 1);
                vipDialog.showOnCenter(0);
            } else if (modelBase.data.code.equals("5")) {//用完固定次数的商品 升级
                VipDialog vipDialog = new VipDialog(context);
                vipDialog.setContent(context.getString(R.string.info_uses_exhausted_package), context.getString(R.string.info_purchase_meal), context.getString(R.string.upgrade), 2);
                vipDialog.showOnCenter(0);
            } else if (modelBase.data.code.equals("6")) {
                VipDialog vipDialog = new VipDialog(context);
                vipDialog.showOnCenter(0);
                vipDialog.setContent(context.getString(R.string.info_uses_exhausted_package), context.getString(R.string.info_purchase_meal), context.getString(R.string.right_now_purchase), 1);

            } else if (modelBase.data.code.equals("7")) {
                // Code 7 shows a ServiceDialog with the three counts and a purchase button; codes
                // 8 and 9 reuse it with the base or pro service title and the upgrade or renew
                // button.
                ServiceDialog serviceDialog = new ServiceDialog(context);
                serviceDialog.showOnCenter(0);
                serviceDialog.setContent(context.getString(R.string.rewoo_gift), videoCount, storeCount, liveCount, context.getString(R.string.right_now_purchase));
            } else if (modelBase.data.code.equals("8")) {//基础服务过期
                ServiceDialog serviceDialog = new ServiceDialog(context);
                serviceDialog.setContent(context.getString(R.string.base_service), videoCount, storeCount, liveCount, context.getString(R.string.upgrade));
                serviceDialog.showOnCenter(0);
            } else if (modelBase.data.code.equals("9")) {//pro服务过期
                ServiceDialog serviceDialog = new ServiceDialog(context);
                serviceDialog.setContent(context.getString(R.string.pro_service), videoCount, storeCount, liveCount, context.getString(R.string.vip_renew));
                serviceDialog.showOnCenter(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void onFailed() {
    }

}
