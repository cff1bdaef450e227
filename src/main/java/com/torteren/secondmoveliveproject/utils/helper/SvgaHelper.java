package com.torteren.secondmoveliveproject.utils.helper;

import android.text.TextUtils;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.io.File;

/**
 * Gets a gift animation (svga) file: the copy saved under BaseConstants.Save_gift_path (named
 * after the URL) when there is one, otherwise it downloads it there first.
 */
public class SvgaHelper {
    private static final SvgaHelper instance = new SvgaHelper();

    public interface SvgaCallback {
        void onLoaded(String path);
    }

    public static SvgaHelper getInstance() {
        return instance;
    }

    /** The callback gets the local path; a failed download calls nothing. */
    public void loadSvga(String url, SvgaCallback callback) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String name = url.substring(url.lastIndexOf('/') + 1);
        String path = BaseConstants.Save_gift_path + name;
        if (new File(path).exists()) {
            callback.onLoaded(path);
            return;
        }
        EasyHttp.downLoad(url)
                .savePath(BaseConstants.Save_gift_path)
                .saveName(name)
                .execute(new DownloadProgressCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                    }

                    @Override
                    public void onComplete(String savedPath) {
                        callback.onLoaded(savedPath);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }
}
