/*
 * Shows the hotspots in a RecyclerView set as the dialog's view. The adapter's pick and cancel
 * events are relayed to the caller's WifiCallback.
 */
package com.xh.hotme.camera.wifi;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.listener.WifiCallback;

/**
 * The camera's Wi-Fi networks in a list under a title; a pick closes the list and goes to the
 * listener, as does a cancel.
 */
public class WifiListDialog extends AlertDialog {

    public WifiListDialog(Context context, String title, List<WifiHotspot> list, WifiCallback listener) {
        super(context);
        setTitle(title);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        WifiListAdapter adapter = new WifiListAdapter(context, list);
        adapter.setListener(new WifiCallback() {
            @Override
            public void onWifiResult(WifiHotspot info, int position) {
                // The dialog closes before the listener runs, so the listener can open the next
                // dialog without this one on top.
                dismiss();
                if (listener != null) listener.onWifiResult(info, position);
            }

            @Override
            public void onCancel() {
                // The adapter's cancel and the dialog's own cancel (back key or outside touch)
                // both reach onCancel; a null listener silences both.
                if (listener != null) listener.onCancel();
            }
        });
        recyclerView.setAdapter(adapter);
        setView(recyclerView);
        setOnCancelListener(dialog -> {
            if (listener != null) listener.onCancel();
        });
    }
}
