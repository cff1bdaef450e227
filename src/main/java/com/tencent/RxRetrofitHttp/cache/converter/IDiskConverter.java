package com.tencent.RxRetrofitHttp.cache.converter;

/**
 * How a response cache would store entries on disk. No request in the app reads from a cache, so
 * EasyHttp only accepts this in its config chain and the interface declares nothing.
 */
public interface IDiskConverter {
}
