/*
 * Stores one JSON list of HmCompetitionRecordBean per device per day. The list goes in a file
 * whose name is built from the current device id and today's date string. saveDailyRecords and
 * loadDailyRecords both compute that name at call time, so a load finds what was saved only if the
 * device and the day are unchanged.
 */
package api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.record.bean.HmCompetitionRecordBean;
import com.xh.hotme.utils.AppFileUtil;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class DailyRecordStore {

    public static String dailyRecordFileName(){
        // The name takes the form "<deviceId>_record_task_<today>", so a new day or a new device
        // starts from an empty file.
        return DeviceManager.getCurrentDeviceId() + "_" + "record_task" + "_" + TimeUtil.getTodayString();
    }

    /** Keeps the records (the device's tasks the backend lists) as today's file. */
    public static void saveDailyRecords(List<HmCompetitionRecordBean> records) {
        // A null list is saved as an empty JSON array, so a later load gives an empty list instead
        // of failing.
        AppFileUtil.saveJson(new Gson().toJson(records == null ? new ArrayList<>() : records), dailyRecordFileName());
    }

    public static List<HmCompetitionRecordBean> loadDailyRecords() {
        List<HmCompetitionRecordBean> recordBeanList = null;
        String content = AppFileUtil.loadStringFromFile(dailyRecordFileName());
        if (!TextUtils.isEmpty(content)) {
            Gson gson = new Gson();
            try {
                // On a parse error the trace is printed and null is returned, unlike the empty
                // list returned for a missing file.
                recordBeanList = gson.fromJson(content, new TypeToken<List<HmCompetitionRecordBean>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else {
            AppTrace.d("load local user info is null");
            recordBeanList = new ArrayList<>();
        }
        return recordBeanList;
    }
}
