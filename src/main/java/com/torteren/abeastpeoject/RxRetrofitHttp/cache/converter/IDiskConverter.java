package com.torteren.abeastpeoject.RxRetrofitHttp.cache.converter;

/**
 * @Description:磁盘缓存的数据转换器（RetrofitHttp.setCacheDiskConverter 的参数类型）
 */
public interface IDiskConverter {
}
