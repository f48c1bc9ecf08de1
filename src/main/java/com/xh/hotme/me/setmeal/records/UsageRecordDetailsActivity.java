/*
 * Shows the details of one usage record that arrives as a Serializable extra named "bean".
 * initView wraps loadDetails in a try, so a failure anywhere is logged and every view after the
 * failing step keeps its layout default. Such failures include a missing extra, bad JSON or an
 * out-of-range sport index. loadDetails parses the record's competitionContent JSON into
 * RecordInfoBean and fills the time, name, sport, place, field type and team labels. It then picks
 * the background images and heading by usedType and finally sends a usage info request whose
 * failure message is shown in a toast.
 */
package com.xh.hotme.me.setmeal.records;

import com.google.gson.Gson;
import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.databinding.ActivitySetmealRecordDetailsBinding;
import com.xh.hotme.http.OkHttpCallbackDecode;
import com.xh.hotme.http.SdkApi;
import com.xh.hotme.me.setmeal.bean.UsageRecordBean;
import com.xh.hotme.record.bean.RecordInfoBean;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.OkHttpUtil;
import com.xh.hotme.utils.ToastUtil;

import java.text.SimpleDateFormat;

public class UsageRecordDetailsActivity extends BaseActivity<ActivitySetmealRecordDetailsBinding> {

    public int currentType = 2;
    public UsageRecordBean.DataBean.RowsBean usageRecord;


    @Override
    public void initView() {
        try {
            loadDetails();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadDetails() {

        // A missing extra leaves usageRecord null, and the next line's dereference then throws
        // into initView's catch.
        usageRecord = (UsageRecordBean.DataBean.RowsBean) getIntent().getSerializableExtra("bean");

        Gson gson = new Gson();
        RecordInfoBean infoBean = gson.fromJson(usageRecord.competitionContent, RecordInfoBean.class);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // SimpleDateFormat.format accepts a Date or a Number taken as epoch milliseconds; any
        // other type throws.
        viewBinding.tvTime.setText(format.format(infoBean.time));

        viewBinding.tvName.setText(infoBean.name);
        String[] motionType = getResources().getStringArray(com.xh.hotme.R.array.motion_type_list);
        // motionType indexes the string array directly, so it must lie within the array's bounds.
        // Otherwise the exception stops loadDetails here and the views below stay unset.
        String type = motionType[infoBean.motionType];
        viewBinding.tvType.setText(type);

        viewBinding.tvAddress.setText(infoBean.place);
        // The field-type label depends on both the sport and the place type.
        viewBinding.tvAddressType.setText(com.xh.hotme.utils.VideoFileUtil.getFieldTypeLabel(infoBean.motionType, infoBean.placeType));


        viewBinding.tvHome.setText(infoBean.hostTeam);
        viewBinding.tvVisiting.setText(infoBean.guestTeam);


        viewBinding.ivBack.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return false;
            }
        });

        // usedType values 1 to 4 each choose a matching pair of background images and a heading.
        // Any other value leaves the layout's defaults in place.
        if (usageRecord.usedType == 1) {
            viewBinding.ivViewbg.setImageResource(R.mipmap.icon_record_detail_bg1);
            viewBinding.ivViewbg2.setImageResource(R.mipmap.icon_record_icon_bg1);
            viewBinding.tvTopName.setText(getString(R.string.competition_record));
        } else if (usageRecord.usedType == 2) {
            viewBinding.ivViewbg.setImageResource(R.mipmap.icon_record_detail_bg2);
            viewBinding.ivViewbg2.setImageResource(R.mipmap.icon_record_icon_bg2);
            viewBinding.tvTopName.setText(getString(R.string.cloud_storage));
        } else if (usageRecord.usedType == 3) {
            viewBinding.ivViewbg.setImageResource(R.mipmap.icon_record_detail_bg3);
            viewBinding.ivViewbg2.setImageResource(R.mipmap.icon_record_icon_bg3);
            viewBinding.tvTopName.setText(getString(R.string.competition_live));
        } else if (usageRecord.usedType == 4) {
            viewBinding.ivViewbg.setImageResource(R.mipmap.icon_record_detail_bg4);
            viewBinding.ivViewbg2.setImageResource(R.mipmap.icon_record_icon_bg4);
            viewBinding.tvTopName.setText(getString(R.string.big_data));
        }


        // The query carries the device id and an empty usedType.
        OkHttpUtil.get(SdkApi.packageUsed_packageUsedInfo
                        + "?deviceId=" + DeviceManager.getDeviceIdOrLast()
                        + "&usedType=",
                null, new OkHttpCallbackDecode<UsageRecordBean>() {

                    @Override
                    public void onDataSuccess(UsageRecordBean data) {
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        // Base failure handling runs first, then the server message is toasted on
                        // the UI thread.
                        super.onFailure(code, message);
                        runOnUiThread(() -> {
                            ToastUtil.s(message);
                        });
                    }
                });


    }

    @Override
    public void initData() {

    }
}
