/*
 * Keeps a newest-first list of CameraRecordInfoBean entries as JSON in the file
 * "competition_name2". addRecent reads the list through loadRecent, puts the given bean at the
 * front and writes the result back through saveRecent. isRecentlyRecorded does not read the file:
 * it checks only the front entry of whatever list the caller passes in, usually one returned by
 * loadRecent.
 */
package api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.xh.hotme.record.bean.CameraRecordInfoBean;
import com.xh.hotme.utils.AppFileUtil;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class CompetitionNameStore {

    public static void addRecent(CameraRecordInfoBean bean) {
        List<CameraRecordInfoBean> list = loadRecent();
        // loadRecent returns null when the stored JSON fails to parse, so a bad file is replaced
        // by a list holding only this bean.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.isEmpty()) {
            list.add(bean);
            saveRecent(GsonUtil.toJson(list));
        } else {
            boolean isExist = false;
            CameraRecordInfoBean removeInfo = null;
            for (int i = 0; i < list.size(); i++) {
                // Names match ignoring case, so "Final" replaces "final"; the loop stops at the
                // first match.
                if (list.get(i).getName().equalsIgnoreCase(bean.getName())) {
                    isExist = true;
                    removeInfo = list.get(i);
                    break;
                }
            }
            if (isExist) {
                // The matched entry is removed and the new bean goes to index 0, so the size does
                // not change and no trim is needed.
                list.remove(removeInfo);
                list.add(0, bean);
            } else {
                list.add(0, bean);
                // Example: with five stored entries the new bean makes six, and index 5, the
                // oldest, is dropped.
                if (list.size() > 5) {
                    list.remove(5);
                }
            }
            saveRecent(GsonUtil.toJson(list));
        }
    }


    public static List<CameraRecordInfoBean> loadRecent() {
        List<CameraRecordInfoBean> recordBeanList = null;
        String content = AppFileUtil.loadStringFromFile("competition_name2");
        if (!TextUtils.isEmpty(content)) {
            Gson gson = new Gson();
            try {
                // Malformed JSON prints the stack trace and leaves the result null, while a
                // missing or empty file gives an empty list.
                recordBeanList = gson.fromJson(content, new TypeToken<List<CameraRecordInfoBean>>() {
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

    public static boolean isRecentlyRecorded(String name, List<CameraRecordInfoBean> beanList, String deviceId) {
        boolean exist = false;
        if (beanList != null && !beanList.isEmpty()) {
            CameraRecordInfoBean bean = beanList.get(0);
            // The result is the number of milliseconds since the front entry's time, and 3600000*2
            // is two hours. An entry from 90 minutes ago with the same name and device id counts
            // as recent, and so does a future timestamp, whose difference is negative.
            long between = (System.currentTimeMillis() - bean.getTime()) ;
            if(bean.getName().equalsIgnoreCase(name)
                    && !TextUtils.isEmpty(deviceId)
                    && !TextUtils.isEmpty(bean.deviceId)
                    && bean.deviceId.equalsIgnoreCase(deviceId)
                    && between < 3600000*2)
            exist=true;
        }
        return exist;
    }
    public static void saveRecent(String json) {
        // A null or empty string is logged and nothing is written, so the file keeps its earlier
        // contents.
        if (TextUtils.isEmpty(json)) {
            AppTrace.w("save competition name is null");
            return;
        }
        AppFileUtil.saveJson(json, "competition_name2");
    }
}
