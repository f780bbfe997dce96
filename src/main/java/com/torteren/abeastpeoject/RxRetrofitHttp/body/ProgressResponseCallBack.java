/*
 * Receives upload progress as bytes written so far, the total length and a completion flag.
 */
package com.torteren.abeastpeoject.RxRetrofitHttp.body;

/**
 * @Description:上传进度，在写出请求体的线程上回调
 */
public interface ProgressResponseCallBack {
    void onResponseProgress(long bytesWritten, long contentLength, boolean done);
}
