package media;

import android.content.Context;

import androidx.media3.common.util.UnstableApi;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import java.io.File;

/**
 * The data source the app's video players read through: network or file reads behind one disk
 * cache (cacheDir/video, 200 MB, least recently used out first), shared by every player so a
 * video watched once plays again from disk.
 */
@UnstableApi
public class DataSourceFactoryProvider {

    private static SimpleCache cache;

    public static synchronized DataSource.Factory getDataSourceFactory(Context context) {
        Context app = context.getApplicationContext();
        if (cache == null) {
            cache = new SimpleCache(new File(app.getCacheDir(), "video"),
                    new LeastRecentlyUsedCacheEvictor(200L * 1024 * 1024), new StandaloneDatabaseProvider(app));
        }
        return new CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(new DefaultDataSource.Factory(app))
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
    }
}
