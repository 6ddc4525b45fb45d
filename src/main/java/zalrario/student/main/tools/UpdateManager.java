/*
 * Shows an update prompt as soon as it is constructed. Confirming opens a non-cancelable progress
 * dialog and downloads the package on a new thread into the app's external files directory, or
 * into the cache directory when that is missing. Progress, completion and failure are each posted
 * back to the main thread through a single Handler. On completion the file is shared through a
 * FileProvider and handed to the system installer. The download address goes through
 * HttpUtils.toServerUrl, so it follows the same server setting as other requests.
 */
package zalrario.student.main.tools;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import zalrario.student.main.http.HttpUtils;
import zalrario.student.utils.ToastUtil;

/**
 * 版本更新：弹出提示，确认后下载安装包并交给系统安装。
 */
public class UpdateManager {
    /**
     * Must match the authority of the FileProvider declared for the app, or getUriForFile throws.
     */
    private static final String AUTHORITY = "zalrario.student.fileprovider";

    private final Context context;
    private final String apkUrl;
    /**
     * Bound to the main looper so that dialog and toast updates from the download thread run on
     * the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set in download() before the worker thread starts, so every posted runnable finds it
     * non-null.
     */
    private ProgressDialog progressDialog;

    /**
     * The prompt is shown from the constructor itself, so construct this on the UI thread with a
     * context that can show dialogs. Choosing the negative button only closes the dialog.
     */
    public UpdateManager(Context context, String apkUrl, String upgradePoint) {
        this.context = context;
        this.apkUrl = apkUrl;
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage(upgradePoint)
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        download();
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    private void download() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在下载");
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        // Cannot be cancelled by the user, so it closes only through the success or failure
        // runnables posted below.
        progressDialog.show();

        // Returns null when external storage is unavailable, and the cache directory is used in
        // that case.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // Uses a fixed file name, so each download overwrites the previous one.
        final File apk = new File(dir, "update.apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // This request uses default timeouts and sends no token header, unlike
                    // HttpUtils.execute.
                    HttpURLConnection conn = (HttpURLConnection) new URL(HttpUtils.toServerUrl(apkUrl)).openConnection();
                    int code = conn.getResponseCode();
                    // A code outside 200–299 is turned into an exception, so it follows the same
                    // failure path as I/O errors.
                    if (code < 200 || code >= 300) {
                        throw new Exception("HTTP " + code);
                    }
                    // getContentLength returns -1 when the size is unknown. The total > 0 check
                    // below then skips progress updates, and the bar stays at 0 until the download
                    // finishes.
                    long total = conn.getContentLength();
                    InputStream in = conn.getInputStream();
                    OutputStream out = new FileOutputStream(apk);
                    byte[] buf = new byte[8192];
                    long done = 0;
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        done += len;
                        if (total > 0) {
                            // done is a long, so done * 100 cannot overflow for large files. For
                            // example, 500,000 of 2,000,000 bytes gives 50,000,000 / 2,000,000 =
                            // 25.
                            final int percent = (int) (done * 100 / total);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.setProgress(percent);
                                }
                            });
                        }
                    }
                    out.close();
                    in.close();
                    conn.disconnect();
                    // Posted after the streams are closed, so install only sees a file that is
                    // completely written.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            install(apk);
                        }
                    });
                } catch (Exception e) {
                    // Any failure, whether network, HTTP code or file write, is logged and then
                    // reported with one generic toast.
                    MLog.e("UpdateManager", "下载失败 " + e);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            ToastUtil.shortToast(context, "下载失败");
                        }
                    });
                }
            }
        }).start();
    }

    // 交给系统安装
    private void install(File apk) {
        // A content URI is used instead of a file path, and the read grant below lets the
        // installer open it.
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is required because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
