/*
 * Builds and runs one HTTP call. The constructor copies the current common headers and params, and
 * subclasses turn the params into a method-specific request. execute then runs it on
 * RetrofitHttp.EXECUTOR with retries and posts the result to the main thread. Values given per
 * request override copied common values with the same key, and the self-typed parameter R lets
 * chained setters return the subclass.
 */
package com.torteren.abeastpeoject.RxRetrofitHttp.request;

import com.torteren.abeastpeoject.RxRetrofitHttp.RetrofitHttp;
import com.torteren.abeastpeoject.RxRetrofitHttp.callback.SimpleCallBack;
import com.torteren.abeastpeoject.RxRetrofitHttp.exception.ApiException;
import com.torteren.abeastpeoject.RxRetrofitHttp.model.HttpHeaders;
import com.torteren.abeastpeoject.RxRetrofitHttp.model.HttpParams;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @Description:请求的公共部分：地址 = 基础地址 + 路径，公共请求头和参数，执行与重试
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();
    protected boolean accessToken;
    protected boolean timeStamp;

    public BaseRequest(String url) {
        this.url = url;
        RetrofitHttp http = RetrofitHttp.getInstance();
        // Common values are snapshotted here, so they must be set on RetrofitHttp before the
        // request is created.
        headers.put(http.getCommonHeaders());
        params.put(http.getCommonParams());
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** 只是标记，没有动态拦截器读它 */
    public R accessToken(boolean accessToken) {
        this.accessToken = accessToken;
        return (R) this;
    }

    /** 只是标记，没有动态拦截器读它 */
    public R timeStamp(boolean timeStamp) {
        this.timeStamp = timeStamp;
        return (R) this;
    }

    /** 绝对地址原样用，相对路径接在基础地址后 */
    protected HttpUrl resolveUrl() {
        // HttpUrl.parse returns null for anything that is not a full http or https URL, which
        // sends relative paths to the base-address branch.
        HttpUrl absolute = HttpUrl.parse(url);
        if (absolute != null) {
            return absolute;
        }
        String baseUrl = RetrofitHttp.getInstance().getBaseUrl();
        HttpUrl base = baseUrl == null ? null : HttpUrl.parse(baseUrl);
        HttpUrl resolved = base == null ? null : base.resolve(url);
        if (resolved == null) {
            // Reached when no base is set, the base does not parse, or resolution fails; execute
            // wraps this exception in an ApiException.
            throw new IllegalArgumentException("bad url: " + baseUrl + " + " + url);
        }
        return resolved;
    }

    protected abstract Request.Builder buildRequest();

    /** 后台执行；回调在主线程 */
    public <T> void execute(final SimpleCallBack<T> callBack) {
        RetrofitHttp.EXECUTOR.execute(() -> {
            String body = null;
            ApiException error = null;
            try {
                Request.Builder builder = buildRequest();
                // Applied after buildRequest with header(), which replaces any header of the same
                // name.
                for (Map.Entry<String, String> header : headers.headersMap.entrySet()) {
                    builder.header(header.getKey(), header.getValue());
                }
                body = call(builder.build());
            } catch (ApiException e) {
                error = e;
            } catch (RuntimeException e) {
                error = new ApiException(e.getMessage(), e);
            }
            final String result = body;
            final ApiException failure = error;
            // The outcome is delivered on the main thread: onError or onSuccess first, then
            // onCompleted.
            RetrofitHttp.MAIN.post(() -> {
                if (failure != null) {
                    callBack.onError(failure);
                } else {
                    callBack.onSuccess((T) result);
                }
                callBack.onCompleted();
            });
        });
    }

    /** 只在网络失败时重试；HTTP 错误直接失败 */
    private String call(Request request) throws ApiException {
        RetrofitHttp http = RetrofitHttp.getInstance();
        // attempt counts from 0, so retryCount 3 allows four calls. A network IOException sleeps
        // getRetryDelay(attempt + 1) and loops. An HTTP error status throws ApiException, which
        // the IOException catch does not take, so such statuses are never retried.
        for (int attempt = 0; ; attempt++) {
            try (Response response = http.getOkHttpClient().newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new ApiException("HTTP " + response.code() + " " + response.message(), null);
                }
                // The body is read while the response is still open, and try-with-resources closes
                // the response on every path; an IOException while reading the body is retried
                // like a connection failure.
                return response.body().string();
            } catch (IOException e) {
                if (attempt >= http.getRetryCount()) {
                    throw new ApiException(e.toString(), e);
                }
            }
            try {
                Thread.sleep(http.getRetryDelay(attempt + 1));
            } catch (InterruptedException e) {
                // An interrupt during the wait ends retrying and reports failure.
                throw new ApiException(e.toString(), e);
            }
        }
    }
}
