/*
 * Builds a "scene_setup" request with seven int settings that all start at -1 and change only
 * through setters, so any setting the caller leaves alone keeps -1.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class SceneSetupRequestBean extends BaseBluetoothBean {

    /**
     * Every field here starts at -1, so a field still at -1 was either never set through its
     * setter or was explicitly set to -1.
     */
    int auto_upload = -1;
    int auto_upload_avs = -1;
    int auto_upload_fec = -1;
    int auto_upload_hl = -1;
    int factory_test = -1;
    int auto_upload_log = -1;
    int auto_upload_crop_buffer = -1;

    public SceneSetupRequestBean() {
        super();
        this.c = "scene_setup";
    }

    /**
     * Each getter returns the current field value, or -1 if the field was never set.
     */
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
     * This getter keeps the field's underscore form, while its setter is setAutoUploadLog; the
     * other six pairs use camel case for both.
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

    /**
     * Writes auto_upload_log, which getAuto_upload_log reads back.
     */
    public void setAutoUploadLog(int auto_upload_log) {
        this.auto_upload_log = auto_upload_log;
    }

    public void setFactoryTest(int factory_test) {
        this.factory_test = factory_test;
    }
}
