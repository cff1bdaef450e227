/*
 * All download stages from EasyHttp go to both the public listener and the optional
 * DownloadCallback, each only when set. The singleton keeps those two receivers and the
 * autoInstall flag between downloads, so they persist until they are replaced. onComplete records
 * the saved file in apkFile, and install() reads that field. install() does nothing until a
 * download has completed, either called by the caller later or run at once when autoInstall is on.
 */
package update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.io.File;

/**
 * Downloads a new version's APK into the app's cache and starts the system installer for it.
 */
public class AppUpdater {
    /**
     * Every download is saved under this one file name in the chosen cache directory.
     */
    private static final String APK_NAME = "update.apk";
    private static final AppUpdater INSTANCE = new AppUpdater();

    /** Download state for the update dialog. */
    public interface UpdateListener {
        void onDownloadStart();

        void onProgress(int progress);

        void onDownloadComplete();

        void onDownloadFailed();
    }

    public UpdateListener listener;
    private DownloadCallback downloadCallback;
    /**
     * False unless setAutoInstall(true) was called; it is read only when a download completes.
     */
    private boolean autoInstall;
    /**
     * Null until the first completed download; only onComplete sets it, and install() refuses to
     * run while it is null.
     */
    private File apkFile;

    public static AppUpdater getInstance() {
        return INSTANCE;
    }

    /**
     * Returns this so settings chain, e.g.
     * getInstance().setAutoInstall(true).setDownloadCallback(cb).download(...).
     */
    public AppUpdater setAutoInstall(boolean autoInstall) {
        this.autoInstall = autoInstall;
        return this;
    }

    public AppUpdater setDownloadCallback(DownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
        return this;
    }

    /**
     * smallIcon and largeIcon are the icons of a download notification; no notification is shown,
     * the dialog's listener shows the progress instead.
     */
    public void download(final Activity activity, String url, int smallIcon, int largeIcon) {
        // getExternalCacheDir() returns null when shared storage is not available, so the internal
        // cache directory is used instead.
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        EasyHttp.downLoad(url).savePath(dir.getAbsolutePath()).saveName(APK_NAME)
                .execute(new DownloadProgressCallBack<String>() {
                    @Override
                    public void onStart() {
                        if (listener != null) listener.onDownloadStart();
                        if (downloadCallback != null) downloadCallback.start();
                    }

                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                        // Multiplying the longs before dividing keeps precision: 512 of 2048 bytes
                        // gives 51200 / 2048 = 25. An unknown length of 0 or less reports 0 rather
                        // than dividing by zero.
                        int progress = contentLength > 0 ? (int) (bytesRead * 100 / contentLength) : 0;
                        if (listener != null) listener.onProgress(progress);
                        if (downloadCallback != null) downloadCallback.progress(progress);
                    }

                    @Override
                    public void onComplete(String path) {
                        apkFile = new File(path);
                        if (listener != null) listener.onDownloadComplete();
                        if (downloadCallback != null) downloadCallback.onFinish();
                        // The installer opens on the activity that started the download, which may
                        // no longer be showing by then.
                        if (autoInstall) {
                            install(activity);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (listener != null) listener.onDownloadFailed();
                        if (downloadCallback != null) downloadCallback.onError(e);
                    }
                });
    }

    /** Opens the system installer on the downloaded APK; does nothing before a download. */
    public void install(Activity activity) {
        // The exists() check also covers an APK removed from the cache after it was downloaded.
        if (apkFile == null || !apkFile.exists()) {
            return;
        }
        // The authority must match a FileProvider declared in the manifest whose paths cover the
        // cache directory, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, BaseConstants.APP_FileProvider, apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI, and NEW_TASK runs it as its own
        // task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
