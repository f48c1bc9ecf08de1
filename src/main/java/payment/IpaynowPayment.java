/*
 * Builds a payment order for the Ipaynow plugin, signs it and hands it to the plugin, then reports
 * the outcome. startPay shows the plugin's loading view, fills the shared params map and sets the
 * pay channel, then starts SignAndPayTask. That task reads the same map on a background thread to
 * produce the signed query string and, back on the UI thread, dismisses the loading view and calls
 * pay. The plugin answers through onIpaynowTransResult, which notifies the listener and shows a
 * toast.
 */
package payment;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.ipaynow.plugin.api.IpaynowPlugin;
import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;
import com.ipaynow.plugin.view.IpaynowLoading;
import com.xh.hotme.HotmeApplication;
import com.xh.hotme.http.SdkApi;
import com.xh.hotme.utils.AppTrace;

import listener.ModelSwitchListener;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IpaynowPayment implements ReceivePayResult {
    private final String appId = "YOUR_APP_ID";
    private final String appKey = "YOUR_APP_KEY";
    private final IpaynowPlugin plugin;
    /**
     * Shared between startPay and SignAndPayTask; it is reused across orders, so starting another
     * payment before the task has read it changes the data being signed.
     */
    private final HashMap<String, String> params = new HashMap<>();
    /**
     * Taken from the plugin at construction, shown while the order is signed and later handed back
     * to the plugin as its custom loading view.
     */
    private final IpaynowLoading loading;
    private ModelSwitchListener callback;

    public IpaynowPayment(Context context) {
        plugin = IpaynowPlugin.getInstance().init(context);//初始化插件
        plugin.unCkeckEnvironment();//关闭环境监测
        loading = plugin.getDefaultLoading();
    }

    /**
     * Writes the fixed protocol fields and this order's fields; every call sets the same keys, so
     * values from a previous order are replaced rather than accumulated.
     */
    private void fillOrderParams(final String orderNo, final String orderName, final String amount,
                                 final String createTime,
                                 final String orderDetail) {
        params.put("funcode", "WP001");
        params.put("version", "1.0.3");
        params.put("appId", appId);
        params.put("mhtOrderNo", orderNo);
        params.put("mhtOrderName", orderName);
        params.put("mhtOrderType", "02");
        params.put("mhtCurrencyType", "156");
        params.put("mhtOrderAmt", amount);
        params.put("mhtOrderDetail", orderDetail);
        params.put("mhtOrderTimeOut", "3600");
        params.put("mhtOrderStartTime", createTime);
        params.put("notifyUrl", SdkApi.pay_notify);//异步通知地址
        params.put("mhtCharset", "UTF-8");
        params.put("deviceType", "01");
        params.put("mhtSubAppId", "YOUR_WECHAT_APP_ID");
        params.put("mhtLimitPay", "1");
        params.put("mhtSignType", "MD5");
    }

    public void setCallback(ModelSwitchListener callback) {
        this.callback = callback;
    }

    private void showLoading() {
        loading.setLoadingMsg("正在生成订单");
        loading.show();
    }

    public void startPay(int payWay, String orderId, String prodName, String orderAmout, String startTime,
                         String orderDetail) {
        showLoading();
        // A missing detail falls back to the product name, so the detail field is filled whenever
        // prodName is.
        if (TextUtils.isEmpty(orderDetail))
            orderDetail = prodName;
        // For example "A&B" becomes "A%26B", because joinParams uses '&' as its separator and does
        // not encode values when signing.
        orderDetail = orderDetail.replace("&", "%26");//转义 防止&影响参数传输
        AppTrace.e("orderNo  ----  " + orderId);
        fillOrderParams(orderId, prodName, orderAmout, startTime, orderDetail);
        // payWay 1 selects channel type 12; every other value, including 0, selects 13.
        if (payWay == 1) {
            params.put("payChannelType", "12");
        } else {
            params.put("payChannelType", "13");
        }
        // Signing runs on a background thread; the loading view stays up until onPostExecute.
        new SignAndPayTask().execute();
    }

    @Override
    public void onIpaynowTransResult(ResponseParams param) {
        String respCode = param.respCode;
        String errorCode = param.errorCode;
        String respMsg = param.respMsg;

        StringBuilder stringB = new StringBuilder();

        // The listener is told first, with code 1 and the raw respCode, for every outcome
        // including cancel and failure, so it must inspect respCode itself.
        if (callback != null) {
            callback.onResult(1, param.respCode);
        }

        // Only the failure code 01 adds the error code, and 03 adds the message; unrecognised
        // codes show respCode and respMsg as they are.
        if (respCode.equals("00")) {
            stringB.append("交易状态:成功");
        } else if (respCode.equals("02")) {
            stringB.append("交易状态:取消");
        } else if (respCode.equals("01")) {
            stringB.append("交易状态:失败");
            stringB.append("\n").append("错误码:").append(errorCode)
                    .append("原因:" + respMsg);
        } else if (respCode.equals("03")) {
            stringB.append("交易状态:未知");
            stringB.append("\n").append("原因:" + respMsg);
        } else {
            stringB.append("respCode=").append(respCode).append("\n").append("respMsg=").append(respMsg);
        }
        Toast.makeText(HotmeApplication.getAppContext(), stringB, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPluginError(Throwable throwable) {
    }

    /**
     * Builds key=value pairs joined by '&' with no trailing separator, in sorted key order when
     * sort is set. For example {b=2, a=1} sorted gives "a=1&b=2"; an empty map gives an empty
     * string.
     */
    private String joinParams(Map<String, String> params, boolean sort, boolean encode) {
        List<String> keys = new ArrayList<String>(params.keySet());
        if (sort) {
            Collections.sort(keys);
        }

        StringBuilder sb = new StringBuilder();
        String value;
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            if (encode) {
                value = ParamEncoder.encode(params.get(key));
            } else {
                value = params.get(key);
            }

            if (i == keys.size() - 1) {
                sb.append(key).append("=").append(value);
            } else {
                sb.append(key).append("=").append(value).append("&");
            }
        }
        return sb.toString();
    }

    private class SignAndPayTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... strings) {
            // The signature is the MD5 of the sorted, unencoded parameter string plus '&' and the
            // MD5 of the app key, e.g. md5("a=1&b=2&" + md5(key)); the signature field is then
            // appended last, outside the signed text.
            String signKey = appKey;
            String paramStr = joinParams(params, true, false);
            String mhtSignature = Md5Util.md5(paramStr + "&" + Md5Util.md5(signKey));
            mhtSignature = "mhtSignature=" + mhtSignature;
            return paramStr + "&" + mhtSignature;
        }

        @Override
        protected void onPostExecute(String paramStr) {
            // The loading view is dismissed before the plugin takes over; the same view is then
            // passed back to the plugin and this object is registered to receive the result.
            loading.dismiss();
            String mhtReserved = params.get("mhtReserved");
            if (!TextUtils.isEmpty(mhtReserved) && paramStr.contains(mhtReserved)) {
                paramStr = paramStr.replace(mhtReserved, URLEncoder.encode(mhtReserved));
            }
            plugin.setCustomLoading(loading).setCallResultReceiver(IpaynowPayment.this).pay(paramStr);
        }
    }
}
