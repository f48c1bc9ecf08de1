package app.imagecapture;

/**
 * 图像文件获取回调
 */
public interface PhotoCallback {

    /**
     * 图片文件获取成功
     *
     * @param filePath 图片文件路径
     */
    void onImageReady(String filePath);

    /**
     * 图片文件获取取消
     */
    void onCancelled();
}
