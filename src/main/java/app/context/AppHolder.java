/*
 * Keeps one lazily created holder and forwards app-wide lookups to the provider assigned to its
 * public field; the context lookup returns null until a provider is set.
 */
package app.context;

import android.content.Context;

import cache.Cache;

public class AppHolder implements AppProvider {
    public static AppHolder instance;
    public AppProvider provider;

    public static AppHolder getInstance() {
        if (instance == null) {
            // Checking again inside the lock keeps two racing threads from each creating a holder.
            synchronized (AppHolder.class) {
                if (instance == null) {
                    instance = new AppHolder();
                }
            }
        }
        return instance;
    }

    @Override
    public Cache getCache() {
        if (provider == null) {
            return null;
        }
        // the provider is queried, but no cache is handed out
        provider.getCache();
        return null;
    }

    @Override
    public Context getAppContext() {
        return provider == null ? null : provider.getAppContext();
    }
}
