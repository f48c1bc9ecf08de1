/*
 * Renders the header of the profile page: the avatar and name, a device picker, and plan data for
 * the chosen device laid out in up to four tabs. onBind and every LoginEvent call refreshUserInfo,
 * which shows a login prompt or the signed-in user and, when a device id is stored or a device is
 * bound, calls loadPackageData. That method posts the device id to package_query_all and, back on
 * the main thread, hides every plan view before bindMealData sorts the entries by packageType and
 * picks a tab with performClick. The tab handlers fill the count boxes and the purchase, extend
 * and upgrade buttons, each of which opens SetMealListActivity with an int "type" extra.
 * selectedTab and the three expiry strings live in fields across reloads, and the EventBus
 * registration made in the constructor lasts until onDestroy is called.
 */
package com.xh.hotme.me.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.xh.hotme.R;
import com.xh.hotme.account.LoginManager;
import com.xh.hotme.account.MobileLoginActivity;
import com.xh.hotme.bean.BindDeviceBean;
import com.xh.hotme.bean.UserInfoBean;
import com.xh.hotme.bluetooth.event.LoginEvent;
import com.xh.hotme.http.OkHttpCallbackDecode;
import com.xh.hotme.http.SdkApi;
import com.xh.hotme.live.bean.UserSetMealBean;
import com.xh.hotme.live.dialog.DevicePopupHelper;
import com.xh.hotme.me.MeModuleBean;
import com.xh.hotme.me.profile.PurchaseHistoryActivity;
import com.xh.hotme.me.setmeal.SetMealListActivity;
import com.xh.hotme.me.setmeal.records.UsageRecordActivity;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.ColorUtil;
import com.xh.hotme.utils.DensityUtil;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.GlideUtil;
import com.xh.hotme.utils.ListUtil;
import com.xh.hotme.utils.MainHandler;
import com.xh.hotme.utils.OkHttpUtil;
import com.xh.hotme.utils.WeekUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.ble.DeviceManager;
import org.greenrobot.eventbus.Subscribe;

/**
 * 个人页头部：用户信息、设备选择与套餐信息。
 */
public class MeProfileHolder extends CommonViewHolder<MeModuleBean> {
    /**
     * Context of the inflated root view, used for strings, colours, image loading and for starting
     * activities from the header.
     */
    public final Context context;

    public final TextView nameText;
    public final ImageView avatarView;
    public final TextView expiredStatusText;
    public final TextView purchaseHistoryText;
    public final TextView purchaseText;
    public final TextView extendText;
    public final TextView upgradeText;

    public final TextView serviceText;
    public final TextView rewardText;
    public final TextView cordText;
    public final TextView recordText;
    public final ImageView vipServiceIcon;
    public final TextView expiredTimeText;
    public final TextView count1Text;
    public final TextView count2Text;
    public final TextView count3Text;
    public final TextView countBigText;
    public final Group bigGroup;
    public final TextView selectDeviceText;
    public final TextView selectDeviceLeftText;

    /**
     * Date part of the packageType 0 entry's expireTime, written by bindMealData and shown by
     * onRewardClick and by the hasWeekPackage icon branch. It is assigned only when such an entry
     * parses, so it otherwise keeps the value from an earlier load.
     */
    public String vipExpireTime = "";
    /**
     * Shared by packageType 1 and 2 entries: whichever of them comes last in the response list
     * leaves its date here, and onServiceClick shows it for both the base and pro cases.
     */
    public String expireTime = "";
    /**
     * Date part of the packageType 4 entry's expireTime, shown by onRecordClick.
     */
    public String packageExpireTime = "";
    /**
     * 0 means no tab chosen yet; 1 to 4 mark the rewardText, serviceText, cordText and recordText
     * tabs. Each tab handler writes its number, bindMealData reads it to reopen the same tab after
     * a reload, and onDeviceSelected resets it to 0 so a new device starts from the first tab it
     * has.
     */
    public int selectedTab = 0;

    /**
     * Looks up every view once, wires the click handlers that do not depend on plan data, and
     * registers for LoginEvent. The tab and purchase-button listeners are instead set on each
     * bindMealData call, because they capture that response's data.
     */
    public MeProfileHolder(View root) {
        super(root);
        context = root.getContext();

        nameText = root.findViewById(R.id.name);
        avatarView = root.findViewById(R.id.avatar);
        expiredStatusText = root.findViewById(R.id.vip_expired_status);
        purchaseHistoryText = root.findViewById(R.id.tv_purchase_history);
        purchaseText = root.findViewById(R.id.vip_purchase);
        extendText = root.findViewById(R.id.vip_extend);
        upgradeText = root.findViewById(R.id.vip_upgrade);

        serviceText = root.findViewById(R.id.tv_service);
        rewardText = root.findViewById(R.id.tv_rewo);
        cordText = root.findViewById(R.id.tv_cord);
        recordText = root.findViewById(R.id.tv_record);
        vipServiceIcon = root.findViewById(R.id.iv_vip_service);
        expiredTimeText = root.findViewById(R.id.vip_expired_time);
        count1Text = root.findViewById(R.id.tv_count1);
        count2Text = root.findViewById(R.id.tv_count2);
        count3Text = root.findViewById(R.id.tv_count3);
        countBigText = root.findViewById(R.id.tv_count_big);

        bigGroup = root.findViewById(R.id.group_big);
        selectDeviceText = root.findViewById(R.id.tv_select_device);
        selectDeviceLeftText = root.findViewById(R.id.tv_select_device_left);

        // The picker, name and avatar handlers are method references, so they always run against
        // this holder's current fields.
        selectDeviceText.setOnClickListener(this::showDevicePicker);
        nameText.setOnClickListener(this::onNameClick);
        avatarView.setOnClickListener(this::onAvatarClick);

        // Purchase history is opened through ClickGuard's listener instead of a plain
        // OnClickListener, with onClicked returning true after starting the activity.
        purchaseHistoryText.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                PurchaseHistoryActivity.start(context);
                return true;
            }
        });
        // Each count box opens the usage records on its own tab: a plan's countType 1 to 4 is the
        // usedType of the records it is spent on.
        int[] usageBoxes = {R.id.view_item1, R.id.view_item2, R.id.view_item3, R.id.view_item_bigdata};
        // Index i maps to type i + 1, so view_item1 opens type 1 and view_item_bigdata, at index
        // 3, opens type 4.
        for (int i = 0; i < usageBoxes.length; i++) {
            // The lambda needs a per-iteration value it can capture, since the loop counter itself
            // is reassigned and cannot be captured.
            int type = i + 1;
            root.findViewById(usageBoxes[i]).setOnClickListener(view -> UsageRecordActivity.start(context, type));
        }

        // EventBus throws if the same subscriber is registered twice, so the check keeps a second
        // registration of this object from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Inflates with attachToRoot false so the parent's layout params apply while attaching the
     * view is left to the list that owns the holder.
     */
    public static MeProfileHolder create(Context cx, ViewGroup parent) {
        View view = LayoutInflater.from(cx).inflate(R.layout.me_layout_vip, parent, false);
        return new MeProfileHolder(view);
    }

    /**
     * The bound item and position are not read; the header is rebuilt entirely from LoginManager
     * and the stored device.
     */
    @Override
    public void onBind(MeModuleBean data, int pos) {
        refreshUserInfo();
    }

    // ================================================================
    // 订阅
    // ================================================================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReload(LoginEvent event) {
        refreshUserInfo();
    }

    /**
     * Must be called when the holder is discarded; until then EventBus keeps a reference to it and
     * keeps delivering LoginEvent to its views.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // ================================================================
    // UI 事件
    // ================================================================

    private void showDevicePicker(View anchor) {
        DevicePopupHelper.showDevicesPopup(context, anchor, this::onDeviceSelected);
    }

    /**
     * Matches obj[0] against bound device names; the first device with an equal name wins, and no
     * match does nothing. On a match the label and stored device id change, a dialog opens that
     * the request callbacks later dismiss, and selectedTab goes back to 0 before plan data for
     * that device is loaded.
     */
    public final void onDeviceSelected(int position, Object[] obj) {
        List<BindDeviceBean> devices = DeviceManager.getBoundDevices();
        for (BindDeviceBean device : devices) {
            if (device.getDeviceName().equals(obj[0])) {
                selectDeviceText.setText(device.getDeviceName());
                com.xh.hotme.camera.DeviceManager.saveLastDeviceId(device.getDeviceId());
                DialogUtil.showDialog("");
                selectedTab = 0;
                loadPackageData();
                return;
            }
        }
    }

    /**
     * Only acts for a signed-out user; when signed in, a tap on the name does nothing.
     */
    public final void onNameClick(View view) {
        if (!LoginManager.isSignedIn()) {
            MobileLoginActivity.start(context);
        }
    }

    /**
     * Same rule as the name: the login screen opens only when the user is not signed in.
     */
    public final void onAvatarClick(View view) {
        if (!LoginManager.isSignedIn()) {
            MobileLoginActivity.start(context);
        }
    }

    /** 初始化用户名 / 头像（已登录、未登录、有无绑定设备） */
    private void refreshUserInfo() {
        UserInfoBean userInfo = LoginManager.getUserLoginInfo();
        // No stored user info is treated exactly like a signed-out user: default avatar, the
        // click_login text, and no plan views.
        if (userInfo == null) {
            GlideUtil.loadCircleWithBorder(context, R.mipmap.default_avatar, avatarView,
                    DensityUtil.dip2px(2.0F), Color.WHITE);
            nameText.setText(context.getString(R.string.click_login));
            hideAllViews();
            return;
        }

        // User info can exist while LoginManager reports the user as not signed in; that case also
        // falls back to the login prompt.
        if (!LoginManager.isSignedIn()) {
            GlideUtil.loadCircleWithBorder(context, R.mipmap.default_avatar, avatarView,
                    DensityUtil.dip2px(2.0F), Color.WHITE);
            nameText.setText(context.getString(R.string.click_login));
            hideAllViews();
            return;
        }

        // Both avatar calls draw a circle with a 2dp white border; only the image source differs.
        if (TextUtils.isEmpty(userInfo.avatar)) {
            GlideUtil.loadCircleWithBorder(context, R.mipmap.default_avatar, avatarView,
                    DensityUtil.dip2px(2.0F), Color.WHITE);
        } else {
            GlideUtil.loadCircleWithBorder(context, userInfo.avatar, avatarView,
                    DensityUtil.dip2px(2.0F), Color.WHITE);
        }

        final String phone = userInfo.phone;
        final String nickName = userInfo.nickName;
        // Without a nickname the phone is shown. An 11-character number keeps its first 3 and last
        // 4 characters, so "12345678901" becomes "123****8901"; any other length is shown up to
        // its first 11 characters, so a 13-character value loses its last 2.
        if (TextUtils.isEmpty(nickName)) {
            final String masked = phone.length() == 11
                    ? phone.substring(0, 3) + "****" + phone.substring(7)
                    : phone.substring(0, Math.min(11, phone.length()));
            nameText.setText(masked);
        } else {
            nameText.setText(nickName);
        }

        // The stored last device id comes from the camera DeviceManager, while the list of bound
        // devices comes from app.ble.DeviceManager.
        final String deviceIdLast = com.xh.hotme.camera.DeviceManager.getLastDeviceId();
        final List<BindDeviceBean> boundDevices = DeviceManager.getBoundDevices();
        AppTrace.d("me", "deviceIdLast " + deviceIdLast);

        // A stored id wins even if it is not in the bound list. Otherwise the first bound device
        // is stored and used, and with neither, the plan area stays hidden.
        if (!TextUtils.isEmpty(deviceIdLast)) {
            loadPackageData();
        } else if (ListUtil.isNotEmpty(boundDevices)) {
            com.xh.hotme.camera.DeviceManager.saveLastDeviceId(boundDevices.get(0).getDeviceId());
            loadPackageData();
        } else {
            hideAllViews();
        }
    }

    // ================================================================
    // 套餐数据加载 + 渲染
    // ================================================================

    public final void loadPackageData() {
        // The request body carries only the currently stored device id.
        HashMap<String, String> mapGroup = new HashMap<>();
        mapGroup.put("deviceId", com.xh.hotme.camera.DeviceManager.getLastDeviceId());

        // Sets the label to the name of the bound device whose id matches the stored one. If
        // several match, the last one's name stays; if none match, the label keeps its earlier
        // text.
        List<BindDeviceBean> devices = DeviceManager.getBoundDevices();
        for (BindDeviceBean b : devices) {
            if (b.getDeviceId().equals(com.xh.hotme.camera.DeviceManager.getLastDeviceId())) {
                selectDeviceText.setText(b.getDeviceName());
            }
        }
        // The picker is shown before the response arrives so the user can switch device even if
        // this request fails.
        selectDeviceText.setVisibility(View.VISIBLE);
        selectDeviceLeftText.setVisibility(View.VISIBLE);

        // The callbacks may arrive off the main thread, so each of them posts its work to
        // MainHandler before touching views.
        OkHttpUtil.postData(SdkApi.package_query_all, mapGroup, null,
                new OkHttpCallbackDecode<UserSetMealBean>(UserSetMealBean.class) {
                    @Override
                    public void onDataSuccess(UserSetMealBean data) {
                        // Parsed data goes to handleSuccess on the UI thread.
                        MainHandler.runOnUiThread(() -> handleSuccess(data));
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // The error code and message are not used; any failure takes the same
                        // path.
                        MainHandler.runOnUiThread(() -> handleFailure());
                    }

                    @Override
                    public void onFinish() {
                        // onFinish dismisses the loading dialog again, so it closes even when
                        // neither success nor failure runs.
                        MainHandler.runOnUiThread(() -> dismissLoading());
                    }

                    // Hides every plan view first, so tabs and buttons from a previous device or
                    // response do not linger, and then binds the new data. An exception while
                    // binding is caught and printed, which leaves whatever part of the views was
                    // already set.
                    private void handleSuccess(UserSetMealBean data) {
                        try {
                            dismissLoading();
                            hideVipViews(MeProfileHolder.this);
                            refreshMealData(MeProfileHolder.this, data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // hideAllViews also hides the device picker, so both picker views are shown
                    // again afterwards to let the user choose another device.
                    private void handleFailure() {
                        dismissLoading();
                        hideVipViews(MeProfileHolder.this);
                        getSelectDeviceText(MeProfileHolder.this).setVisibility(View.VISIBLE);
                        getSelectDeviceLeftText(MeProfileHolder.this).setVisibility(View.VISIBLE);
                    }

                    // Reached from success, failure and onFinish, so a single request can ask for
                    // the dialog to close more than once.
                    private void dismissLoading() {
                        DialogUtil.dismissDialog();
                    }
                });
    }

    /**
     * 根据套餐数据渲染各 Tab 与购买入口。
     */
    public final void bindMealData(UserSetMealBean userSetMealBean) {
        selectDeviceText.setVisibility(View.VISIBLE);
        selectDeviceLeftText.setVisibility(View.VISIBLE);

        // With no plans, the tabs and service row stay hidden, because handleSuccess hid them and
        // this path returns before showing them.
        if (userSetMealBean.data.isEmpty()) {
            itemView.findViewById(R.id.vip_time_info).setVisibility(View.VISIBLE);
            expiredTimeText.setText(context.getString(R.string.no_meal));

            purchaseText.setVisibility(View.VISIBLE);
            extendText.setVisibility(View.GONE);
            upgradeText.setVisibility(View.GONE);
            purchaseText.setOnClickListener(view -> openSetMealListForNoMeal(view));
            return;
        }

        // Flags gathered over the whole list: which packageTypes occur, and whether the type 0, 1
        // or 2 entry is expired.
        boolean isExpiredPro = false, isExpiredBase = false, isExpiredWeek = false;
        boolean isProService = false, isBaseService = false;
        boolean hasWeekPackage = false, isyantang = false, ishuifang = false;

        // Each packageType from 0 to 4 sets its own flags; other values are ignored. Several
        // entries can share a packageType (one per countType), and each later one overwrites the
        // expired flag and expiry taken from earlier ones.
        for (int i = 0; i < userSetMealBean.data.size(); i++) {
            if (userSetMealBean.data.get(i).packageType == 0) {
                isExpiredWeek = userSetMealBean.data.get(i).expired;
                try {
                    // Keeps the text before the last space, so "A B" gives "A". A value without a
                    // space makes substring(0, -1) throw, and a null value throws too; both are
                    // caught and leave the field unchanged.
                    vipExpireTime = userSetMealBean.data.get(i).expireTime.substring(
                            0, userSetMealBean.data.get(i).expireTime.lastIndexOf(" "));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hasWeekPackage = true;
            } else if (userSetMealBean.data.get(i).packageType == 1) {
                isExpiredBase = userSetMealBean.data.get(i).expired;
                isBaseService = true;
                try {
                    expireTime = userSetMealBean.data.get(i).expireTime.substring(
                            0, userSetMealBean.data.get(i).expireTime.lastIndexOf(" "));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (userSetMealBean.data.get(i).packageType == 2) {
                isExpiredPro = userSetMealBean.data.get(i).expired;
                isProService = true;
                try {
                    expireTime = userSetMealBean.data.get(i).expireTime.substring(
                            0, userSetMealBean.data.get(i).expireTime.lastIndexOf(" "));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (userSetMealBean.data.get(i).packageType == 3) {
                isyantang = true;
            } else if (userSetMealBean.data.get(i).packageType == 4) {
                boolean expired = userSetMealBean.data.get(i).expired;
                ishuifang = true;
                try {
                    packageExpireTime = userSetMealBean.data.get(i).expireTime.substring(
                            0, userSetMealBean.data.get(i).expireTime.lastIndexOf(" "));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached only with a non-empty list, so the time row, service row and icon are shown
        // before the branches below adjust them.
        itemView.findViewById(R.id.vip_time_info).setVisibility(View.VISIBLE);
        itemView.findViewById(R.id.service_item).setVisibility(View.VISIBLE);
        vipServiceIcon.setVisibility(View.VISIBLE);

        // The unit is appended to every count and also passed as the keyword to highlight.
        String unit = context.getString(R.string.session);
        // Icon priority is pro, then base, then packageType 0. When only packageType 3 or 4
        // entries exist, there is no icon and the purchase button opens type 1.
        if (isProService) {
            vipServiceIcon.setImageResource(R.mipmap.me_service_pro);
            expiredTimeText.setText(expireTime);
            serviceText.setText(context.getString(R.string.pro_service));
        } else if (isBaseService) {
            vipServiceIcon.setImageResource(R.mipmap.me_service_base);
            expiredTimeText.setText(expireTime);
            serviceText.setText(context.getString(R.string.base_service));
        } else if (hasWeekPackage) {
            vipServiceIcon.setImageResource(R.mipmap.me_service_normal);
            expiredTimeText.setText(vipExpireTime);
        } else {
            vipServiceIcon.setVisibility(View.GONE);
            purchaseText.setVisibility(View.VISIBLE);
            extendText.setVisibility(View.GONE);
            upgradeText.setVisibility(View.GONE);
            purchaseText.setOnClickListener(view -> openSetMealListForFirstPurchase(view));
        }

        // lambda 只能捕获不再赋值的局部变量
        final boolean baseService = isBaseService;
        final boolean proService = isProService;
        final boolean expiredWeek = isExpiredWeek;
        final boolean expiredPro = isExpiredPro;
        final boolean expiredBase = isExpiredBase;

        // Tab 点击：绑定 lambda
        rewardText.setOnClickListener(view -> onRewardClick(userSetMealBean, unit, baseService, proService, expiredWeek, view));
        // Each listener captures this response's bean and flags; the next bindMealData call
        // replaces them with ones for the new data.
        serviceText.setOnClickListener(view -> onServiceClick(proService, userSetMealBean, unit, expiredPro, baseService, expiredBase, view));
        cordText.setOnClickListener(view -> onCordClick(userSetMealBean, unit, baseService, proService, view));
        recordText.setOnClickListener(view -> onRecordClick(userSetMealBean, unit, baseService, proService, view));

        // Tab：初始隐藏
        rewardText.setVisibility(View.GONE);
        serviceText.setVisibility(View.GONE);
        cordText.setVisibility(View.GONE);
        recordText.setVisibility(View.GONE);

        // packageType 0 对应的 Tab
        if (hasWeekPackage) {
            // The tab blocks run in order 0, service, 3, 4. With selectedTab 0 the first present
            // block claims the tab, and later blocks take over only through their own switching
            // rules.
            rewardText.setVisibility(View.VISIBLE);
            // Reopens this tab if it was selected before the reload. performClick runs
            // onRewardClick at once, which fills the counts and also writes selectedTab.
            if (selectedTab == 0 || selectedTab == 1) {
                rewardText.setTextColor(ColorUtil.parseColor("#3D3D3D"));
                selectedTab = 1;
                rewardText.performClick();
            }
        }

        // 服务 Tab
        if (isBaseService || isProService) {
            // Shown when either a base or a pro service plan exists.
            serviceText.setVisibility(View.VISIBLE);
            // Example: types 0 and 1 with selectedTab 0. The reward block sets 1, so this check
            // fails, and the switch below does not fire because hasWeekPackage is true; the reward
            // tab stays selected.
            if (selectedTab == 0 || selectedTab == 2) {
                serviceText.setTextColor(ColorUtil.parseColor("#3D3D3D"));
                selectedTab = 2;
                serviceText.performClick();
            }
            // 当前选中 packageType 0 的 Tab 但没有该套餐时，切到服务
            if (selectedTab == 1 && !hasWeekPackage) {
                serviceText.setTextColor(ColorUtil.parseColor("#3D3D3D"));
                selectedTab = 2;
                serviceText.performClick();
            }
        }

        // packageType 3 对应的 Tab
        if (isyantang) {
            // A packageType 3 entry adds the cordText tab.
            cordText.setVisibility(View.VISIBLE);
            // Example: selectedTab 3 kept from before, with types 0, 1 and 3 returned. The reward
            // and service blocks skip, and this branch reopens cordText.
            if (selectedTab == 0 || selectedTab == 3) {
                cordText.setTextColor(ColorUtil.parseColor("#3D3D3D"));
                selectedTab = 3;
                cordText.performClick();
            }
            // Fallback switches: tab 1 without a packageType 0 plan, or tab 2 without a base plan,
            // moves to cordText. So types 2 and 3 from tab 0 end on cordText: the service block
            // sets 2, then this else-branch fires because isBaseService is false.
            if (selectedTab == 1 && !hasWeekPackage) {
                if (!isBaseService) {
                    selectedTab = 3;
                    cordText.performClick();
                }
            } else if (selectedTab == 2 && !isBaseService) {
                selectedTab = 3;
                cordText.performClick();
            }
        }

        // packageType 4 对应的 Tab
        if (ishuifang) {
            // A packageType 4 entry adds the recordText tab.
            recordText.setVisibility(View.VISIBLE);
            // Tab 4 is reclaimed only when it was the stored tab or nothing has claimed a tab yet.
            if (selectedTab == 0 || selectedTab == 4) {
                recordText.setTextColor(ColorUtil.parseColor("#3D3D3D"));
                selectedTab = 4;
                recordText.performClick();
            }
            // Same fallbacks as the cord block. Types 2, 3 and 4 from tab 0 end on cordText,
            // because the value 3 matches neither fallback here; types 2 and 4 end on recordText.
            if (selectedTab == 1 && !hasWeekPackage) {
                if (!isBaseService) {
                    selectedTab = 4;
                    recordText.performClick();
                }
            } else if (selectedTab == 2 && !isBaseService) {
                selectedTab = 4;
                recordText.performClick();
            }
        }
    }

    // ================================================================
    // Tab 点击
    // ================================================================

    public final void onRewardClick(UserSetMealBean userSetMealBean, String unit,
                                    boolean isBaseService, boolean isProService, boolean isExpiredWeek,
                                    View view) {
        // Selects the first tab and fills count1 to count3 from packageType 0 entries by countType
        // 1 to 3; a box without a matching entry keeps its earlier text. A totalCount of -1 shows
        // unlimited_time; otherwise the remaining count is shown over the total, e.g. total 10 and
        // use 3 give "7/10" followed by the unit.
        selectedTab = 1;
        rewardText.setTextColor(ColorUtil.parseColor("#3D3D3D"));
        serviceText.setTextColor(ColorUtil.parseColor("#999999"));
        cordText.setTextColor(ColorUtil.parseColor("#999999"));
        recordText.setTextColor(ColorUtil.parseColor("#999999"));

        // setTextSize(16) on the others also uses scaled pixels, so every tab is sized in sp.
        rewardText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        serviceText.setTextSize(16);
        cordText.setTextSize(16);
        recordText.setTextSize(16);

        rewardText.setTypeface(null, Typeface.BOLD_ITALIC);
        serviceText.setTypeface(null, Typeface.NORMAL);
        cordText.setTypeface(null, Typeface.NORMAL);
        recordText.setTypeface(null, Typeface.NORMAL);

        int color = ContextCompat.getColor(context, R.color.color_3D3D3D);
        for (int i = 0; i < userSetMealBean.data.size(); i++) {
            if (userSetMealBean.data.get(i).packageType == 0 && userSetMealBean.data.get(i).countType == 1) {
                if (userSetMealBean.data.get(i).totalCount == -1) {
                    count1Text.setText(context.getString(R.string.unlimited_time));
                } else {
                    count1Text.setText((userSetMealBean.data.get(i).totalCount - userSetMealBean.data.get(i).useCount) + "/" + userSetMealBean.data.get(i).totalCount + unit);
                    WeekUtil.highlightKeywords(count1Text, unit, color);
                }
            } else if (userSetMealBean.data.get(i).packageType == 0 && userSetMealBean.data.get(i).countType == 2) {
                if (userSetMealBean.data.get(i).totalCount == -1) {
                    count2Text.setText(context.getString(R.string.unlimited_time));
                } else {
                    count2Text.setText((userSetMealBean.data.get(i).totalCount - userSetMealBean.data.get(i).useCount) + "/" + userSetMealBean.data.get(i).totalCount + unit);
                    WeekUtil.highlightKeywords(count2Text, unit, color);
                }
            } else if (userSetMealBean.data.get(i).packageType == 0 && userSetMealBean.data.get(i).countType == 3) {
                if (userSetMealBean.data.get(i).totalCount == -1) {
                    count3Text.setText(context.getString(R.string.unlimited_time));
                } else {
                    count3Text.setText((userSetMealBean.data.get(i).totalCount - userSetMealBean.data.get(i).useCount) + "/" + userSetMealBean.data.get(i).totalCount + unit);
                    WeekUtil.highlightKeywords(count3Text, unit, color);
                }
            }
        }
        // The big box is only filled for pro plans, so it is hidden on this tab.
        bigGroup.setVisibility(View.GONE);
        expiredTimeText.setText(vipExpireTime);

        // The purchase button shows here only when the user has neither a base nor a pro plan.
        if (!isBaseService && !isProService) {
            purchaseText.setVisibility(View.VISIBLE);
        } else {
            purchaseText.setVisibility(View.GONE);
        }
        extendText.setVisibility(View.GONE);
        upgradeText.setVisibility(View.GONE);

        // The tab view, not the tapped button, supplies the context. Purchase opens type 1, extend
        // type 5 and upgrade type 6, although extend and upgrade were just hidden.
        purchaseText.setOnClickListener(view2 -> openSetMealListForPurchase(view, view2));
        extendText.setOnClickListener(view2 -> openSetMealListForExtend(view, view2));
        upgradeText.setOnClickListener(view2 -> openSetMealListForTypeSix(view, view2));

        // An expired packageType 0 plan overrides the buttons: only purchase stays, now opening
        // type 4, and the expired label is shown.
        if (isExpiredWeek) {
            purchaseText.setVisibility(View.VISIBLE);
            expiredStatusText.setVisibility(View.VISIBLE);
            extendText.setVisibility(View.GONE);
            upgradeText.setVisibility(View.GONE);
            purchaseText.setOnClickListener(view2 -> openSetMealListForRenew(view, view2));
        }
    }

    /**
     * Pro takes priority over base. Pro shows the big box from countType 4, with countType 1 to 3
     * in the small boxes; base uses only countType 1 to 3. With neither flag set, only the tab
     * styling and the expiry text change.
     */
    public final void onServiceClick(boolean isProService, UserSetMealBean userSetMealBean, String unit,
                                     boolean isExpiredPro, boolean isBaseService, boolean isExpiredBase,
                                     View view) {
        selectedTab = 2;
        rewardText.setTextSize(16);
        serviceText.setTextSize(18);
        cordText.setTextSize(16);
        recordText.setTextSize(16);

        rewardText.setTypeface(null, Typeface.NORMAL);
        serviceText.setTypeface(null, Typeface.BOLD_ITALIC);
        cordText.setTypeface(null, Typeface.NORMAL);
        recordText.setTypeface(null, Typeface.NORMAL);

        serviceText.setTextColor(ColorUtil.parseColor("#3D3D3D"));
        cordText.setTextColor(ColorUtil.parseColor("#999999"));
        rewardText.setTextColor(ColorUtil.parseColor("#999999"));
        recordText.setTextColor(ColorUtil.parseColor("#999999"));

        int color = ContextCompat.getColor(context, R.color.color_3D3D3D);
        // Expired pro offers purchase with type 4; active pro offers extend with type 3 and no
        // upgrade.
        if (isProService) {
            bigGroup.setVisibility(View.VISIBLE);
            for (int i = 0; i < userSetMealBean.data.size(); i++) {
                if (userSetMealBean.data.get(i).packageType == 2 && userSetMealBean.data.get(i).countType == 1) {
                    if (userSetMealBean.data.get(i).totalCount == -1) {
                        count1Text.setText(context.getString(R.string.unlimited_time));
                    } else {
                        count1Text.setText((userSetMealBean.data.get(i).totalCount - userSetMealBean.data.get(i).useCount) + "/" + userSetMealBean.data.get(i).totalCount + unit);
                        WeekUtil.highlightKeywords(count1Text, context.getString(R.string.session), color);
                    }
                } else if (userSetMealBean.data.get(i).packageType == 2 && userSetMealBean.data.get(i).countType == 4) {
                    if (userSetMealBean.data.get(i).totalCount == -1) {
                        countBigText.setText(context.getString(R.string.unlimited_time));
                    } else {
                        countBigText.setText((userSetMealBean.data.get(i).totalCount - userSetMealBean.data.get(i).useCount) + "/" + userSetMealBean.data.get(i).totalCount + unit);
                        WeekUtil.highlightKeywords(countBigText, context.getString(R.string.session), color);
                    }
                } else if (userSetMealBean.data.get(i).packageType == 2 && userSetMealBean.data.get(i).countType == 2) {
                    if (userSetMealBean.data.get(i).totalCount == -1) {
                        count2Text.setText(context.getString(R.string.unlimited_time));
                    } else {
                        count2Text.setText((userSetMealBean.data.get(i).totalCount - userSetMealBean.data.get(i).useCount) + "/" + userSetMealBean.data.get(i).totalCount + unit);
                        WeekUtil.highlightKeywords(count2Text, unit, color);
                    }
                } else if (userSetMealBean.data.get(i).packageType == 2 && userSetMealBean.data.get(i).countType == 3) {
                    if (userSetMealBean.data.get(i).totalCount == -1) {
                        count3Text.setText(context.getString(R.string.unlimited_time));
                    } else {
                        count3Text.setText((userSetMealBean.data.get(i).totalCount - userSetMealBean.data.get(i).useCount) + "/" + userSetMealBean.data.get(i).totalCount + unit);
                        WeekUtil.highlightKeywords(count3Text, unit, color);
                    }
                }
            }
            // When expired, the expired label is set visible; this method never hides it again in
            // the active case.
            if (isExpiredPro) {
                purchaseText.setVisibility(View.VISIBLE);
                expiredStatusText.setVisibility(View.VISIBLE);
                extendText.setVisibility(View.GONE);
                upgradeText.setVisibility(View.GONE);
                purchaseText.setOnClickListener(view2 -> openSetMealListForProRenew(view, view2));
            } else {
                purchaseText.setVisibility(View.GONE);
                extendText.setVisibility(View.VISIBLE);
                upgradeText.setVisibility(View.GONE);
                extendText.setOnClickListener(view2 -> openSetMealListForProExtend(view, view2));
            }
        } else if (isBaseService) {
            bigGroup.setVisibility(View.GONE);
            for (int i = 0; i < userSetMealBean.data.size(); i++) {
                if (userSetMealBean.data.get(i).packageType == 1 && userSetMealBean.data.get(i).countType == 1) {
                    if (userSetMealBean.data.get(i).totalCount == -1) {
                        count1Text.setText(context.getString(R.string.unlimited_time));
                    } else {
                        count1Text.setText((userSetMealBean.data.get(i).totalCount - userSetMealBean.data.get(i).useCount) + "/" + userSetMealBean.data.get(i).totalCount + unit);
                        WeekUtil.highlightKeywords(count1Text, unit, color);
                    }
                } else if (userSetMealBean.data.get(i).packageType == 1 && userSetMealBean.data.get(i).countType == 2) {
                    if (userSetMealBean.data.get(i).totalCount == -1) {
                        count2Text.setText(context.getString(R.string.unlimited_time));
                    } else {
                        count2Text.setText((userSetMealBean.data.get(i).totalCount - userSetMealBean.data.get(i).useCount) + "/" + userSetMealBean.data.get(i).totalCount + unit);
                        WeekUtil.highlightKeywords(count2Text, unit, color);
                    }
                } else if (userSetMealBean.data.get(i).packageType == 1 && userSetMealBean.data.get(i).countType == 3) {
                    if (userSetMealBean.data.get(i).totalCount == -1) {
                        count3Text.setText(context.getString(R.string.unlimited_time));
                    } else {
                        count3Text.setText((userSetMealBean.data.get(i).totalCount - userSetMealBean.data.get(i).useCount) + "/" + userSetMealBean.data.get(i).totalCount + unit);
                        WeekUtil.highlightKeywords(count3Text, unit, color);
                    }
                }
            }
            // Expired base offers purchase with type 4; active base offers extend (type 4) and
            // upgrade (type 2).
            if (isExpiredBase) {
                purchaseText.setVisibility(View.VISIBLE);
                expiredStatusText.setVisibility(View.VISIBLE);
                extendText.setVisibility(View.GONE);
                upgradeText.setVisibility(View.GONE);
                purchaseText.setOnClickListener(view2 -> openSetMealListForBaseRenew(view, view2));
            } else {
                purchaseText.setVisibility(View.GONE);
                extendText.setVisibility(View.VISIBLE);
                upgradeText.setVisibility(View.VISIBLE);
                extendText.setOnClickListener(view2 -> openSetMealListForBaseExtend(view, view2));
                upgradeText.setOnClickListener(view2 -> openSetMealListForBaseUpgrade(view, view2));
            }
        }
        // Reached on both the pro and base paths; shows whichever plan last wrote expireTime.
        expiredTimeText.setText(expireTime);
    }

    /**
     * Fills the boxes from packageType 3 entries as remaining over total, with no check for -1,
     * and shows unlimited_duration as the expiry. Buttons are hidden only when a base or pro plan
     * exists; otherwise they keep their state from the previous tab.
     */
    public final void onCordClick(UserSetMealBean userSetMealBean, String unit,
                                  boolean isBaseService, boolean isProService, View view) {
        selectedTab = 3;
        rewardText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        serviceText.setTextSize(16);
        cordText.setTextSize(18);
        recordText.setTextSize(16);

        rewardText.setTypeface(null, Typeface.NORMAL);
        serviceText.setTypeface(null, Typeface.NORMAL);
        cordText.setTypeface(null, Typeface.BOLD_ITALIC);
        recordText.setTypeface(null, Typeface.NORMAL);

        cordText.setTextColor(ColorUtil.parseColor("#3D3D3D"));
        serviceText.setTextColor(ColorUtil.parseColor("#999999"));
        rewardText.setTextColor(ColorUtil.parseColor("#999999"));
        recordText.setTextColor(ColorUtil.parseColor("#999999"));

        for (int i = 0; i < userSetMealBean.data.size(); i++) {
            if (userSetMealBean.data.get(i).packageType == 3 && userSetMealBean.data.get(i).countType == 1) {
                count1Text.setText((userSetMealBean.data.get(i).totalCount - userSetMealBean.data.get(i).useCount) + "/" + userSetMealBean.data.get(i).totalCount + unit);
            } else if (userSetMealBean.data.get(i).packageType == 3 && userSetMealBean.data.get(i).countType == 2) {
                count2Text.setText((userSetMealBean.data.get(i).totalCount - userSetMealBean.data.get(i).useCount) + "/" + userSetMealBean.data.get(i).totalCount + unit);
            } else if (userSetMealBean.data.get(i).packageType == 3 && userSetMealBean.data.get(i).countType == 3) {
                count3Text.setText((userSetMealBean.data.get(i).totalCount - userSetMealBean.data.get(i).useCount) + "/" + userSetMealBean.data.get(i).totalCount + unit);
            }
        }
        // The unit is highlighted in all three boxes after the loop, including any box this tab
        // did not write.
        int color = ContextCompat.getColor(context, R.color.color_3D3D3D);
        WeekUtil.highlightKeywords(count1Text, unit, color);
        WeekUtil.highlightKeywords(count2Text, unit, color);
        WeekUtil.highlightKeywords(count3Text, unit, color);
        expiredTimeText.setText(context.getString(R.string.unlimited_duration));
        bigGroup.setVisibility(View.GONE);
        expiredStatusText.setVisibility(View.GONE);
        if (isBaseService || isProService) {
            purchaseText.setVisibility(View.GONE);
            extendText.setVisibility(View.GONE);
            upgradeText.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the remaining-over-total text once per packageType 4 entry and routes it to the box
     * for its countType; a countType outside 1 to 3 is skipped.
     */
    public final void onRecordClick(UserSetMealBean userSetMealBean, String unit,
                                    boolean isBaseService, boolean isProService, View view) {
        selectedTab = 4;
        rewardText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        serviceText.setTextSize(16);
        cordText.setTextSize(16);
        recordText.setTextSize(18);

        rewardText.setTypeface(null, Typeface.NORMAL);
        serviceText.setTypeface(null, Typeface.NORMAL);
        cordText.setTypeface(null, Typeface.NORMAL);
        recordText.setTypeface(null, Typeface.BOLD_ITALIC);

        cordText.setTextColor(ColorUtil.parseColor("#999999"));
        serviceText.setTextColor(ColorUtil.parseColor("#999999"));
        rewardText.setTextColor(ColorUtil.parseColor("#999999"));
        recordText.setTextColor(ColorUtil.parseColor("#3D3D3D"));

        for (int i = 0; i < userSetMealBean.data.size(); i++) {
            if (userSetMealBean.data.get(i).packageType == 4) {
                String text = (userSetMealBean.data.get(i).totalCount - userSetMealBean.data.get(i).useCount) + "/" + userSetMealBean.data.get(i).totalCount + unit;
                if (userSetMealBean.data.get(i).countType == 1) {
                    count1Text.setText(text);
                } else if (userSetMealBean.data.get(i).countType == 2) {
                    count2Text.setText(text);
                } else if (userSetMealBean.data.get(i).countType == 3) {
                    count3Text.setText(text);
                }
            }
        }
        int color = ContextCompat.getColor(context, R.color.color_3D3D3D);
        WeekUtil.highlightKeywords(count1Text, unit, color);
        WeekUtil.highlightKeywords(count2Text, unit, color);
        WeekUtil.highlightKeywords(count3Text, unit, color);
        // Shows the packageType 4 expiry, and hides the big box and the expired label, as the
        // packageType 3 tab does.
        expiredTimeText.setText(packageExpireTime);
        bigGroup.setVisibility(View.GONE);
        expiredStatusText.setVisibility(View.GONE);
        if (isBaseService || isProService) {
            purchaseText.setVisibility(View.GONE);
            extendText.setVisibility(View.GONE);
            upgradeText.setVisibility(View.GONE);
        }
    }

    // ================================================================
    // 打开套餐列表（按 type 区分入口）
    // ================================================================

    public static void openSetMealListForProRenew(View view, View view1) {
        // Each opener starts SetMealListActivity with the context of its first view and an int
        // "type" extra. The values used in this class are 1 for a first purchase, 2 for base
        // upgrade, 3 for pro extend, 4 for renewals and base extend, 5 for extend and 6 for
        // upgrade from the packageType 0 tab.
        Intent intent = new Intent(view.getContext(), SetMealListActivity.class);
        intent.putExtra("type", 4);
        view.getContext().startActivity(intent);
    }

    /**
     * Only used for an active pro plan.
     */
    public static void openSetMealListForProExtend(View view, View view1) {
        Intent intent = new Intent(view.getContext(), SetMealListActivity.class);
        intent.putExtra("type", 3);
        view.getContext().startActivity(intent);
    }

    /**
     * Same type as the pro renewal.
     */
    public static void openSetMealListForBaseRenew(View view, View view1) {
        Intent intent = new Intent(view.getContext(), SetMealListActivity.class);
        intent.putExtra("type", 4);
        view.getContext().startActivity(intent);
    }

    /**
     * Also type 4, the same as the base renewal above.
     */
    public static void openSetMealListForBaseExtend(View view, View view1) {
        Intent intent = new Intent(view.getContext(), SetMealListActivity.class);
        intent.putExtra("type", 4);
        view.getContext().startActivity(intent);
    }

    /**
     * Offered only while the base plan is active.
     */
    public static void openSetMealListForBaseUpgrade(View view, View view1) {
        Intent intent = new Intent(view.getContext(), SetMealListActivity.class);
        intent.putExtra("type", 2);
        view.getContext().startActivity(intent);
    }

    /**
     * Called when the response has no entries at all.
     */
    public static void openSetMealListForNoMeal(View view) {
        Intent intent = new Intent(view.getContext(), SetMealListActivity.class);
        intent.putExtra("type", 1);
        view.getContext().startActivity(intent);
    }

    /**
     * Called when entries exist but none is packageType 0, 1 or 2.
     */
    public static void openSetMealListForFirstPurchase(View view) {
        Intent intent = new Intent(view.getContext(), SetMealListActivity.class);
        intent.putExtra("type", 1);
        view.getContext().startActivity(intent);
    }

    /**
     * Type 1 from the packageType 0 tab, which is visible only without base and pro plans.
     */
    public static void openSetMealListForPurchase(View view, View view1) {
        Intent intent = new Intent(view.getContext(), SetMealListActivity.class);
        intent.putExtra("type", 1);
        view.getContext().startActivity(intent);
    }

    /**
     * Type 5 extend from the packageType 0 tab.
     */
    public static void openSetMealListForExtend(View view, View view1) {
        Intent intent = new Intent(view.getContext(), SetMealListActivity.class);
        intent.putExtra("type", 5);
        view.getContext().startActivity(intent);
    }

    /**
     * Type 6 upgrade from the packageType 0 tab.
     */
    public static void openSetMealListForTypeSix(View view, View view1) {
        Intent intent = new Intent(view.getContext(), SetMealListActivity.class);
        intent.putExtra("type", 6);
        view.getContext().startActivity(intent);
    }

    /**
     * Type 4 renewal for an expired packageType 0 plan.
     */
    public static void openSetMealListForRenew(View view, View view1) {
        Intent intent = new Intent(view.getContext(), SetMealListActivity.class);
        intent.putExtra("type", 4);
        view.getContext().startActivity(intent);
    }

    // ================================================================
    // 静态访问入口
    // ================================================================

    /** 切换到 tv_rewo 对应的 Tab */
    public static void showVipPackageState(MeProfileHolder holder, UserSetMealBean data,
                                           String unit, boolean isBaseService, boolean isProService,
                                           boolean isExpiredWeek, View view) {
        // Forwards every argument unchanged to onRewardClick on the given holder.
        holder.onRewardClick(data, unit, isBaseService, isProService, isExpiredWeek, view);
    }

    /** 隐藏套餐相关视图 */
    public static void hideVipViews(MeProfileHolder holder) {
        // Lets the request callback hide this holder's views through a static entry point.
        holder.hideAllViews();
    }

    /** 返回设备选择 TextView */
    public static TextView getSelectDeviceText(MeProfileHolder holder) {
        // Exposes the device label so callers can re-show it after hideAllViews.
        return holder.selectDeviceText;
    }

    /**
     * Companion label to the device picker; it is shown and hidden together with it.
     */
    public static TextView getSelectDeviceLeftText(MeProfileHolder holder) {
        return holder.selectDeviceLeftText;
    }

    /** 按套餐数据刷新视图 */
    public static void refreshMealData(MeProfileHolder holder, UserSetMealBean data) {
        // Renders the response by forwarding to bindMealData on the given holder.
        holder.bindMealData(data);
    }

    /**
     * Hides every plan view and both device picker views, but leaves texts, listeners, selectedTab
     * and the expiry fields as they are. loadPackageData, handleFailure and bindMealData show the
     * picker again when they need it.
     */
    public final void hideAllViews() {
        itemView.findViewById(R.id.vip_time_info).setVisibility(View.GONE);
        purchaseText.setVisibility(View.GONE);
        extendText.setVisibility(View.GONE);
        upgradeText.setVisibility(View.GONE);

        itemView.findViewById(R.id.service_item).setVisibility(View.GONE);
        vipServiceIcon.setVisibility(View.GONE);
        bigGroup.setVisibility(View.GONE);
        expiredStatusText.setVisibility(View.GONE);
        rewardText.setVisibility(View.GONE);
        serviceText.setVisibility(View.GONE);
        cordText.setVisibility(View.GONE);
        recordText.setVisibility(View.GONE);
        selectDeviceText.setVisibility(View.GONE);
        selectDeviceLeftText.setVisibility(View.GONE);
    }
}
