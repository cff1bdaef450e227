package com.tencent.RxRetrofitHttp.cache.converter;

/**
 * The converter the app hands to EasyHttp.setCacheDiskConverter (Java serialization, by its
 * name). There is no response cache, so it holds no code; see IDiskConverter.
 */
public class SerializableDiskConverter implements IDiskConverter {
}
