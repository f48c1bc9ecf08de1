// Stand-in for Android-PickerView's TimePickerView (com.contrarywind, not served), as the app
// imports it (picker.PickerView): a dialog with one wheel per shown field (year, month, day, hour,
// minute, second) starting at now, cancel and submit; submit hands the chosen Date to the builder's
// listener.
package picker;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import builder.PickerBuilder;

public class PickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final PickerBuilder builder;
    private final Dialog dialog;
    private final LinearLayout container;
    private final WheelPicker[] wheels = new WheelPicker[6];

    public PickerView(PickerBuilder builder) {
        this.builder = builder;
        container = new LinearLayout(builder.context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        LinearLayout buttons = new LinearLayout(builder.context);
        Button cancel = new Button(builder.context);
        cancel.setText(android.R.string.cancel);
        Button submit = new Button(builder.context);
        submit.setText(android.R.string.ok);
        buttons.addView(cancel);
        buttons.addView(submit);
        container.addView(buttons);
        LinearLayout row = new LinearLayout(builder.context);
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            if (!builder.type[i]) {
                continue;
            }
            WheelPicker wheel = new WheelPicker(builder.context);
            // Years span ten either side of now here; the library offers 1900 to 2100 unless a
            // range is set.
            int from = i == 0 ? now.get(Calendar.YEAR) - 10 : (i == 2 ? 1 : 0);
            // Days always run 1 to 31 here, unlike the library, which fits the day wheel to the
            // month; getTime's lenient Calendar then turns April 31 into May 1.
            int to = i == 0 ? now.get(Calendar.YEAR) + 10 : new int[]{0, 11, 31, 23, 59, 59}[i];
            List<Integer> items = new ArrayList<>();
            for (int v = from; v <= to; v++) {
                items.add(i == 1 ? v + 1 : v);
            }
            wheel.setData(items);
            wheel.setVisibleItemCount(builder.itemVisibleCount);
            wheel.setSelectedItemPosition(now.get(FIELDS[i]) - from);
            wheel.setOnItemSelectedListener((picker, data, position) -> {
                if (builder.timeSelectChangeListener != null) {
                    builder.timeSelectChangeListener.onTimeSelectChanged(getTime().getTime());
                }
            });
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, 400, 1));
        }
        container.addView(row);
        dialog = new Dialog(builder.context);
        dialog.setContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        cancel.setOnClickListener(v -> {
            if (builder.cancelListener != null) builder.cancelListener.onClick(v);
            dialog.dismiss();
        });
        submit.setOnClickListener(v -> {
            if (builder.timeSelectListener != null) builder.timeSelectListener.onTimeSelect(getTime().getTime(), v);
            dialog.dismiss();
        });
    }

    /** The wheels' values; fields not shown keep now (seconds 0 when the seconds wheel is hidden). */
    private Calendar getTime() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.MILLISECOND, 0);
        if (!builder.type[5]) c.set(Calendar.SECOND, 0);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) {
                int v = (Integer) wheels[i].getData().get(wheels[i].getCurrentItemPosition());
                c.set(FIELDS[i], i == 1 ? v - 1 : v);
            }
        }
        return c;
    }

    public void show() {
        dialog.show();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }
}
