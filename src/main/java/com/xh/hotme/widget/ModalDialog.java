/*
 * A confirm dialog with an optional title, icon, message and up to two buttons, set up by calling
 * the setters after the view binding exists. Each button runs its stored listener and then
 * dismisses, and the back key can't cancel the dialog. The divider between the buttons is set by
 * whichever button setter runs, from the other button's visibility at that moment, so the order of
 * setup calls matters. Color and size setters catch failures and only log them.
 */
package com.xh.hotme.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseViewBindingDialog;
import com.xh.hotme.databinding.HotmeDialogModalBinding;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.ColorUtil;

@Keep
public class ModalDialog extends BaseViewBindingDialog<HotmeDialogModalBinding> {
    private static final String TAG = "ModalDialog";

    /**
     * Listeners are held here so the click handlers from onInit can call them and then dismiss;
     * null means the button only closes the dialog.
     */
    private View.OnClickListener mLeftBtnClickListener;
    private View.OnClickListener mRightBtnClickListener;

    public ModalDialog(Context context) {
        super(context, R.style.hotme_modal_dialog);
    }

    public void hideMessage() {
        viewBinding.dlgMsg.setVisibility(View.GONE);
    }

    /**
     * Leaves a single right button with no divider; a later setNegativeButton shows the left
     * button again and, since the right one is visible, the divider too.
     */
    public void hideNegativeButton() {
        viewBinding.dlgBtnView.setVisibility(View.VISIBLE);
        viewBinding.dlgRightBtn.setVisibility(View.VISIBLE);
        viewBinding.dlgLeftBtn.setVisibility(View.GONE);
        viewBinding.splitBar.setVisibility(View.GONE);
    }

    @Override
    public void onInit() {
        setCancelable(false);
        viewBinding.dlgLeftBtn.setOnClickListener(view -> {
            if (mLeftBtnClickListener != null) {
                mLeftBtnClickListener.onClick(view);
            }
            dismiss();
        });
        viewBinding.dlgRightBtn.setOnClickListener(view -> {
            if (mRightBtnClickListener != null) {
                mRightBtnClickListener.onClick(view);
            }
            dismiss();
        });
        // Hides the title area until a non-empty title is given.
        setTitle("");
    }

    public void setLeftButtonTextColor(String color) {
        try {
            // If ColorUtil.parseColor throws, setTextColor is skipped, so the previous color stays
            // and only a log line records it.
            viewBinding.dlgLeftBtn.setTextColor(ColorUtil.parseColor(color));
        } catch (Exception e) {
            AppTrace.e(TAG, String.format("setLeftButtonTextColor(%s) parse color error", color));
        }
    }

    public void setLeftButtonTextSize(int unit, float size) {
        try {
            viewBinding.dlgLeftBtn.setTextSize(unit, size);
        } catch (Exception e) {
            AppTrace.e(TAG, String.format("setLeftButtonTextSize(%s) parse size ", size));
        }
    }

    public void setMessage(int resId) {
        setMessage(getContext().getString(resId));
    }

    public void setMessage(String message) {
        viewBinding.dlgMsg.setText(message);
    }

    public void setNegativeButton(int resId, View.OnClickListener listener) {
        setNegativeButton(getContext().getString(resId), listener);
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        viewBinding.dlgBtnView.setVisibility(View.VISIBLE);
        // Example: calling setPositiveButton and then this shows the divider, because the right
        // button is already VISIBLE; called first, the divider follows the right button's current
        // visibility until setPositiveButton runs and sees this button visible.
        if (viewBinding.dlgRightBtn.getVisibility() == View.VISIBLE) {
            viewBinding.splitBar.setVisibility(View.VISIBLE);
        } else {
            viewBinding.splitBar.setVisibility(View.GONE);
        }
        viewBinding.dlgLeftBtn.setText(text);
        viewBinding.dlgLeftBtn.setVisibility(View.VISIBLE);
        mLeftBtnClickListener = listener;
    }

    public void setPositiveButton(int resId, View.OnClickListener listener) {
        setPositiveButton(getContext().getString(resId), listener);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        viewBinding.dlgBtnView.setVisibility(View.VISIBLE);
        // Same rule as setNegativeButton: the divider appears only if the left button is already
        // visible.
        if (viewBinding.dlgLeftBtn.getVisibility() == View.VISIBLE) {
            viewBinding.splitBar.setVisibility(View.VISIBLE);
        } else {
            viewBinding.splitBar.setVisibility(View.GONE);
        }
        viewBinding.dlgRightBtn.setText(text);
        viewBinding.dlgRightBtn.setVisibility(View.VISIBLE);
        mRightBtnClickListener = listener;
    }

    public void setRightButtonTextColor(String color) {
        try {
            viewBinding.dlgRightBtn.setTextColor(ColorUtil.parseColor(color));
        } catch (Exception e) {
            AppTrace.e(TAG, String.format("setRightButtonTextColor(%s) parse color error", color));
        }
    }

    public void setMessageTextColor(String color) {
        try {
            viewBinding.dlgMsg.setTextColor(ColorUtil.parseColor(color));
        } catch (Exception e) {
            AppTrace.e(TAG, String.format("setMessageTextColor(%s) parse color error", color));
        }
    }

    public void setMessageTextSize(int unit, float size) {
        try {
            viewBinding.dlgMsg.setTextSize(unit, size);
        } catch (Exception e) {
            AppTrace.e(TAG, String.format("setMessageTextSize(%s) parse size ", size));
        }
    }

    public void setRightButtonTextSize(int unit, float size) {
        try {
            viewBinding.dlgRightBtn.setTextSize(unit, size);
        } catch (Exception e) {
            AppTrace.e(TAG, String.format("setRightButtonTextSize(%s) parse size ", size));
        }
    }

    public void setTitle(String title) {

        // Null or empty hides the whole title area and returns before the message color changes.
        if (TextUtils.isEmpty(title)) {
            viewBinding.dlgTitleView.setVisibility(View.GONE);
            return;
        }

        viewBinding.dlgTitle.setText(title);
        viewBinding.dlgTitleView.setVisibility(View.VISIBLE);
        // A non-empty title also switches the message text to the grey color resource, overriding
        // an earlier setMessageTextColor call, so set a custom message color after the title.
        viewBinding.dlgMsg.setTextColor(ContextCompat.getColor(getContext(), R.color.color_909090));
    }

    @Override
    public void setTitle(int resId) {
        // Goes through setTitle(String), so an empty resource string hides the title too.
        setTitle(getContext().getString(resId));
    }

    public void setTitleIcon(Drawable drawable) {
        if (drawable == null) {
            return;
        }

        // setCompoundDrawables draws using the drawable's bounds, so they are set to its minimum
        // size first; without bounds the icon would have no size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        viewBinding.dlgTitle.setCompoundDrawables(drawable, null, null, null);
        // The title area is shown even when no title text was set.
        viewBinding.dlgTitleView.setVisibility(View.VISIBLE);
    }

    public void setTitleIcon(int resId) {
        setTitleIcon(getContext().getResources().getDrawable(resId));
    }
}
