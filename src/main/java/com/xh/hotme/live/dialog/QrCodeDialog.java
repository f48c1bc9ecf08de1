/*
 * Shows a generated QR code with a name label and can save the rendered card to the device
 * gallery. Callers show the dialog and then call setName and setBitmap, which write straight into
 * the bound views. The save button draws topView into a bitmap, passes it to saveImageToGallery,
 * and dismisses the dialog.
 */
package com.xh.hotme.live.dialog;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseViewBindingDialog;
import com.xh.hotme.databinding.DialogQrCodeBinding;
import com.xh.hotme.utils.ClickGuard;

import java.io.OutputStream;

@Keep
public class QrCodeDialog extends BaseViewBindingDialog<DialogQrCodeBinding> {

    public QrCodeDialog(@NonNull Context context) {
        super(context, R.style.hotme_custom_dialog);
    }

    @Override
    public void onInit() {

        viewBinding.close.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                dismiss();
                return false;
            }
        });
        viewBinding.tvSave.setOnClickListener(v->{
            Bitmap bitmap = null;
            try {
                // The bitmap takes topView's laid-out size, and RGB_565 has no alpha channel. If
                // the view has no size yet, createBitmap throws, the bitmap stays null, and the
                // failure is then absorbed inside saveImageToGallery's own catch.
                bitmap = Bitmap.createBitmap(viewBinding.topView.getWidth(), viewBinding.topView.getHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                viewBinding.topView.draw(canvas);
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                // The gallery title comes from a string resource and the description is empty.
                // saveImageToGallery catches its own errors, so the dismiss after it still runs
                // when saving fails.
                saveImageToGallery(getContext(),bitmap,getContext().getString(R.string.weldarel_competition),"");
                dismiss();
            }catch (Exception e){
                e.printStackTrace();
            }
        });
    }

    public void setBitmap(Bitmap bitmap) {
        viewBinding.image.setImageBitmap(bitmap);
    }

    public void setName(String name) {
        // The label resource is prefixed to the given name, so a null name is shown as the text
        // "null".
        viewBinding.tvShareName.setText(getContext().getString(R.string.competition_name_label)+name);
    }

    /**
     * Broadcasts a media-scan request for the new content URI so gallery apps list the image.
     */
    private static void notifyGalleryScan(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    /**
     * Inserts a MediaStore image row with the given title and description, then writes the bitmap
     * into the returned URI as JPEG at quality 100 and requests a scan. A null URI skips the
     * write, and any exception is printed and swallowed, so callers never see a failure.
     */
    public static void saveImageToGallery(Context context, Bitmap bm, String name, String description) {
        // 创建ContentValues
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, name);
        values.put(MediaStore.Images.Media.DESCRIPTION, description);
        // 插入图片到媒体库
        Uri imageUri = null;
        try {
            imageUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if(imageUri != null){
                OutputStream imageOut = context.getContentResolver().openOutputStream(imageUri);
                bm.compress(Bitmap.CompressFormat.JPEG, 100, imageOut);
                imageOut.close();
                notifyGalleryScan(context,imageUri);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
