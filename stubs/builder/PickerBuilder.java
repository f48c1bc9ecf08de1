// Stand-in for Android-PickerView's TimePickerBuilder (com.contrarywind, not served), as the app
// imports it (builder.PickerBuilder): collects the options the app sets and builds a PickerView.
package builder;

import android.content.Context;
import android.view.View;

import java.util.Date;

import picker.PickerView;

public class PickerBuilder {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public interface OnTimeSelectChangeListener {
        void onTimeSelectChanged(Date date);
    }

    public final Context context;
    public final OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public View.OnClickListener cancelListener;
    public boolean[] type = {true, true, true, false, false, false};
    public boolean dialog;
    public int submitColor;
    public int cancelColor;
    public int itemVisibleCount = 7;

    public PickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    public PickerBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    public PickerBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    public PickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        timeSelectChangeListener = listener;
        return this;
    }

    public PickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public PickerBuilder isDialog(boolean dialog) {
        this.dialog = dialog;
        return this;
    }

    public PickerBuilder addOnCancelClickListener(View.OnClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public PickerBuilder setItemVisibleCount(int count) {
        itemVisibleCount = count;
        return this;
    }

    /**
     * The multiplier is ignored in this stub, whereas Android-PickerView's TimePickerBuilder
     * stores it in its options for the wheels' line spacing.
     */
    public PickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    /**
     * Ignored here, while the library's builder keeps the flag for the wheels' alpha gradient.
     */
    public PickerBuilder isAlphaGradient(boolean gradient) {
        return this;
    }

    public PickerView build() {
        return new PickerView(this);
    }
}
