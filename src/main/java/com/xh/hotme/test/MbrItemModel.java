/*
 * A Serializable row model with public fields for type, title, value and a selection flag;
 * isSelect starts false and changes only through setSelect or a direct field write.
 */
package com.xh.hotme.test;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * One editable bitrate row of the MBR screen: a title and the value typed into its field.
 */
@Keep
public class MbrItemModel implements Serializable {
    public int type;
    public String title;
    public int value;
    public boolean isSelect;

    public MbrItemModel(int type, String title, int value) {
        this.type = type;
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
