/*
 * Collects text params and file uploads in two separate insertion-ordered maps, so one key may
 * appear in both. PostRequest sends the files as multipart parts, and GetRequest ignores them.
 */
package com.torteren.abeastpeoject.RxRetrofitHttp.model;

import com.torteren.abeastpeoject.RxRetrofitHttp.body.ProgressResponseCallBack;

import java.io.File;
import java.util.LinkedHashMap;

/**
 * @Description:请求参数：字符串参数，以及上传的文件（带上传进度回调）
 */
public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, FileWrapper> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }

    public void put(String key, File file, String fileName, ProgressResponseCallBack responseCallBack) {
        fileParamsMap.put(key, new FileWrapper(file, fileName, responseCallBack));
    }

    /**
     * Merges both maps, with later values winning per key; the FileWrapper objects are shared, not
     * copied.
     */
    public void put(HttpParams params) {
        urlParamsMap.putAll(params.urlParamsMap);
        fileParamsMap.putAll(params.fileParamsMap);
    }

    /**
     * Bundles the file to send, the part's file name (also used to guess its content type) and an
     * optional progress callback; a null callback sends the file unwrapped.
     */
    public static class FileWrapper {
        public final File file;
        public final String fileName;
        public final ProgressResponseCallBack responseCallBack;

        public FileWrapper(File file, String fileName, ProgressResponseCallBack responseCallBack) {
            this.file = file;
            this.fileName = fileName;
            this.responseCallBack = responseCallBack;
        }
    }
}
