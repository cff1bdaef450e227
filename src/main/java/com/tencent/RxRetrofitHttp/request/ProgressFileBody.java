/*
 * Streams a file as an OkHttp request body and reports upload progress. writeTo copies the file to
 * the sink in reads of up to 8192 bytes and, when a callback is set, posts the running byte count
 * to it through EasyHttp.runOnMain.
 */
package com.tencent.RxRetrofitHttp.request;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.body.UIProgressResponseCallBack;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * A file upload body that reports the bytes written to its callback on the main thread, at most
 * every 100 ms and once more when the whole file is written.
 */
class ProgressFileBody extends RequestBody {
    private static final long REPORT_INTERVAL_MS = 100;
    private final File file;
    private final UIProgressResponseCallBack callBack;

    ProgressFileBody(File file, UIProgressResponseCallBack callBack) {
        this.file = file;
        this.callBack = callBack;
    }

    @Override
    public MediaType contentType() {
        // The type is guessed from the file name's extension, and unknown names fall back to
        // application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return MediaType.parse(type != null ? type : "application/octet-stream");
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long total = contentLength();
        long written = 0;
        // Starting at 0 makes the first chunk report at once, since the wall clock is far past 100
        // ms.
        long lastReport = 0;
        try (Source source = Okio.source(file)) {
            Buffer buffer = new Buffer();
            long read;
            while ((read = source.read(buffer, 8192)) != -1) {
                sink.write(buffer, read);
                written += read;
                long now = System.currentTimeMillis();
                // total > 0 skips reporting for an empty or unreadable file. written == total
                // forces the last report even within the interval: a 20000-byte file written fast
                // reports at 8192 and 20000 and skips 16384.
                if (callBack != null && total > 0 && (written == total || now - lastReport >= REPORT_INTERVAL_MS)) {
                    lastReport = now;
                    // The value is copied to a final local because the lambda runs later while
                    // written keeps growing.
                    final long bytes = written;
                    EasyHttp.runOnMain(() -> callBack.onUIResponseProgress(bytes, total, bytes == total));
                }
            }
        }
    }
}
