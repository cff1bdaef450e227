package player;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.CacheWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import media.DataSourceFactoryProvider;

/**
 * Reads the first megabyte of upcoming videos into the players' shared disk cache
 * (DataSourceFactoryProvider) in the background, so paging to them starts without waiting for the
 * network. A new preload or release() cancels the ones still running.
 */
@UnstableApi
public class VideoPreloader {
    private static final long PRELOAD_BYTES = 1024 * 1024;
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final List<CacheWriter> writers = new ArrayList<>();

    public static synchronized void preload(Context context, List<String> urls) {
        release();
        for (String url : urls) {
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            CacheDataSource source = (CacheDataSource) DataSourceFactoryProvider.getDataSourceFactory(context).createDataSource();
            DataSpec spec = new DataSpec.Builder().setUri(Uri.parse(url)).setLength(PRELOAD_BYTES).build();
            CacheWriter writer = new CacheWriter(source, spec, null, null);
            writers.add(writer);
            executor.execute(() -> {
                try {
                    writer.cache();
                } catch (IOException | RuntimeException e) {
                    // Cancelled or unreachable: the player loads it itself.
                }
            });
        }
    }

    public static synchronized void release() {
        for (CacheWriter writer : writers) {
            writer.cancel();
        }
        writers.clear();
    }
}
