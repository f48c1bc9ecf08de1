/*
 * Turns a RecordInfoBean into a camera-linked record that also carries a deviceId.
 */
package com.xh.hotme.record.bean;

/**
 * Camera录像头关联上RecordInfoBean
 */
public class CameraRecordInfoBean extends RecordInfoBean {

    /**
     * Not filled by fromRecordInfo; callers must assign it after conversion.
     */
    public String deviceId;

    public CameraRecordInfoBean(String name, long maxRate) {
        super(name, maxRate);
    }

    /**
     * Passes name and maxRate to the constructor, then copies each listed field by plain
     * assignment, so reference fields point at the same objects as the source. name is set twice,
     * deviceId keeps its default, and fields not listed here are not carried over.
     */
    public static CameraRecordInfoBean fromRecordInfo(RecordInfoBean recordInfo) {
        CameraRecordInfoBean recordInfo1 = new CameraRecordInfoBean(recordInfo.name, recordInfo.maxRate);
        recordInfo1.name = recordInfo.name;
        recordInfo1.author = recordInfo.author;
        recordInfo1.city = recordInfo.city;
        recordInfo1.height = recordInfo.height;
        recordInfo1.width = recordInfo.width;
        recordInfo1.motionType = recordInfo.motionType;
        recordInfo1.placeType = recordInfo.placeType;
        recordInfo1.place = recordInfo.place;
        recordInfo1.time = recordInfo.time;
        recordInfo1.guestGoal = recordInfo.guestGoal;
        recordInfo1.guestTeam = recordInfo.guestTeam;
        recordInfo1.hostGoal = recordInfo.hostGoal;
        recordInfo1.hostTeam = recordInfo.hostTeam;
        recordInfo1.player_num = recordInfo.player_num;
        recordInfo1.avs_mbr = recordInfo.avs_mbr;
        recordInfo1.live_mbr = recordInfo.live_mbr;
        recordInfo1.provinceId = recordInfo.provinceId;
        recordInfo1.cityId = recordInfo.cityId;

        return recordInfo1;

    }
}
