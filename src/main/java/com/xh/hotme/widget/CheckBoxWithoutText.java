package com.xh.hotme.widget;

import androidx.appcompat.widget.AppCompatCheckBox;

public class CheckBoxWithoutText extends AppCompatCheckBox {

    protected CheckBoxWithoutText() {
        super(null);
    }

    /**
     * The minimum width is only the compound padding, so no space is kept for text.
     */
    @Override
    public int getSuggestedMinimumWidth() {
        return getCompoundPaddingLeft() + getCompoundPaddingRight();
    }

}
