/*
 * The dialog builds its rows in code in onCreate, and only after that attaches the stored
 * listeners and applies the camera flag. Setters called before show keep their values in fields
 * that onCreate applies later. Setters called after creation also update the views right away.
 * disableCamera works the same way through applyCameraEnabled.
 */
package com.xh.hotme.me.shared;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.xh.hotme.R;
import com.xh.hotme.utils.DensityUtil;

/**
 * Bottom sheet with three choices: take a photo, pick from the album, cancel. The caller sets
 * what the first two do (usually handing on to app.imagecapture.ImagePicker) and dismisses the
 * dialog itself; cancel only dismisses. The tree has no layout for this dialog, so its rows are
 * built here with the ids from_camera, camera_album_divider, from_album and cancel.
 */
public class SelectPhotoDialog extends Dialog {

    /**
     * Null until onCreate; the setters and applyCameraEnabled check for that before touching the
     * views.
     */
    private TextView cameraView;
    private View dividerView;
    private TextView albumView;
    private TextView cancelView;

    /**
     * Held so that listeners set before onCreate can be attached once the rows exist.
     */
    private View.OnClickListener cameraListener;
    private View.OnClickListener albumListener;
    private boolean cameraEnabled = true;

    public SelectPhotoDialog(@NonNull Context context) {
        super(context, R.style.hotme_custom_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        cameraView = createRow(R.id.from_camera, R.string.from_camera);
        dividerView = new View(context);
        dividerView.setId(R.id.camera_album_divider);
        dividerView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorStroke));
        albumView = createRow(R.id.from_album, R.string.from_album);
        View gap = new View(context);
        gap.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_gray));
        cancelView = createRow(R.id.cancel, R.string.cancel);

        root.addView(cameraView);
        // The divider is one pixel tall, not one dp.
        root.addView(dividerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(albumView);
        // An 8 dp gray gap separates cancel from the two choices; DensityUtil converts it to
        // pixels.
        root.addView(gap, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(8)));
        root.addView(cancelView);
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            // These settings make a full-width sheet anchored at the bottom, with its own window
            // animation style.
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style._bottomDialogAnimation);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // A tap outside the sheet closes it, the same as the cancel row.
        setCanceledOnTouchOutside(true);

        // A listener that was never set is null here, which leaves the row with no click action.
        cameraView.setOnClickListener(cameraListener);
        albumView.setOnClickListener(albumListener);
        cancelView.setOnClickListener(v -> dismiss());
        // Applies a disableCamera call made before the dialog was shown.
        applyCameraEnabled();
    }

    private TextView createRow(int id, int textRes) {
        TextView row = new TextView(getContext());
        row.setId(id);
        row.setText(textRes);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(16);
        row.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        // Each row is 52 dp tall, full width, with centred text.
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(52)));
        return row;
    }

    /**
     * Hides the take-photo row and its divider, leaving album and cancel.
     */
    public void disableCamera() {
        cameraEnabled = false;
        applyCameraEnabled();
    }

    public void setCameraBtnClickListener(View.OnClickListener listener) {
        cameraListener = listener;
        // Before onCreate the view is null, so only the field is set.
        if (cameraView != null) cameraView.setOnClickListener(listener);
    }

    public void setAlbumBtnClickListener(View.OnClickListener listener) {
        albumListener = listener;
        if (albumView != null) albumView.setOnClickListener(listener);
    }

    private void applyCameraEnabled() {
        // Before onCreate only the flag is kept; onCreate calls this again once the views exist.
        if (cameraView == null) return;
        int visibility = cameraEnabled ? View.VISIBLE : View.GONE;
        cameraView.setVisibility(visibility);
        dividerView.setVisibility(visibility);
    }
}
