package com.tencent.RxRetrofitHttp.model;

import com.tencent.RxRetrofitHttp.body.UIProgressResponseCallBack;

import java.io.File;
import java.util.LinkedHashMap;

/**
 * Request parameters: text values, and files that turn a post into a multipart upload. Null keys
 * and values are left out.
 */
public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, FileWrapper> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            urlParamsMap.put(key, value);
        }
    }

    /**
     * Adds a file part sent under fileName; the callback, if any, gets the upload progress of this
     * file on the main thread.
     */
    public void put(String key, File file, String fileName, UIProgressResponseCallBack callBack) {
        if (key != null && file != null) {
            fileParamsMap.put(key, new FileWrapper(file, fileName, callBack));
        }
    }

    public void put(HttpParams params) {
        if (params != null) {
            urlParamsMap.putAll(params.urlParamsMap);
            fileParamsMap.putAll(params.fileParamsMap);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (String key : urlParamsMap.keySet()) {
            sb.append(sb.length() == 0 ? "" : "&").append(key).append('=').append(urlParamsMap.get(key));
        }
        for (String key : fileParamsMap.keySet()) {
            sb.append(sb.length() == 0 ? "" : "&").append(key).append('=').append(fileParamsMap.get(key).fileName);
        }
        return sb.toString();
    }

    /** One file part of a multipart upload. */
    public static class FileWrapper {
        public final File file;
        public final String fileName;
        public final UIProgressResponseCallBack callBack;

        public FileWrapper(File file, String fileName, UIProgressResponseCallBack callBack) {
            this.file = file;
            this.fileName = fileName != null ? fileName : file.getName();
            this.callBack = callBack;
        }
    }
}
