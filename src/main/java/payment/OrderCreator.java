/*
 * Requests a new order from the server for one package on the current device and reports it to a
 * listener on the UI thread. first selects the upgrade-order endpoint instead of the normal one.
 * On success the listener gets code 1 with the decoded order bean; on failure the error message is
 * toasted and the listener gets code 2 with no data. Exceptions thrown by the listener are caught
 * and printed, so they never reach the HTTP callback.
 */
package payment;

import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.http.OkHttpCallbackDecode;
import com.xh.hotme.http.SdkApi;
import com.xh.hotme.live.bean.CreateOrderBean;
import com.xh.hotme.utils.MainHandler;
import com.xh.hotme.utils.OkHttpUtil;
import com.xh.hotme.utils.ToastUtil;

import listener.ModelSwitchListener;

import java.util.HashMap;

public class OrderCreator {

    public static void createOrder(String type, boolean first, ModelSwitchListener callback) {

        HashMap<String, String> params = new HashMap<>();
        params.put("deviceId", DeviceManager.getDeviceIdOrLast());
        params.put("packageId", type); //商品id
        params.put("clientPay", "1");
        OkHttpUtil.postData(first ? SdkApi.createUpgradeOrder : SdkApi.pay_createOrder, params,
                null,
                new OkHttpCallbackDecode<CreateOrderBean>(CreateOrderBean.class) {
                    @Override
                    public void onDataSuccess(CreateOrderBean modelBase) {
                        try {
                            // Blocks the thread delivering the response for one second before
                            // handing the result to the UI thread.
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        MainHandler.runOnUiThread(() -> notifySuccess(callback, modelBase));
                    }

                    @Override
                    public void onFailure(String errCode, String errMsg) {
                        MainHandler.runOnUiThread(() -> notifyFailure(errMsg, callback));
                    }



                    @Override
                    public void onFinish() {
                    }
                });
    }
    private static void notifySuccess(ModelSwitchListener callback, CreateOrderBean modelBase) {
        try {
            callback.onResult(1, modelBase);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static void notifyFailure(String errorMsg, ModelSwitchListener callback) {
        try {
            ToastUtil.s(errorMsg);
            callback.onResult(2);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
