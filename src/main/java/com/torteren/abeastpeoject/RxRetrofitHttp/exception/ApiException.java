/*
 * Carries a message and a cause; HTTP status failures pass a null cause.
 */
package com.torteren.abeastpeoject.RxRetrofitHttp.exception;

/**
 * @Description:网络失败或 HTTP 错误
 */
public class ApiException extends Exception {

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
