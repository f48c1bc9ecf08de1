/*
 * Asks the user to confirm a file transfer. Closing just finishes the screen, while confirming
 * opens the transfer screen and starts the transfer through the ConnectLogic singleton, but only
 * when its file service is connected; otherwise a toast is shown and the screen stays open.
 */
package com.xh.hotme.storage;

import android.content.Intent;
import android.view.View;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.databinding.ActivityConfirmdownloadBinding;
import com.xh.hotme.http.ConnectLogic;
import com.xh.hotme.utils.ToastUtil;

public class ConfirmDownloadActivity extends BaseActivity<ActivityConfirmdownloadBinding> {

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // make sure the connection singleton exists
        ConnectLogic.getInstance();
        viewBinding.ivClose.setOnClickListener(this::onCloseClick);
        viewBinding.tvConfirm.setOnClickListener(this::onConfirmClick);

    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onConfirmClick(View view) {
        if (!ConnectLogic.getInstance().isFileServiceConnected()) {
            ToastUtil.s(getString(R.string.file_service_is_disconnect));
            return;
        }
        startActivity(new Intent(this, TransferFilesActivity.class));
        // The transfer starts only after the transfer screen has been launched, and this screen
        // then finishes so that it is not left in the back stack.
        ConnectLogic.getInstance().startTransfer();
        finish();
    }
}
