/*
 * Downloads an update package over OkHttp into a temporary file, reports progress to an
 * IProgressListener, and renames the file to the final package path only after the whole body was
 * read. setVersionInfo must be called first, because it sets versionInfo and both paths that
 * download, install and isApkDownloaded read. The cancelled flag is shared between callers and the
 * response callback, which checks it after every chunk. download never resets it, so a cancelled
 * downloader needs setCancelled(false) before it can download again.
 */
package com.xh.hotme.utils;

import android.text.TextUtils;

import com.xh.hotme.bean.VersionResultBean;
import com.xh.hotme.listener.IProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

public class ApkDownloader {

    public String apkFilePath;
    public String tempFilePath;
    public boolean cancelled = false;
    public VersionResultBean versionInfo;

    public ApkDownloader() {
    }

    /**
     * Swallows every failure, including a false return from delete, so cleanup cannot interrupt
     * the abort report that follows it.
     */
    public void deleteQuietly(File delFile) {
        try {
            if (delFile != null && delFile.exists()) {
                delFile.delete();
            }
        } catch (Throwable e) {
            //do nothing.
        }
    }

    public void download(IProgressListener progressListener) {
        String downloadUrl = versionInfo.getPkgUrl();

        try {
            // Recomputed only if the path was cleared, using the same key that setVersionInfo
            // builds.
            if (TextUtils.isEmpty(this.tempFilePath)) {
                tempFilePath = AppFileUtil.getApkFileTempPath(versionInfo.getPkgUrl() + "_" + versionInfo.getVersionName());
            }
            File enir = new File(tempFilePath);
            if (enir.exists()) {
                //如果文件已存在，删除之
                enir.delete();
            }
            Headers mHeaderBuild = Headers.of(OkHttpUtil.parseJsonToMap(null));
            Request request = new Request.Builder()
                    .headers(mHeaderBuild).url(downloadUrl).build();
            // Only the request is sent here; the body is handled in the callback, which is where
            // abort or onComplete is reported.
            OkHttpUtil.downLoadFile(request, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    if (progressListener!=null) {
                        progressListener.abort(e.getMessage());
                    }
                }

                /**
                 * 将响应内容写入临时文件，完成后重命名为安装包文件
                 * @param call
                 * @param response
                 */
                @Override
                public void onResponse(Call call, Response response) {
                    if (response == null || response.body() == null) {
                        AppTrace.e("UpdateUtil", "服务器无响应");
                        if (progressListener != null) {
                            progressListener.abort("服务器无响应");
                        }
                        return;
                    }

                    InputStream is = null;
                    FileOutputStream fos = null;

                    File apkfile = null;
                    try {
                        if (TextUtils.isEmpty(tempFilePath)) {
                            tempFilePath = AppFileUtil.getApkFileTempPath(versionInfo.getPkgUrl() + "_" + versionInfo.getVersionName());
                        }
                        apkfile = new File(tempFilePath);

                        is = response.body().byteStream(); // 以字节流的方式获取文件
                        fos = new FileOutputStream(apkfile);
                        long total = response.body().contentLength();

                        // Reads 4 KiB at a time; read returns -1 at end of stream, which ends the
                        // loop.
                        byte[] buf = new byte[4 * 1024];
                        int len = 0;
                        int progress = 0;
                        long recvTotal = 0;
                        while ((len = is.read(buf)) >= 0) {
                            fos.write(buf, 0, len);
                            recvTotal += len;
                            // Percent of the reported length: 409600 of 1638400 bytes gives 25.
                            progress = (int) (recvTotal * 1.0f / total * 100);

                            // Checked after each write, so a cancel takes effect within one chunk
                            // and the partial temp file is deleted.
                            if (cancelled) {
                                deleteQuietly(apkfile);
                                AppTrace.d("version update cancel");
                                break;
                            }
                            if (progressListener != null) {
                                progressListener.onProgressUpdate(progress, recvTotal, total);
                            }
                        }
                        fos.flush();
                        if (cancelled) {
                            if (progressListener != null) {
                                progressListener.abort("cancel");
                            }
                        }else {
                            // Reached only when the loop ran to end of stream without a cancel, so
                            // apkFilePath only receives a fully read body.
                            FileUtil.renameFile(tempFilePath, apkFilePath);
                            if (progressListener != null) {
                                progressListener.onComplete();
                            }
                        }
                    } catch (IOException e) {
                        // A read or write failure removes the partial temp file before abort is
                        // reported.
                        deleteQuietly(apkfile);
                        if (progressListener != null) {
                            progressListener.abort(e.getMessage());
                        }
                    } finally {
                        // Runs on every path (finish, cancel or failure) so both streams are
                        // closed.
                        IOUtil.closeAll(is, fos);
                    }
                }
            });
        }catch (Exception e) {
            // Catches failures while preparing the request, such as a URL that OkHttp rejects, and
            // reports them through abort.
            e.printStackTrace();
            if (progressListener != null) {
                progressListener.abort(e.getMessage());
            }
        }
    }
    public boolean install() {
        // Returns false without attempting an install when the package file is missing.
        File file = new File(this.apkFilePath);
        if (!file.exists()) {
            return false;
        }
        return BaseAppUtil.installApk(file);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isApkDownloaded() {
        File apk = new File(apkFilePath);
        return apk.exists();
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /**
     * 设置版本信息，并计算安装包与临时文件的路径
     *
     * @param versionResultBean
     */
    public void setVersionInfo(VersionResultBean versionResultBean) {
        this.versionInfo = versionResultBean;
        // Both paths derive from the same package URL and version name, so each version gets its
        // own temp and final file.
        this.apkFilePath = AppFileUtil.getApkFilePath(versionResultBean.getPkgUrl(), "_"+versionResultBean.getVersionName());
        this.tempFilePath = AppFileUtil.getApkFileTempPath(versionResultBean.getPkgUrl() + "_" + versionResultBean.getVersionName());
    }
}
