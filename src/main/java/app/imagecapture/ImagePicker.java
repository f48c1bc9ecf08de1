/*
 * Collects one pick request for a single shared picker. Each start method stores the callback, the
 * two size arguments, the flags and the resolved target file in public fields, creates the
 * target's parent folders, and then launches ImagePickerActivity. The launch intent carries no
 * extras, so the request lives only on this object. Relative targets go under the public DCIM
 * folder or the app folder, and absolute ones are used as given. notifyImageReady and
 * notifyCancelled depend on a start call having set the callback and the output file first.
 */
package app.imagecapture;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.xh.hotme.utils.AppFileUtil;
import com.xh.hotme.widget.imagepicker.ImagePickerActivity;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 图像选择接口
 * 目标文件位于DCIM目录或App目录
 */
public class ImagePicker {
    public final Context context;
    /**
     * Shared instance. Only the application context of the first Context passed to getInstance is kept; later calls return
     * this object whatever context they pass.
     */
    public static ImagePicker instance;
    /**
     * The callback is held weakly, so if the caller lets go of its PhotoCallback, both notify
     * methods find null and report nothing.
     */
    public WeakReference<PhotoCallback> callback;
    public boolean cropEnabled;
    public boolean multiSelect;
    /** The crop size (width, height) the picked image is cut to; the pickers' second and third arguments. */
    public int cropX;
    public int cropY;
    /**
     * Set to true by startDcimPicker and to false by startAppPicker.
     */
    public boolean publicStorage;
    public String filePath;
    /**
     * The resolved target file; onImageReady receives its absolute path.
     */
    public File outputFile;

    public ImagePicker(Context ctx) {
        context = ctx;
    }

    // 单例方法
    public static ImagePicker getInstance(Context context) {
        if (instance == null) {
            // The instance keeps the application context so that it does not hold on to the
            // caller's activity.
            instance = new ImagePicker(context.getApplicationContext());
        }
        return instance;
    }

    // 图像文件获取成功回调，并传入文件路径
    public void notifyImageReady() {
        PhotoCallback cb = this.callback.get();
        if (cb != null) {
            cb.onImageReady(outputFile.getAbsolutePath());
        }
    }
    // 图像获取取消回调
    public void notifyCancelled() {
        PhotoCallback cb = this.callback.get();
        if (cb != null) {
            cb.onCancelled();
        }
    }

    // DCIM目录
    public void startDcimPicker(String fileName, int maximum, int maxSizeKB, boolean multiple,
                                PhotoCallback cb) {

        publicStorage = true;
        this.callback = new WeakReference<>(cb);
        this.filePath = fileName;
        this.cropX = maximum;
        this.cropY = maxSizeKB;
        // cropEnabled is not set here, so it keeps whatever the last startAppPicker call gave it.
        this.multiSelect = multiple;
        outputFile = new File(filePath);
        // A path starting with "/" is used as it is; otherwise it is resolved under DCIM, so
        // "Camera/a.jpg" becomes DCIM/Camera/a.jpg.
        if (!filePath.startsWith("/")) {
            File picDir = android.os.Environment.getExternalStoragePublicDirectory
                                              (Environment.DIRECTORY_DCIM);
            outputFile = new File(picDir, filePath);
        }
        if(!outputFile.getParentFile().exists()){
            outputFile.getParentFile().mkdirs();
        }
        Intent pic = new Intent(context, ImagePickerActivity.class);
        // This flag is needed to start an activity from a context that is not an activity, such as
        // the application context kept by getInstance.
        pic.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(pic);

    }

    // App目录
    public void startAppPicker(String filePath, int maximum, int maxSizeKB,
                               boolean cropEnabled, boolean multiple, PhotoCallback cb) {
        publicStorage = false;
        this.callback = new WeakReference<>(cb);
        this.filePath = filePath;
        this.cropX = maximum;
        this.cropY = maxSizeKB;
        this.cropEnabled = cropEnabled;
        this.multiSelect = multiple;
        outputFile = new File(filePath);
        // Relative paths are resolved under AppFileUtil.getAppDir() instead of DCIM.
        if (!filePath.startsWith("/")) {
            File picDir = AppFileUtil.getAppDir();
            outputFile = new File(picDir, filePath);
        }
        if(!outputFile.getParentFile().exists()){
            outputFile.getParentFile().mkdirs();
        }
        Intent pic = new Intent(context, ImagePickerActivity.class);
        pic.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(pic);
    }

}
