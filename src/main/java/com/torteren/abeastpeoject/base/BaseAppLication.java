/*
 * Sets up process-wide services on application start: onCreate stores the instance statically,
 * records the main thread id, then initializes HTTP, crash reporting, the Fresco image pipeline
 * and the ad SDKs in that order. The static instance and activity map are shared by all callers,
 * and getAppContext needs onCreate to have run first.
 */
package com.torteren.abeastpeoject.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.WindowManager;

import com.torteren.abeastpeoject.RxRetrofitHttp.RetrofitHttp;
import com.torteren.abeastpeoject.RxRetrofitHttp.api.BaseConstants;
import com.tencent.bugly.crashreport.CrashReport;
import com.xianwan.sdklibrary.helper.XWAdSdk;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActivityNavigator;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.common.internal.Supplier;
import unnamed.AdManagerHolder;

public class BaseAppLication extends Application {
    /**
     * Null until onCreate runs, so calling getAppContext earlier throws NullPointerException.
     */
    public static BaseAppLication instance;
    public static int mainThreadId =-1;
    /**
     * 多Activity的应用，在调用结束所有Activity的时，及时释放对象
     */
    public static Map<String, Activity> activities = new HashMap<>();

    public WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();

    public static String sessionToken;


    /**
     * Keyed by tag, so registering a second activity under an existing tag replaces the first;
     * entries stay in the map until finishAllActivities clears it.
     */
    public static void registerActivity(Activity activity, String tag) {

        activities.put(tag, activity);
    }

    /**
     * Finishes every registered activity and skips null entries, then empties the map.
     */
    public static void finishAllActivities(String exceptTag) {
        for (String key : activities.keySet()) {
            Activity activity = activities.get(key);
            if (activity != null) {
                activity.finish();
            }
        }
        // Cleared after the loop rather than removed inside it, because changing the map while
        // iterating its keySet would throw ConcurrentModificationException.
        activities.clear();
    }

    //    将application放到内存中去，随时使用
    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    //    fresco 的加载
    public static int cacheSize = 30 * 1024 * 1024;

    public final ImagePipelineConfig createImagePipeline(Context context) {
        // With 30 * 1024 * 1024 = 31457280 bytes for both the cache and the eviction queue, and
        // Integer.MAX_VALUE for the entry counts and the per-entry size, only total bytes limit
        // the bitmap cache.
        final MemoryCacheParams memoryCache = new MemoryCacheParams(cacheSize, Integer.MAX_VALUE, cacheSize, Integer.MAX_VALUE, Integer.MAX_VALUE);
        Supplier<MemoryCacheParams> memoryCacheSupplier = new Supplier<MemoryCacheParams>() {
            @Override
            public MemoryCacheParams get() {
                return memoryCache;
            }
        };
        //  Configure the memory cache parameters
        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(context);
        builder.setBitmapMemoryCacheParamsSupplier(memoryCacheSupplier);
        builder.setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY);
        return builder.build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any SDK init, so getAppContext works for everything initialized below.
        instance =this;
        mainThreadId =android.os.Process.myTid();
        RetrofitHttp.init(this);


        Context context = getApplicationContext();
// 获取当前包名
        String packageName = context.getPackageName();
// 获取当前进程名
        String processName = ActivityNavigator.getProcessName(android.os.Process.myPid());
// 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Reports are uploaded only from the main process, whose name equals the package name, or
        // when the process name cannot be determined.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
// 初始化Bugly
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);

//        fresco
        Fresco.initialize(this, createImagePipeline(this));

//        初始化广告SDK
        XWAdSdk.init(this, BaseConstants.appid, BaseConstants.appsecret);

//        打开SDK log日志
        XWAdSdk.showLOG(true);

        AdManagerHolder.init(this);
    }
}
