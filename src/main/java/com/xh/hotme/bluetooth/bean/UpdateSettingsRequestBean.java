/*
 * Request for "update_settings" holding seven integer settings, each with a getter and setter
 * pair. Every field starts at -1, so a getter returns -1 until its setter is called; the comment
 * below shows the shape with only auto_upload given.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

// {"c":"update_settings","auto_upload":1}
@Keep
public class UpdateSettingsRequestBean extends BaseBluetoothBean {
    /**
     * -1 is the initial value of all seven fields; the setters store any int without range checks,
     * so a call such as setAutoUpload(1) yields the auto_upload value in the example above.
     */
    int auto_upload = -1;
    int auto_upload_avs = -1;
    int auto_upload_fec = -1;
    int auto_upload_hl = -1;
    int factory_test = -1;
    int auto_upload_log = -1;
    int auto_upload_crop_buffer = -1;

    public UpdateSettingsRequestBean() {
        super.c = "update_settings";
    }

    public int getAutoUpload() {
        return auto_upload;
    }

    public int getAutoUploadAvs() {
        return auto_upload_avs;
    }

    public int getAutoUploadCropBuffer() {
        return auto_upload_crop_buffer;
    }

    public int getAutoUploadFec() {
        return auto_upload_fec;
    }

    public int getAutoUploadHl() {
        return auto_upload_hl;
    }

    /**
     * Unlike its setter setAutoUploadLog, this getter keeps the field's underscore name.
     */
    public int getAuto_upload_log() {
        return auto_upload_log;
    }

    public int getFactoryTest() {
        return factory_test;
    }

    public void setAutoUpload(int auto_upload) {
        this.auto_upload = auto_upload;
    }

    public void setAutoUploadAvs(int auto_upload_avs) {
        this.auto_upload_avs = auto_upload_avs;
    }

    public void setAutoUploadCropBuffer(int auto_upload_crop_buffer) {
        this.auto_upload_crop_buffer = auto_upload_crop_buffer;
    }

    public void setAutoUploadFec(int auto_upload_fec) {
        this.auto_upload_fec = auto_upload_fec;
    }

    public void setAutoUploadHl(int auto_upload_hl) {
        this.auto_upload_hl = auto_upload_hl;
    }

    public void setAutoUploadLog(int auto_upload_log) {
        this.auto_upload_log = auto_upload_log;
    }

    public void setFactoryTest(int factory_test) {
        this.factory_test = factory_test;
    }
}
