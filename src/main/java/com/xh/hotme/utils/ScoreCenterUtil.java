/*
 * Static helpers for match scoring: they map between fixed event labels and numeric ids 0 to 29,
 * classify status and event codes, rebuild a match's event list from a comma-separated file, and
 * store per-device custom dot lists. getIdByName and getNameById are mirror tables, so changing
 * one entry means changing the other to keep round trips such as getIdByName(getNameById(5)) == 5
 * working. The custom dot methods share one file name built from the current device id, so a list
 * saved while one device is current is only found again while that same device is current. The
 * class keeps no fields of its own.
 */
package com.xh.hotme.utils;

import android.content.Context;

import androidx.annotation.Keep;

import com.xh.hotme.R;
import com.xh.hotme.bean.GameStatusListBean;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.record.bean.PickerNode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

@Keep
public class  ScoreCenterUtil {

    /**
     * True only for status codes 0, 2 and 6; every other value, including negatives, gives false.
     */
    public static boolean isMatchPause(int _status){
        if(_status == 0 || _status == 2 || _status == 6){
            return true;
        }
        return false;
    }

    /**
     * Scans the game_tag_list string array in order and returns the first position whose entry
     * matches ignoring case. A missing or null name also returns 0, so callers cannot tell it
     * apart from a match on the first entry.
     */
    public static int getMarkIndex(Context context, String _name){
        String[] name_list = context.getResources().getStringArray(R.array.game_tag_list);
        int len = name_list.length;
        for(int i = 0; i < len; i++){
            if(name_list[i].equalsIgnoreCase(_name)){
                return i;
            }

        }

        return 0;
    }

    /**
     * Exact lookup against the same 30 labels getNameById returns, in the same order; anything
     * else gives -1, and a null name throws NullPointerException because the first comparison is
     * called on it.
     */
    public static int getIdByName(String _name){
        if(_name.equalsIgnoreCase("进球")){
            return 0;
        }else if(_name.equalsIgnoreCase("射正")){
            return 1;
        }else if(_name.equalsIgnoreCase("扑救")){
            return 2;
        }else if(_name.equalsIgnoreCase("普通防守")){
            return 3;
        }else if(_name.equalsIgnoreCase("任意球")){
            return 4;
        }else if(_name.equalsIgnoreCase("角球")){
            return 5;
        }else if(_name.equalsIgnoreCase("过人")){
            return 6;
        }else if(_name.equalsIgnoreCase("普通犯规")){
            return 7;
        }else if(_name.equalsIgnoreCase("乌龙")){
            return 8;
        }else if(_name.equalsIgnoreCase("头球")){
            return 9;
        }else if(_name.equalsIgnoreCase("点球")){
            return 10;
        }else if(_name.equalsIgnoreCase("点球射失")){
            return 11;
        }else if(_name.equalsIgnoreCase("门框")){
            return 12;
        }else if(_name.equalsIgnoreCase("射偏")){
            return 13;
        }else if(_name.equalsIgnoreCase("红牌")){
            return 14;
        }else if(_name.equalsIgnoreCase("黄牌")){
            return 15;
        }else if(_name.equalsIgnoreCase("越位")){
            return 16;
        }else if(_name.equalsIgnoreCase("换人")){
            return 17;
        }else if(_name.equalsIgnoreCase("控球")){
            return 18;
        }else if(_name.equalsIgnoreCase("传球")){
            return 19;
        }else if(_name.equalsIgnoreCase("直塞")){
            return 20;
        }else if(_name.equalsIgnoreCase("传中")){
            return 21;
        }else if(_name.equalsIgnoreCase("传球失败")){
            return 22;
        }else if(_name.equalsIgnoreCase("尝试过人")){
            return 23;
        }else if(_name.equalsIgnoreCase("危险进攻")){
            return 24;
        }else if(_name.equalsIgnoreCase("普通进攻")){
            return 25;
        }else if(_name.equalsIgnoreCase("抢断")){
            return 26;
        }else if(_name.equalsIgnoreCase("拦截")){
            return 27;
        }else if(_name.equalsIgnoreCase("解围")){
            return 28;
        }else if(_name.equalsIgnoreCase("封堵")){
            return 29;
        }else{
            return -1;
        }

    }

    /**
     * Reverse of getIdByName; ids outside 0 to 29 give an empty string rather than null.
     */
    public static String getNameById(int aId){
        switch (aId) {
            case 0:
                return "进球";

            case 1:
                return "射正";


            case 2:
                return "扑救";

            case 3:
                return "普通防守";


            case 4:
                return "任意球";

            case 5:
                return "角球";

            case 6:
                return "过人";

            case 7:
                return "普通犯规";

            case 8:
                return "乌龙";

            case 9:
                return "头球";

            case 10:
                return "点球";

            case 11:
                return "点球射失";

            case 12:
                return "门框";

            case 13:
                return "射偏";

            case 14:
                return "红牌";

            case 15:
                return "黄牌";

            case 16:
                return "越位";

            case 17:
                return "换人";

            case 18:
                return "控球";

            case 19:
                return "传球";

            case 20:
                return "直塞";

            case 21:
                return "传中";

            case 22:
                return "传球失败";

            case 23:
                return "尝试过人";

            case 24:
                return "危险进攻";

            case 25:
                return "普通进攻";

            case 26:
                return "抢断";

            case 27:
                return "拦截";

            case 28:
                return "解围";

            case 29:
                return "封堵";

            default:
                return "";
        }
    }


    /**
     * True only for ids 0, 4, 8, 9 and 10 of the table above; -1 and ids past 29 give false.
     */
    public static boolean isGoalType(int aId){
        if(aId == 0 || aId == 4 || aId == 8 || aId == 9 || aId == 10){
            return true;
        }
        return false;
    }

    /**
     * Reads the file line by line and keeps only rows whose first field equals aMatchId, in file
     * order. A missing file returns an empty list; an IOException while opening or reading is
     * printed, and the rows already parsed are still returned.
     */
    public static ArrayList<GameStatusListBean> getStateListFromFile(String filePath, int aMatchId){

        ArrayList<GameStatusListBean> result = new ArrayList<>();
        try {
            File tmpFile = new File(filePath);
            if(tmpFile.exists()){

                FileInputStream fis = new FileInputStream(filePath);

                InputStreamReader isr = new InputStreamReader(fis);

                BufferedReader bufferedReader = new BufferedReader(isr);
                String strValue = "";


                try {
                while ((strValue=bufferedReader.readLine())!=null){
                    try {
                        // columns: matchId, stateId, host, (unused), minutes, seconds, name|id|markName|markId
                        String[] strs = strValue.split(",");
                        // The match id is parsed before the length check, so a row with a
                        // non-numeric first field throws here and is skipped by the per-line
                        // catch.
                        int matchId = Integer.parseInt(strs[0].trim());
                        if(matchId == aMatchId && strs.length > 6){

                            int stateId = Integer.parseInt(strs[1].trim());
                            GameStatusListBean tmpBean = new GameStatusListBean(stateId);
                            tmpBean.setHost(Integer.parseInt(strs[2].trim()));
                            // Stored as total seconds: minutes "3" and seconds "15" give 3 * 60 +
                            // 15 = 195.
                            tmpBean.setTime(Integer.parseInt(strs[4].trim()) * 60 + Integer.parseInt(strs[5].trim()));



                            // The seventh field is split on a literal pipe, and missing parts
                            // leave their setters uncalled, so "A|7" sets name A and id 7 but no
                            // mark name or mark id. Fields after the seventh are ignored.
                            String[] sss = strs[6].trim().split("\\|");
                            int len = sss.length;
                            if(len >= 1){//name
                                tmpBean.setName(sss[0].trim());
                            }
                            if(len >= 2){//id
                                tmpBean.setId(sss[1].trim());
                            }
                            if(len >= 3){//mark name
                                tmpBean.setMark_name(sss[2].trim());
                            }
                            if(len >= 4){//mark id
                                tmpBean.setMark_id(sss[3].trim());
                            }

                            result.add(tmpBean);

                        }
                    }catch (Exception ee){
                        // A row that fails to parse is printed and reading continues with the next
                        // line, so one bad row does not lose the rest.
                        ee.printStackTrace();
                    }

                }
                } finally {
                    // Closing here also runs when readLine throws, before the outer catch handles
                    // the error.
                    bufferedReader.close();
                }

            }

        } catch (IOException e) {
            e.printStackTrace();
        }


        return result;
    }

    /**
     * Serializes the whole list to JSON and saves it under the current device id plus
     * "_custom_dot".
     */
    public static void saveCustomDotRecord(List<PickerNode> nodeList) {
        String currentId = DeviceManager.getCurrentDeviceId();
        // A null device id still yields a name, "null_custom_dot", through string concatenation.
        String saveName = currentId + "_custom_dot";
        String strValue = GsonUtil.toJson(nodeList);
        AppFileUtil.saveString(strValue, saveName);
    }

    /**
     * Returns the stored JSON text unparsed; turning it back into PickerNode objects is left to
     * the caller.
     */
    public static String loadCustomDotRecord() {
        String currentId = DeviceManager.getCurrentDeviceId();
        String saveName = currentId + "_custom_dot";
        return AppFileUtil.loadStringFromFile(saveName);
    }

    /**
     * Deletes only the record for the current device; records saved under other device ids stay.
     */
    public static void removeCustomDotRecord() {
        String currentId = DeviceManager.getCurrentDeviceId();
        String saveName = currentId + "_custom_dot";
        AppFileUtil.deleteFile(saveName);
    }

}
