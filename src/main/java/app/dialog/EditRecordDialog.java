package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.xh.hotme.base.BaseViewBindingDialog;
import com.xh.hotme.databinding.DialogArecordEditBinding;
import com.xh.hotme.utils.BaseAppUtil;
import com.xh.hotme.utils.DensityUtil;
import com.xh.hotme.utils.ToastUtil;

/**
 * Dialog for editing arecord parameters: card name, channel count, duration and output path.
 */
public class EditRecordDialog extends BaseViewBindingDialog<DialogArecordEditBinding> {

    /**
     * These defaults are copied into the fields by initialize, so change them before it runs.
     */
    public String defaultCardName = "hw:1,0";
    public int defaultChannelNum = 2;
    public int defaultDuration = 10;
    public String defaultPath = "/data/weldarel/debug/arecord.wav";
    public EditRecordListener listener;

    public EditRecordDialog(@NonNull Context context) {
        super(context);
    }

    public void initialize() {
        viewBinding.etCardName.setText(defaultCardName);
        viewBinding.etChannelNum.setText(String.valueOf(defaultChannelNum));
        viewBinding.etDuration.setText(String.valueOf(defaultDuration));
        viewBinding.etPath.setText(defaultPath);
    }

    public EditRecordDialog setListener(EditRecordListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onInit() {
        initialize();

        viewBinding.tvCancel.setOnClickListener(v -> {
            cancel();
            if(listener!=null){
                listener.onCancel();
            }
        });
        viewBinding.tvConfirm.setOnClickListener(v -> {
            String cardName = viewBinding.etCardName.getText().toString();
            String path = viewBinding.etPath.getText().toString();
            String channelNum = viewBinding.etChannelNum.getText().toString();
            String duration = viewBinding.etDuration.getText().toString();

            // Checked in order. The first empty field shows its toast and the dialog stays open.
            if (TextUtils.isEmpty(cardName)) {
                ToastUtil.s("请输入声卡名");
                return;
            }
            if (TextUtils.isEmpty(path)) {
                ToastUtil.s("请输入路径");
                return;
            }
            if (TextUtils.isEmpty(channelNum)) {
                ToastUtil.s("请输入音频通道数");
                return;
            }
            if (TextUtils.isEmpty(duration)) {
                ToastUtil.s("请输入录制时长");
                return;
            }
            // parseInt throws on non-numeric or out-of-int-range text such as "2a". Such text shows
            // the field's toast and the dialog stays open.
            int channel;
            int dur;
            try {
                channel = Integer.parseInt(channelNum);
            } catch (NumberFormatException e) {
                ToastUtil.s("请输入音频通道数");
                return;
            }
            try {
                dur = Integer.parseInt(duration);
            } catch (NumberFormatException e) {
                ToastUtil.s("请输入录制时长");
                return;
            }
            // The dialog is dismissed before the listener receives the values.
            dismiss();
            if(listener!=null){
                listener.onConfirm(cardName, channel, dur, path);
            }
        });

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Screen width less 20dp on each side. For example, 1080px at density 3 gives 1080 - 60*2
        // = 960.
        lp.width = BaseAppUtil.getDeviceWidth() - DensityUtil.dip2px(20.0F) * 2;
        lp.gravity = Gravity.CENTER;
    }

    public interface EditRecordListener {
        void onConfirm(String cardName, int channelNum, int duration, String path);

        void onCancel();
    }
}
