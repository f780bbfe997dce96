/*
 * Receives one request's outcome. BaseRequest.execute passes the raw body String as T through an
 * unchecked cast, so T should be String.
 */
package com.torteren.abeastpeoject.RxRetrofitHttp.callback;

import com.torteren.abeastpeoject.RxRetrofitHttp.exception.ApiException;

/**
 * @Description:请求回调，都在主线程：成功时 onSuccess 收到原始响应体，失败时 onError，两者之后 onCompleted
 */
public abstract class SimpleCallBack<T> {

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);

    public void onCompleted() {
    }
}
