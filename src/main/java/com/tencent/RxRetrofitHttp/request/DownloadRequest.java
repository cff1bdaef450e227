/*
 * Downloads a URL to a file, reporting to a DownloadProgressCallBack. execute checks the URL and
 * target and enqueues an OkHttp GET. On a 2xx response with a body, save streams it into a ".tmp"
 * file beside the target on OkHttp's callback thread, posting throttled progress to the main
 * thread. save then renames the file, and only after that is onComplete posted with the target
 * path; any failure goes through fail to onError.
 */
package com.tencent.RxRetrofitHttp.request;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL into savePath/saveName. The file is written under a temporary name and renamed
 * when complete, so a file found under the final name is always whole.
 */
public class DownloadRequest {
    /**
     * Minimum gap between two progress updates, except the final one, which is always sent.
     */
    private static final long REPORT_INTERVAL_MS = 100;
    private final String url;
    private String savePath;
    private String saveName;

    public DownloadRequest(String url) {
        this.url = url;
    }

    /** The directory, created if missing. */
    public DownloadRequest savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    /** Starts the download; see DownloadProgressCallBack for what is reported. */
    public <T> void execute(final DownloadProgressCallBack<T> callBack) {
        EasyHttp.runOnMain(callBack::onStart);
        // Resolves the URL like BaseRequest: a full http(s) URL is used as it is, and anything
        // else is appended to baseUrlIP.
        HttpUrl httpUrl = BaseRequest.resolveUrl(url);
        if (httpUrl == null || savePath == null || saveName == null) {
            fail(callBack, new ApiException("Bad download: " + url + " to " + savePath + "/" + saveName, null));
            return;
        }
        final File target = new File(savePath, saveName);
        Request request = new Request.Builder().url(httpUrl).get().build();
        EasyHttp.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, new ApiException("Network error: " + e.getMessage(), e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is closed here once save returns or throws.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        fail(callBack, new ApiException("HTTP " + response.code() + " " + response.message(), null));
                        return;
                    }
                    save(body, target, callBack);
                    // Posted only after save has renamed the temp file, so the path names a whole
                    // file.
                    EasyHttp.runOnMain(() -> callBack.onComplete(target.getPath()));
                } catch (IOException e) {
                    fail(callBack, new ApiException("Download failed: " + e.getMessage(), e));
                }
            }
        });
    }

    private static <T> void save(ResponseBody body, File target, final DownloadProgressCallBack<T> callBack)
            throws IOException {
        File dir = target.getParentFile();
        // An IOException thrown here reaches the catch in onResponse and becomes onError.
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        // For a target of /d/a.apk the bytes go to /d/a.apk.tmp.
        File temp = new File(target.getPath() + ".tmp");
        // OkHttp gives -1 when the length is unknown, so the total > 0 check below then suppresses
        // every update.
        final long total = body.contentLength();
        long done = 0;
        long lastReport = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                long now = System.currentTimeMillis();
                // lastReport starts at 0, so the first chunk always reports. With total 1000, the
                // chunk that brings done to 1000 reports with done true even inside the interval.
                if (total > 0 && (done == total || now - lastReport >= REPORT_INTERVAL_MS)) {
                    lastReport = now;
                    // The lambda needs an effectively final copy because done keeps growing.
                    final long bytes = done;
                    EasyHttp.runOnMain(() -> callBack.update(bytes, total, bytes == total));
                }
            }
        } catch (IOException e) {
            // Removes the partial file before rethrowing, so no half download stays on disk.
            temp.delete();
            throw e;
        }
        // renameTo signals failure by returning false, not by throwing, hence the explicit check.
        if (!temp.renameTo(target)) {
            temp.delete();
            throw new IOException("Cannot rename " + temp + " to " + target);
        }
    }

    /**
     * Only onError is posted; no onComplete follows an error.
     */
    private static <T> void fail(final DownloadProgressCallBack<T> callBack, final ApiException e) {
        EasyHttp.runOnMain(() -> callBack.onError(e));
    }
}
