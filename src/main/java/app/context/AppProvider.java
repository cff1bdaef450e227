/*
 * Declares the cache and Android context lookups that a holder forwards.
 */
package app.context;

import android.content.Context;

import cache.Cache;

public interface AppProvider {
    Cache getCache();
    Context getAppContext();
}
