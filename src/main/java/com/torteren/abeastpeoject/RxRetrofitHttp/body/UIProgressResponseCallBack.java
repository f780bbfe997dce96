/*
 * Reposts each progress report to the main thread through RetrofitHttp.MAIN so that subclasses may
 * touch views; reports keep their order because the handler queue is first in, first out.
 */
package com.torteren.abeastpeoject.RxRetrofitHttp.body;

import com.torteren.abeastpeoject.RxRetrofitHttp.RetrofitHttp;

/**
 * @Description:上传进度，转到主线程回调 onUIResponseProgress
 */
public abstract class UIProgressResponseCallBack implements ProgressResponseCallBack {

    @Override
    public void onResponseProgress(final long bytesWritten, final long contentLength, final boolean done) {
        RetrofitHttp.MAIN.post(() -> onUIResponseProgress(bytesWritten, contentLength, done));
    }

    public abstract void onUIResponseProgress(long bytesRead, long contentLength, boolean done);
}
