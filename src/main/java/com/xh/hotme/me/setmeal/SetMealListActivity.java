/*
 * Lists the packages the user can buy, upgrade to or renew for the current device, with the
 * intent's "type" (1 to 6) choosing the mode. initView sets the title and adapter, then calls
 * loadUserSetMeal. That method fetches the user's current packages, works out an expiry text, and
 * only then calls loadPackages. loadPackages fetches the full catalogue and builds the adapter
 * rows, filtered by type and by includeExpired, which loadUserSetMeal sets first. Both network
 * results are handled on the main thread through MainHandler. A pay-success CommonFinishEvent
 * closes the screen.
 */
package com.xh.hotme.me.setmeal;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.bluetooth.event.CommonFinishEvent;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.databinding.ActivitySetmealListBinding;
import com.xh.hotme.http.OkHttpCallbackDecode;
import com.xh.hotme.http.SdkApi;
import com.xh.hotme.live.bean.UserSetMealBean;
import com.xh.hotme.me.setmeal.adapter.SetMealListAdapter;
import com.xh.hotme.me.setmeal.bean.PackageListBean;
import com.xh.hotme.me.setmeal.bean.SetMealListBean;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.MainHandler;
import com.xh.hotme.utils.OkHttpUtil;
import com.xh.hotme.utils.ToastUtil;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

@Dismissible
public class SetMealListActivity extends BaseActivity<ActivitySetmealListBinding> {
    /**
     * Filled through setData with the rows that loadPackages builds; it starts empty until both
     * requests succeed.
     */
    public SetMealListAdapter adapter;
    /**
     * Screen mode from the intent, default 1. It picks the title, the summary row, the section
     * title and which catalogue entries get rows.
     */
    public int type;
    /**
     * Rebuilt from scratch on each loadPackages success, never appended to.
     */
    public List<SetMealListBean> setMealList;

    // set when the user has no packages; the "0" packages are then listed as well
    public boolean includeExpired = false;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Types 1 to 6 each get a title; any other value leaves the layout's default title.
        type = getIntent().getIntExtra("type",1);
        if (type==1){
            viewBinding.tvTitle.setText(getString(R.string.rewoo_meal));
        }else if (type==2||type==6){
            viewBinding.tvTitle.setText(getString(R.string.upgrade));
        }else if (type==3||type==4||type==5){
            viewBinding.tvTitle.setText(getString(R.string.vip_renew));
        }

        viewBinding.ivBack.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return false;
            }
        });
        adapter = new SetMealListAdapter(this);
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.setAdapter(adapter);
        // Starts the two-step load; loadPackages is only reached through this call's success path.
        loadUserSetMeal();
    }
    /**
     * Queries the packages held for DeviceManager's current or last device. An exception anywhere
     * in the handler is printed, and then loadPackages is never called, so the list stays empty.
     */
    public void loadUserSetMeal(){
        HashMap<String, String> map = new HashMap<>();
        map.put("deviceId", DeviceManager.getDeviceIdOrLast());
        OkHttpUtil.postData(SdkApi.package_query_all, map, null, new OkHttpCallbackDecode<UserSetMealBean>(UserSetMealBean.class) {
            @Override
            public void onDataSuccess(UserSetMealBean data) {
                MainHandler.runOnUiThread(() -> {
                    try {
                        String expire = "";
                        String models = "";
                        String unlimited = "";
                        int packageType = 0;
                        // Scans every held package, and a later one of the same kind overwrites an
                        // earlier one. Example: types 1 then 3 give expire as the date part of the
                        // type 1 entry, packageType 1, and unlimited set but unused because expire
                        // is not empty.
                        for (int i = 0; i < data.data.size(); i++) {
                            if (data.data.get(i).packageType==0){
                                try {
                                    // Keeps the part of expireTime before its last space. A value
                                    // with no space makes lastIndexOf return -1, substring throws,
                                    // and the catch leaves the previous value.
                                    models = data.data.get(i).expireTime.substring(0, data.data.get(i).expireTime.lastIndexOf(" "));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }else if (data.data.get(i).packageType==1) {
                                try {
                                    expire = data.data.get(i).expireTime.substring(0, data.data.get(i).expireTime.lastIndexOf(" "));
                                    packageType = 1;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }else if (data.data.get(i).packageType==2) {
                                try {
                                    expire = data.data.get(i).expireTime.substring(0, data.data.get(i).expireTime.lastIndexOf(" "));
                                    packageType = 2;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }else if (data.data.get(i).packageType==3) {
                                // Type 3 holdings give no date, only the unlimited-duration text
                                // used as a fallback below.
                                unlimited = getString(R.string.unlimited_duration);
                            }
                        }
                        // Runs after the loop but before loadPackages, which reads includeExpired
                        // when building rows.
                        if (data.data.isEmpty()){
                            includeExpired = true;
                        }
                        // Modes 5 and 6 show the type 0 expiry and always pass packageType 0. The
                        // other modes show the type 1 or 2 expiry.
                        if (type == 5 || type == 6) {
                            loadPackages(models, 0);
                        } else {
                            // With only a type 3 package, the summary shows the unlimited text and
                            // packageType stays 0. With nothing held, both are empty.
                            if (TextUtils.isEmpty(expire)) {
                                expire = unlimited;
                            }
                            loadPackages(expire, packageType);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onFailure(String code, String message) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
    /**
     * expire and packageType only fill the summary row. Row types used: 1 is that summary, 2 a
     * section title, 3 a package with button text, and 4 a package under the gift section.
     */
    public final void loadPackages(String expire,int packageType) {
        OkHttpUtil.get(SdkApi.package_list, null, new OkHttpCallbackDecode<PackageListBean>(PackageListBean.class) {
            @Override
            public void onDataSuccess(PackageListBean data) {
                MainHandler.runOnUiThread(()->{
                    // A null body or list leaves the previous rows in place.
                    if (data == null || data.data == null) return;
                    try {
                        setMealList = new ArrayList<>();
                        // Mode 1 has no summary row, so its list starts with the section title.
                        if (type != 1) {
                            SetMealListBean listBean1 = new SetMealListBean();
                            listBean1.type = 1;
                            listBean1.title = expire;
                            listBean1.packageType = packageType;
                            setMealList.add(listBean1);
                        }
                        // The section title depends on the mode: modes 3, 4 and 5 share the renew
                        // text.
                        SetMealListBean listBean3 = new SetMealListBean();
                        listBean3.type = 2;
                        if (type == 1) {
                            listBean3.title =getString(R.string.rewoo_meal);
                        } else {
                            if (type == 2){
                                listBean3.title = getString(R.string.update_to_pro_service);
                            }else if (type==3){
                                listBean3.title = getString(R.string.vip_renew);
                            } else if (type==4){
                                listBean3.title = getString(R.string.vip_renew);
                            }else if (type==5){
                                listBean3.title = getString(R.string.vip_renew);
                            }else if (type==6){
                                listBean3.title = getString(R.string.update_service);
                            }
                        }
                        setMealList.add(listBean3);
                        // Which catalogue entries get a type 3 row: "1" in modes 1, 4 and 6; "2"
                        // in modes 1, 2, 3 and 6; "0" only in mode 5; "4" only in mode 1. Other
                        // combinations add nothing.
                        for (int i = 0; i < data.data.size(); i++) {
                            PackageListBean.DataBean dataBean = data.data.get(i);
                            if (dataBean.packageType.equals("1")) {
                                SetMealListBean listBean = new SetMealListBean();
                                listBean.type = 3;
                                if (type == 1) {
                                    listBean.btn = getString(R.string.purchase);
                                    listBean.dataBean = dataBean;
                                    setMealList.add(listBean);
                                } else if (type == 2) {
                                    listBean.btn = getString(R.string.upgrade);
                                } else if (type==3){
                                    listBean.btn = getString(R.string.vip_renew);
                                } else if (type==4){
                                    listBean.btn = getString(R.string.vip_renew);
                                    listBean.dataBean = dataBean;
                                    setMealList.add(listBean);
                                }else if (type==6){
                                    listBean.btn = getString(R.string.upgrade);
                                    listBean.dataBean = dataBean;
                                    setMealList.add(listBean);
                                }
                            } else if (dataBean.packageType.equals("2")) {
                                SetMealListBean listBean = new SetMealListBean();
                                listBean.type = 3;
                                if (type == 1) {
                                    listBean.btn = getString(R.string.purchase);
                                    listBean.dataBean = dataBean;
                                    setMealList.add(listBean);
                                } else if (type == 2) {
                                    listBean.btn =getString(R.string.upgrade);
                                    listBean.dataBean = dataBean;
                                    // Only mode 2 "2" rows carry this flag for the adapter.
                                    listBean.isBaseToPro = true;
                                    setMealList.add(listBean);
                                } else if (type==6){
                                    listBean.btn = getString(R.string.upgrade);
                                    listBean.dataBean = dataBean;
                                    setMealList.add(listBean);
                                }else if (type==3){
                                    listBean.btn = getString(R.string.vip_renew);
                                    listBean.dataBean = dataBean;
                                    setMealList.add(listBean);
                                }
                            } else if (dataBean.packageType.equals("0")) {

                                 if (type==5){
                                    SetMealListBean listBean = new SetMealListBean();
                                    listBean.type = 3;
                                    listBean.btn = getString(R.string.vip_renew);
                                    listBean.dataBean = dataBean;
                                    setMealList.add(listBean);
                                }
                            }else if (dataBean.packageType.equals("4")) {

                                if (type == 1) {
                                    SetMealListBean listBean = new SetMealListBean();
                                    listBean.type = 3;
                                    listBean.btn = getString(R.string.purchase);
                                    listBean.dataBean = dataBean;
                                    setMealList.add(listBean);
                                }
                            }
                        }
                        // The gift section title is added in every mode, even if no "3" entries
                        // follow.
                        SetMealListBean listBean5 = new SetMealListBean();
                        listBean5.type = 2;
                        listBean5.title = getString(R.string.counts_gift_package);
                        setMealList.add(listBean5);
                        // Every "3" entry becomes a gift row, whatever the mode.
                        for (int i = 0; i < data.data.size(); i++) {
                            if (data.data.get(i).packageType.equals("3")) {

                                SetMealListBean listBean2 = new SetMealListBean();
                                listBean2.type = 4;
                                listBean2.dataBean = data.data.get(i);
                                setMealList.add(listBean2);

                            }
                        }
                        // In mode 5 with no held packages, each "0" entry shows twice: once as a
                        // type 3 renew row above and once as a type 4 row here.
                        if (includeExpired) {
                            for (int i = 0; i < data.data.size(); i++) {
                                if (data.data.get(i).packageType.equals("0")) {
                                    SetMealListBean listBean21 = new SetMealListBean();
                                    listBean21.type = 4;
                                    listBean21.dataBean = data.data.get(i);
                                    setMealList.add(listBean21);
                                }
                            }
                        }
                        // The adapter is given the list only after every row is built; an
                        // exception on the way skips this call and leaves the old rows.
                        adapter.setData(setMealList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

            }

            @Override
            public void onFailure(String code, String message) {
                // Only catalogue failures are shown to the user; a failed user query in
                // loadUserSetMeal shows nothing.
                MainHandler.runOnUiThread(() -> ToastUtil.s(message));

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Handles the pay-success event that PayDetailsActivity posts after a "00" result, so this
     * list closes along with the payment screen; other statuses are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonFinishEvent e) {
        if (e.status == CommonFinishEvent.TYPE_PAY_SUCCESS){
            finish();
        }
    }

}
