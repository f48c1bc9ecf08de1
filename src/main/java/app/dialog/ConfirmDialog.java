/*
 * Shows one hardware test item in a dialog and routes each button press to one of three optional
 * listeners, always passing the current item. The item given to setInfo drives updateViews, which
 * fills the title and message and shows extra rows by item type. onInit wires every click handler
 * and then reruns updateViews, so an item set earlier still appears. Cancel and confirm close the
 * dialog before notifying, while retry, reboot, play, record and download leave it open. The
 * record button keeps its own start/stop state in recording, and the caller changes its label
 * separately through setRecordingLabel.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.xh.hotme.base.BaseViewBindingDialog;
import com.xh.hotme.databinding.TestDialogConfirmBinding;

/**
 * 测试确认对话框
 */
public class ConfirmDialog extends BaseViewBindingDialog<TestDialogConfirmBinding> {
    /**
     * Item handed back in every listener callback; stays null until setInfo is called, and
     * callbacks then receive null.
     */
    public HardwareTestItem info;
    public ConfirmListener confirmListener;
    public PlayListener playListener;
    public RecordListener recordListener;
    public boolean extraFlagOne = false;
    public boolean extraFlagTwo = false;
    public boolean extraFlagThree = false;
    /**
     * Toggle state for the record button: false means the next press reports a start, true means
     * it reports a stop.
     */
    public boolean recording = false;

    public ConfirmDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * true shows the stop label and false the start label; only the text changes, and the
     * recording flag is left as it is.
     */
    public void setRecordingLabel(boolean label) {
        viewBinding.dlgAudioRecord.setText(label ? "停止录制" : "开始录制");
    }

    /**
     * Stores the item and refreshes the views at once, returning this so listener setters can be
     * chained after it.
     */
    public ConfirmDialog setInfo(HardwareTestItem info) {
        this.info = info;
        updateViews();
        return this;
    }

    public void setDownloadVisible(boolean visible) {
        viewBinding.dlgDownloadView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * With no item nothing changes. Views are only switched for the matching types, and other
     * types leave each view as it already was, so a later call with a different item does not undo
     * what an earlier one showed.
     */
    public void updateViews() {
        if (info != null) {
            viewBinding.dlgTitle.setText(info.getTitle());
            viewBinding.dlgMsg.setText(info.getDescription());

            // these item types also offer the reboot button
            if (info.getType() == 4 ||
                info.getType() == 5 ||
                info.getType() == 7) {
                viewBinding.dlgRebootBtn.setVisibility(View.VISIBLE);
            }

            // audio item types replace the retry row with the audio controls
            if (info.getType() == 9) {
                viewBinding.dlgAgainView.setVisibility(View.GONE);
                viewBinding.dlgAudioView.setVisibility(View.VISIBLE);
                viewBinding.dlgDumpView.setVisibility(View.VISIBLE);
                viewBinding.dlgArecordView.setVisibility(View.GONE);

            } else if (info.getType() == 11) {
                viewBinding.dlgAgainView.setVisibility(View.GONE);
                viewBinding.dlgAudioView.setVisibility(View.VISIBLE);
                viewBinding.dlgDumpView.setVisibility(View.GONE);
                viewBinding.dlgArecordView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Joins messages as lines: with "A" shown, appending "B" gives "A\nB"; an empty field takes
     * the new text with no leading newline.
     */
    public void appendExtendMsg(String extendMsg) {
        String extend = viewBinding.dlgExtendMsg.getText().toString();
        if (TextUtils.isEmpty(extend)) {
            viewBinding.dlgExtendMsg.setText(extendMsg);
        } else {
            viewBinding.dlgExtendMsg.setText(extend + "\n" + extendMsg);
        }
    }

    /**
     * Returns every appended line as one newline-joined string.
     */
    public String getExtendMsg() {
        return viewBinding.dlgExtendMsg.getText().toString();
    }

    @Override
    public void onInit() {
        viewBinding.dlgTitleView.setVisibility(View.VISIBLE);
        viewBinding.dlgBtnView.setVisibility(View.VISIBLE);
        // Closes the dialog before reporting; cancel also fires any cancel listener registered on
        // the dialog.
        viewBinding.dlgLeftBtn.setOnClickListener(v -> {
            cancel();
            if (confirmListener != null) {
                confirmListener.onCancel(info);
            }
        });
        // Dismisses first, then passes the item to onConfirm.
        viewBinding.dlgRightBtn.setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onConfirm(info);
            }
        });

        // Retry leaves the dialog open so the same item can be run again and its result appended.
        viewBinding.dlgRetryBtn.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onRetry(info);
            }
        });

        viewBinding.dlgRebootBtn.setOnClickListener(this::onRebootClick);

        viewBinding.dlgAnrInPlay.setOnClickListener(this::onAnrInPlayClick);
        viewBinding.dlgAnrOutPlay.setOnClickListener(this::onAnrOutPlayClick);
        viewBinding.dlgAgcOutPlay.setOnClickListener(this::onAgcOutPlayClick);
        viewBinding.dlgHpfOutPlay.setOnClickListener(this::onHpfOutPlayClick);
        viewBinding.dlgArecordPlay.setOnClickListener(this::onArecordPlayClick);

        viewBinding.dlgAudioRecord.setOnClickListener(this::onAudioRecordClick);
        viewBinding.dlgAudioDownload.setOnClickListener(this::onAudioDownloadClick);

        // Applies any item set before the click handlers were wired.
        updateViews();
    }

    public final void onAudioDownloadClick(View view) {
        if (this.recordListener != null) {
            this.recordListener.onDownload(this.info);
        }
    }

    public final void onRebootClick(View view) {
        if (this.confirmListener != null) {
            this.confirmListener.onReboot(this.info);
        }
    }

    public final void onAnrInPlayClick(View view) {
        if (this.playListener != null) {
            this.playListener.onAnrInPlay(this.info);
        }
    }

    public final void onAnrOutPlayClick(View view) {
        if (this.playListener != null) {
            this.playListener.onAnrOutPlay(this.info);
        }
    }

    public final void onAgcOutPlayClick(View view) {
        if (this.playListener != null) {
            this.playListener.onAgcPlay(this.info);
        }
    }

    public final void onHpfOutPlayClick(View view) {
        if (this.playListener != null) {
            this.playListener.onHpfPlay(this.info);
        }
    }

    public final void onArecordPlayClick(View view) {
        if (this.playListener != null) {
            this.playListener.onArecordPlay(this.info);
        }
    }

    /**
     * The flag flips even when no listener is set, so it follows button presses rather than
     * whether recording really started; start and stop alternate from the first press.
     */
    public final void onAudioRecordClick(View view) {
        if (!this.recording) {
            if (this.recordListener != null) {
                this.recordListener.onStartRecord(this.info);
            }
            this.recording = true;
        } else {
            if (this.recordListener != null) {
                this.recordListener.onStopRecord(this.info);
            }
            this.recording = false;
        }
    }

    public ConfirmDialog setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public ConfirmDialog setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
        return this;
    }

    public ConfirmDialog setRecordListener(RecordListener recordListener) {
        this.recordListener = recordListener;
        return this;
    }

    public interface ConfirmListener {
        void onRetry(HardwareTestItem info);
        void onConfirm(HardwareTestItem info);
        void onCancel(HardwareTestItem info);
        void onReboot(HardwareTestItem info);
    }

    public interface PlayListener {
        void onAnrInPlay(HardwareTestItem info);
        void onAnrOutPlay(HardwareTestItem info);
        void onAgcPlay(HardwareTestItem info);
        void onHpfPlay(HardwareTestItem info);
        void onArecordPlay(HardwareTestItem info);
    }

    public interface RecordListener {
        void onStartRecord(HardwareTestItem info);
        void onStopRecord(HardwareTestItem info);
        void onDownload(HardwareTestItem info);
    }
}
