/*
 * Holds process-wide HTTP settings in one lazily created instance and hands out GET and POST
 * request builders that read those settings. Timeouts feed a cached OkHttpClient, which is rebuilt
 * after any timeout change. BaseRequest reads the retry count and delays between attempts. Common
 * headers and params are copied into each request when it is constructed, so later additions reach
 * only requests created afterwards. Request work runs on EXECUTOR, and results come back through
 * MAIN.
 */
package com.torteren.abeastpeoject.RxRetrofitHttp;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.torteren.abeastpeoject.RxRetrofitHttp.cache.converter.IDiskConverter;
import com.torteren.abeastpeoject.RxRetrofitHttp.model.HttpHeaders;
import com.torteren.abeastpeoject.RxRetrofitHttp.model.HttpParams;
import com.torteren.abeastpeoject.RxRetrofitHttp.request.GetRequest;
import com.torteren.abeastpeoject.RxRetrofitHttp.request.PostRequest;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * @Description:网络请求入口：全局设置（基础地址、超时、重试、公共请求头和参数）与 get/post
 */
public final class RetrofitHttp {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile RetrofitHttp singleton;

    /** 回调都在主线程 */
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** 请求在后台线程执行 */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "RetrofitHttp");
        // Daemon threads do not keep the JVM alive. The cached pool creates threads on demand and
        // reuses idle ones, so concurrent requests each get their own thread.
        t.setDaemon(true);
        return t;
    });

    private long readTimeOut = 60000L;
    private long writeTimeOut = 60000L;
    private long connectTimeout = 60000L;
    /**
     * With the defaults a failing request is tried up to four times, waiting 500 ms before each
     * retry.
     */
    private int retryCount = 3;
    private int retryDelay = 500;
    private int retryIncreaseDelay = 0;
    private String baseUrl;
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private final HttpParams commonParams = new HttpParams();
    /**
     * Cached client; null means the next getOkHttpClient call must rebuild it from the current
     * timeouts.
     */
    private OkHttpClient okHttpClient;

    /** 应用启动时调用；设置都在 getInstance() 的链上，这里不需要保存什么 */
    public static void init(Application app) {
    }

    public static RetrofitHttp getInstance() {
        if (singleton == null) {
            // The unsynchronized check skips the lock once the instance exists; the second check
            // inside the lock stops two threads that both saw null from creating two instances.
            synchronized (RetrofitHttp.class) {
                if (singleton == null) {
                    singleton = new RetrofitHttp();
                }
            }
        }
        return singleton;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public synchronized RetrofitHttp setReadTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        // Dropping the client makes the next getOkHttpClient call build one with the new timeout;
        // calls already holding the old client keep its settings.
        okHttpClient = null;
        return this;
    }

    public synchronized RetrofitHttp setWriteTimeOut(long writeTimeout) {
        this.writeTimeOut = writeTimeout;
        okHttpClient = null;
        return this;
    }

    public synchronized RetrofitHttp setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        okHttpClient = null;
        return this;
    }

    /** 网络失败时的重试次数 */
    public RetrofitHttp setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /** 第一次重试前的等待（毫秒） */
    public RetrofitHttp setRetryDelay(int retryDelay) {
        this.retryDelay = retryDelay;
        return this;
    }

    /** 之后每次重试多等的时间（毫秒） */
    public RetrofitHttp setRetryIncreaseDelay(int retryIncreaseDelay) {
        this.retryIncreaseDelay = retryIncreaseDelay;
        return this;
    }

    public RetrofitHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    /** 缓存设置：没有请求选用缓存模式，所以不读写磁盘缓存 */
    public RetrofitHttp setCacheDiskConverter(IDiskConverter converter) {
        return this;
    }

    public RetrofitHttp setCacheMaxSize(long maxSize) {
        return this;
    }

    public RetrofitHttp setCacheVersion(int cacheVersion) {
        return this;
    }

    /** 不传证书时用系统信任的证书 */
    public RetrofitHttp setCertificates(InputStream... certificates) {
        return this;
    }

    /** 与已有的公共请求头合并，同名的覆盖 */
    public RetrofitHttp addCommonHeaders(HttpHeaders headers) {
        commonHeaders.put(headers);
        return this;
    }

    /** 与已有的公共参数合并，同名的覆盖 */
    public RetrofitHttp addCommonParams(HttpParams params) {
        commonParams.put(params);
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            // Built lazily under the same lock as the timeout setters, so a setter cannot clear
            // the field while it is being assigned here.
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeOut, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS)
                    .build();
        }
        return okHttpClient;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /** 第 n 次重试（从 1 数）前等待的毫秒数 */
    public long getRetryDelay(int n) {
        // The cast to long keeps the product from overflowing int. For example, retryDelay 500 and
        // increase 200 give 500, 700 and 900 ms for n = 1, 2 and 3.
        return retryDelay + (long) (n - 1) * retryIncreaseDelay;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    public HttpParams getCommonParams() {
        return commonParams;
    }
}
