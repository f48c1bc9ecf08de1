// Stand-in for the ipaynow payment plugin (billing, not served). It takes no money: every pay() answers
// unpaid ("01"), unless a test's own call to answerPaid(true) says otherwise; then, like ipaynow's
// server, it first posts the paid notice for the order to the order's notifyUrl, then answers "00".
package com.ipaynow.plugin.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;
import com.ipaynow.plugin.view.IpaynowLoading;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class IpaynowPlugin {
    private static final IpaynowPlugin INSTANCE = new IpaynowPlugin();
    private static volatile boolean answerPaid = false;

    private Context context;
    private IpaynowLoading loading;
    private ReceivePayResult receiver;

    public static IpaynowPlugin getInstance() {
        return INSTANCE;
    }

    /** For tests only: whether the next payments are answered paid. */
    public static void answerPaid(boolean paid) {
        answerPaid = paid;
    }

    public IpaynowPlugin init(Context context) {
        this.context = context;
        return this;
    }

    public void unCkeckEnvironment() {
    }

    public IpaynowLoading getDefaultLoading() {
        return new DefaultLoading(context);
    }

    public IpaynowPlugin setCustomLoading(IpaynowLoading loading) {
        this.loading = loading;
        return this;
    }

    public IpaynowPlugin setCallResultReceiver(ReceivePayResult receiver) {
        this.receiver = receiver;
        return this;
    }

    public void pay(String paramStr) {
        final ReceivePayResult target = receiver;
        final Map<String, String> params = parse(paramStr);
        final boolean paid = answerPaid;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ResponseParams result = new ResponseParams();
            if (paid) {
                try {
                    notifyPaid(params);
                    result.respCode = "00";
                    result.respMsg = "paid";
                } catch (Exception e) {
                    result.respCode = "03";
                    result.errorCode = "NOTIFY";
                    result.respMsg = String.valueOf(e.getMessage());
                }
            } else {
                result.respCode = "01";
                result.errorCode = "UNPAID";
                result.respMsg = "no payment was taken";
            }
            main.post(() -> {
                if (target != null) target.onIpaynowTransResult(result);
            });
        }).start();
    }

    private static void notifyPaid(Map<String, String> params) throws Exception {
        StringBuilder body = new StringBuilder();
        body.append("funcode=N001&tradeStatus=A001");
        for (String key : new String[]{"appId", "mhtOrderNo", "mhtOrderAmt", "payChannelType"}) {
            String value = params.get(key);
            body.append('&').append(key).append('=').append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(params.get("notifyUrl")).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        int status = connection.getResponseCode();
        connection.getInputStream().close();
        if (status != 200) throw new IllegalStateException("notify answered " + status);
    }

    private static Map<String, String> parse(String paramStr) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : paramStr.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            String value = pair.substring(eq + 1);
            try {
                value = URLDecoder.decode(value, "UTF-8");
            } catch (Exception ignored) {
            }
            map.put(pair.substring(0, eq), value);
        }
        return map;
    }

    private static class DefaultLoading implements IpaynowLoading {
        private final ProgressDialog dialog;

        DefaultLoading(Context context) {
            dialog = new ProgressDialog(context);
        }

        @Override
        public void setLoadingMsg(String msg) {
            dialog.setMessage(msg);
        }

        @Override
        public void show() {
            dialog.show();
        }

        @Override
        public void dismiss() {
            dialog.dismiss();
        }

        @Override
        public boolean isShowing() {
            return dialog.isShowing();
        }
    }
}
