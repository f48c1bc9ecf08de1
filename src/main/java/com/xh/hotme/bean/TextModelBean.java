/*
 * A type code and label with a mutable selection flag. isSelect starts false, and the constructor
 * sets only type and name, which stay public and writable.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * A selectable text item.
 */
@Keep
public class TextModelBean implements Serializable {
    public int type;
    public String name;
    public boolean isSelect;

    public TextModelBean(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
