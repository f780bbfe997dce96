/*
 * Holds third-party platform app credentials and ad code-slot ids for splash, rewarded video and
 * top-up screens; all are non-final statics that any code can reassign at run time.
 */
package com.torteren.abeastpeoject.RxRetrofitHttp.api;

/**
 * @Description:第三方平台的配置（闲玩、穿山甲代码位）
 */
public class BaseConstants {

    /** 闲玩 appid / appsecret */
    public static String appid = "YOUR_XIANWAN_APP_ID";
    public static String appsecret = "YOUR_XIANWAN_APP_SECRET";

    /** 穿山甲代码位：开屏、激励视频、补充能量 */
    public static String Splash_mCodeId = "YOUR_SPLASH_CODE_ID";
    public static String Video_mCodeId = "YOUR_VIDEO_CODE_ID";
    public static String BuChong_mCodeId = "YOUR_BUCHONG_CODE_ID";
}
