/*
 * A check box whose suggested minimum width is only its left and right compound padding, which for
 * a compound button includes the button drawable, so with no text it shrinks to the box.
 */
package com.xh.hotme.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class CheckBoxWithoutText extends AppCompatCheckBox {

    protected CheckBoxWithoutText() {
        super(null);
    }

    public CheckBoxWithoutText(Context context) {
        super(context);
    }

    public CheckBoxWithoutText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getSuggestedMinimumWidth() {
        return getCompoundPaddingLeft() + getCompoundPaddingRight();
    }

}
