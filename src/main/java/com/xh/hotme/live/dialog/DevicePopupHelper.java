/*
 * Shows a popup that lists bound devices next to an anchor view and forwards the user's pick.
 * showDevicesPopup wraps an inflated list in a PopupWindow and fills a vertical RecyclerView
 * adapter with DeviceManager's bound devices. It then places the window in screen coordinates
 * relative to the anchor. Choosing a row calls the caller's listener and then closes the window.
 * dipToPx turns the dp offsets used for placement into pixels.
 */
package com.xh.hotme.live.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.hotme.databinding.PopDevicesBinding;
import com.xh.hotme.me.setmeal.adapter.PopDevicesAdapter;

import app.ble.DeviceManager;
import listener.ModelSwitchListener;

public class DevicePopupHelper {

    public static int dipToPx(Context context, float dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 18dp at density
        // 2.75 gives 49.5 + 0.5 = 50 px.
        return (int) (dip * scale + 0.5f);
    }

    public static void showDevicesPopup(Context context, View anchorView, ModelSwitchListener listener) {
        PopupWindow window = new PopupWindow(context);
        PopDevicesBinding loadingBinding = PopDevicesBinding.inflate(LayoutInflater.from(anchorView.getContext()));
        window.setContentView(loadingBinding.getRoot());
        window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setTouchable(true);
        // A transparent background together with outside-touchable lets a tap outside the popup
        // dismiss it.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            loadingBinding.recyclerView.setLayoutManager(linearLayoutManager);
            PopDevicesAdapter adapter = new PopDevicesAdapter();
            adapter.setDevices(DeviceManager.getBoundDevices());
            // The adapter's event code and arguments pass through unchanged, and the popup closes
            // after the caller has handled them.
            adapter.setListener((i, args) -> {
                listener.onResult(i, args);
                window.dismiss();
            });
            loadingBinding.recyclerView.setAdapter(adapter);

            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);

            int popHeight = anchorView.getHeight();
            // getLocationOnScreen gives the anchor's top-left corner. x is moved left by
            // window.getWidth() and a further 18dp, and y is placed 5dp below the anchor's bottom
            // edge.
            window.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0] - window.getWidth() - dipToPx(context, 18), location[1] + anchorView.getHeight() + dipToPx(context, 5));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
