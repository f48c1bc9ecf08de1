/*
 * Keeps the same newest-first list of CameraRecordInfoBean entries as CompetitionNameStore, but in
 * the file "competition_name". Its logic matches that class step for step, so the two stores
 * differ only in the file they read and write. addRecent loads, reorders and saves the list, and
 * isRecentlyRecorded examines only the first entry of the list it is given.
 */
package api;

import android.content.Context;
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

public class ContextCompetitionNameStore {

    public static void addRecent(Context context, CameraRecordInfoBean bean) {
        List<CameraRecordInfoBean> list = loadRecent(context);
        // A parse failure in loadRecent yields null, and the stored list then starts again from
        // just this bean.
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
                // The match ignores case and takes the first hit only, so a list with duplicate
                // names loses just one of them.
                if (list.get(i).getName().equalsIgnoreCase(bean.getName())) {
                    isExist = true;
                    removeInfo = list.get(i);
                    break;
                }
            }
            if (isExist) {
                // Re-adding a known name moves it to the front without growing the list.
                list.remove(removeInfo);
                list.add(0, bean);
            } else {
                list.add(0, bean);
                // The trim only runs when a new name is added: six entries become five by dropping
                // index 5.
                if (list.size() > 5) {
                    list.remove(5);
                }
            }
            saveRecent(GsonUtil.toJson(list));
        }
    }


    public static List<CameraRecordInfoBean> loadRecent(Context mContext) {
        List<CameraRecordInfoBean> recordBeanList = null;
        String content = AppFileUtil.loadStringFromFile("competition_name");
        if (!TextUtils.isEmpty(content)) {
            Gson gson = new Gson();
            try {
                // Bad JSON is logged and null is returned, while a missing or empty file gives an
                // empty list, so callers must handle both.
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
            // Two hours is 7,200,000 ms. The check needs the same name ignoring case, a non-empty
            // device id on both sides that matches ignoring case, and a gap below that limit.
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
        // An empty payload is rejected with a warning before anything reaches the file.
        if (TextUtils.isEmpty(json)) {
            AppTrace.w("save competition name is null");
            return;
        }
        AppFileUtil.saveJson(json, "competition_name");
    }
}
