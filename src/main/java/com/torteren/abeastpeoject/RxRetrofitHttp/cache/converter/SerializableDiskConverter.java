package com.torteren.abeastpeoject.RxRetrofitHttp.cache.converter;

/**
 * @Description:按 Java 序列化存取的缓存转换器；没有请求选用缓存模式，所以它不被读写
 */
public class SerializableDiskConverter implements IDiskConverter {
}
