/*
 * Shows confirm dialogs that switch between two access modes by setting Constants.ACCESS_MODEL,
 * report the choice to a ModelSwitchListener and post a RemoteSwitchEvent on EventBus. Both
 * methods dismiss the dialog on either button. Cancel reports 0 and changes nothing, while confirm
 * reports 1. Only showModelSwitchDialog also tears down the current connection.
 */
package com.xh.hotme.utils;

import android.content.Context;
import android.view.View;

import com.xh.hotme.R;
import com.xh.hotme.bluetooth.event.RemoteSwitchEvent;
import com.xh.hotme.widget.ModalDialog;

import api.DeviceApiManager;
import app.ble.BleManager;
import listener.ModelSwitchListener;
import org.greenrobot.eventbus.EventBus;

public class ModelSwitchDialogUtil {

	/**
	 * 提示远程或者本地连接
	 * @param context 上下文
	 * @param type  要切换的模式 0代表远程 1代表本地
	 * @param listener 回调
	 */

	public static void showModelSwitchDialog(Context context, int type, ModelSwitchListener listener) {
		final ModalDialog dialog = new ModalDialog(context);
		dialog.setTitle(context.getString(R.string.remote_model_switch_model));

		// type 0 picks one message string and any other value picks the other. The same test
		// chooses the branch taken on confirm.
		if (type == 0) {
			dialog.setMessage(context.getString(R.string.remote_model_switch_model_message_remote));
		} else {
			dialog.setMessage(context.getString(R.string.remote_model_switch_model_message_local));
		}
		dialog.setNegativeButton(context.getString(R.string.cancel), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();

				if(listener != null) {
					listener.onResult(0);
				}
			}
		});
		dialog.setPositiveButton(context.getString(R.string.remote_model_switch), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (type == 0) {
					// type 0 sets ACCESS_MODEL to 1, disconnects a connected BLE device and stops
					// scanning. Any other type sets the mode to 0 and resets DeviceApiManager's
					// connection.
					Constants.ACCESS_MODEL = 1;
					if(BleManager.getInstance().isConnected()) {
						BleManager.getInstance().disconnect();
					}

					BleManager.getInstance().stopScan();
				} else {
					Constants.ACCESS_MODEL = 0;
					DeviceApiManager.resetConnection();
				}

				// The listener runs before the event is posted, and both run after ACCESS_MODEL is
				// updated, so handlers read the new mode.
				if(listener != null) {
					listener.onResult(1);
				}
				EventBus.getDefault().post(new RemoteSwitchEvent());
			}
		});
		dialog.show();
	}

	/**
	 * 本地远程切换对话框
	 * @param context 上下文
	 * @param type 要切换到的模式 0代表远程 1代表本地
	 * @param listener 回调
	 */
	public static void showSwitchDialog(Context context, int type, String title, String message, ModelSwitchListener listener) {
		final ModalDialog dialog = new ModalDialog(context);
		dialog.setTitle(title);

		dialog.setMessage(message);

		dialog.setNegativeButton(context.getString(R.string.cancel), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if(listener != null) {
					listener.onResult(0);
				}
			}
		});
		dialog.setPositiveButton(context.getString(R.string.remote_model_switch), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Uses the same mode mapping as showModelSwitchDialog, but makes no BLE or
				// DeviceApiManager call.
				if (type == 0) {
					Constants.ACCESS_MODEL = 1;
				} else {
					Constants.ACCESS_MODEL = 0;
				}

				if(listener != null) {
					listener.onResult(1);
				}
				EventBus.getDefault().post(new RemoteSwitchEvent());
			}
		});
		dialog.show();
	}
}
