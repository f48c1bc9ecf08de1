/*
 * Shows an order taken from the launching intent and lets the user pick one of two payment methods
 * before paying. initView reads the CreateOrderBean and fills in the name and price. Each selector
 * updates payType and swaps the two icons. Pay hands payType and the order's fields to
 * IpaynowPayment. Only a type 1 callback carrying code "00" posts a pay-success CommonFinishEvent
 * and closes this screen; any other result leaves it open.
 */
package com.xh.hotme.me.setmeal;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.bluetooth.event.CommonFinishEvent;
import com.xh.hotme.databinding.ActivityPayDetalisBinding;
import com.xh.hotme.live.bean.CreateOrderBean;
import com.xh.hotme.utils.ClickGuard;

import org.greenrobot.eventbus.EventBus;

import payment.IpaynowPayment;

/*支付详情界面*/
public class PayDetailsActivity extends BaseActivity<ActivityPayDetalisBinding> {

    public CreateOrderBean order;
    public int payType = 1; //  1支付宝支付 2微信支付

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The order is read in initView, not initData, and every label and the pay call depend on
        // it, so callers must put a CreateOrderBean under "bean".
        order = (CreateOrderBean) getIntent().getSerializableExtra("bean");
        viewBinding.ivBack.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return false;
            }
        });
        viewBinding.tvName.setText(order.data.hmOrder.orderName);
        try {
            // amt is parsed and divided by 100 for display: "1990" shows ¥19.9 and "2000" shows
            // ¥20.0, since a double is printed.
            double v =Double.parseDouble(order.data.hmOrder.amt);
            viewBinding.tvMoney.setText("¥"+(v/100));
        } catch (Exception e) {
            e.printStackTrace();
            // If amt is not a number, the package price is shown as stored, with no division.
            viewBinding.tvMoney.setText("¥"+order.data.hmPackage.packagePrice);
        }
        viewBinding.ivSelectZfb.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // Only payType and the icons change here; nothing is sent until Pay is tapped.
                payType=1;
                viewBinding.ivSelectZfb.setImageResource(R.mipmap.icon_pay_details_secelt);
                viewBinding.ivSelectWx.setImageResource(R.mipmap.icon_pay_details_unsecelt);
                return false;
            }
        });
        viewBinding.ivSelectWx.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                payType=2;
                viewBinding.ivSelectWx.setImageResource(R.mipmap.icon_pay_details_secelt);
                viewBinding.ivSelectZfb.setImageResource(R.mipmap.icon_pay_details_unsecelt);
                return false;
            }
        });
        viewBinding.tvPay.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // A new payment object and callback are made on every tap, tied to this activity.
                IpaynowPayment ipaynowPayment = new IpaynowPayment(PayDetailsActivity.this);
                ipaynowPayment.setCallback((type, data) -> {
                    // data[0] is read only for type 1 results, and only the string "00" counts as
                    // success.
                    if (type == 1) {
                        String code = data[0].toString();
                        if (code.equals("00")) {
                            EventBus.getDefault().post(new CommonFinishEvent(CommonFinishEvent.TYPE_PAY_SUCCESS));
                            finish();
                        }
                    }
                });
                // amt is passed as the raw string, not the divided value shown on screen.
                ipaynowPayment.startPay(payType, order.data.hmOrder.orderNo,  order.data.hmOrder.orderName, order.data.hmOrder.amt, order.data.hmOrder.orderTime,order.data.hmOrder.orderDetail);
                return false;
            }
        });
    }

}
