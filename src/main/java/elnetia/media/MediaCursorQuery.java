/*
 * Coroutine body that queries the loader's ContentResolver for uri and columns, passing sort and
 * paging as Bundle query arguments, and returns the Cursor or null. Rows come sorted by
 * date_modified, descending, and are capped at limit when limit is positive. Any throwable from
 * the query is logged and turns into a null result, so callers must handle null.
 */
package elnetia.media;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.util.Log;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class MediaCursorQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlbumMediaLoader loader;
    public final int limit;
    public final Uri uri;
    public final String[] columns;

    public MediaCursorQuery(AlbumMediaLoader loader, int limit, Uri uri, String[] columns, Continuation continuation) {
        super(2, continuation);
        this.loader = loader;
        this.limit = limit;
        this.uri = uri;
        this.columns = columns;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MediaCursorQuery(loader, limit, uri, columns, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MediaCursorQuery) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(result);
        ContentResolver contentResolver = loader.context.getContentResolver();
        Bundle bundle = new Bundle();
        // Direction 1 is ContentResolver's descending constant, so the most recently modified rows
        // come first.
        bundle.putInt("android:query-arg-sort-direction", 1);
        int limit = this.limit;
        // A limit of 0 or less adds no paging keys and returns all rows; limit 30 with offset 0
        // asks for the first 30 rows.
        if (limit > 0) {
            bundle.putInt("android:query-arg-limit", limit);
            bundle.putInt("android:query-arg-offset", 0);
        }
        bundle.putStringArray("android:query-arg-sort-columns", new String[]{"date_modified"});
        Cursor cursor = null;
        try {
            // This Bundle overload of query needs API level 26 or higher.
            cursor = contentResolver.query(uri, columns, bundle, (CancellationSignal) null);
        } catch (Throwable exception) {
            Log.e("AlbumMediaLoader", "SecurityException querying " + uri + ": " + exception.getMessage());
        }
        // The cursor is not closed here; the caller owns it and must close it.
        return cursor;
    }
}
