/*
 * Builds a list of media albums from the device's MediaStore. load picks a content URI from the
 * images and videos flags, runs the query on the IO dispatcher through MediaCursorQuery, and may
 * suspend once on it before continuing. It then passes the returned cursor to read, which keeps
 * only image and video rows and turns them into AlbumMediaModel items. Finally, load groups the
 * items by bucket name into AlbumModel entries and sorts them with MediaCountComparator. load must
 * be driven as a suspending call, with a Continuation.
 */
package elnetia.media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import io.trtc.tuikit.albumpickercore.api.AlbumMediaModel;
import io.trtc.tuikit.albumpickercore.api.AlbumModel;
import io.trtc.tuikit.albumpickercore.api.ElneTiaMediaType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Reads the device's pictures and videos from MediaStore and groups them into albums (buckets).
 */
public final class AlbumMediaLoader {
    /**
     * Column order matters: read fetches values by position (0 id, 1 MIME type, 2 modified date, 3
     * bucket name), so reordering this array misreads every row.
     */
    static final String[] COLUMNS = {"_id", "mime_type", "date_modified", "bucket_display_name"};

    public final Context context;

    public AlbumMediaLoader(Context context) {
        this.context = context;
    }

    /**
     * The albums holding pictures (images) and/or videos, the largest first, each newest first.
     * Suspends once, on the query (LoaderContinuation).
     */
    public Object load(boolean images, boolean videos, Continuation continuation) {
        LoaderContinuation c;
        // A LoaderContinuation whose label has the sign bit set is a resumption. The bit is
        // cleared and its saved state reused, so the switch below continues after the query.
        if (continuation instanceof LoaderContinuation && (((LoaderContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            c = (LoaderContinuation) continuation;
            c.label -= Integer.MIN_VALUE;
        } else {
            // On a first call, a fresh continuation wraps the caller's, keeping the state needed
            // to resume.
            c = new LoaderContinuation(this, (ContinuationImpl) continuation);
        }
        Object result = c.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Both flags select the Files table; videos alone selects the Video table; any
                // other case selects Images. For example, images=false and videos=false still
                // queries Images.
                Uri uri = images && videos ? MediaStore.Files.getContentUri("external")
                        : videos ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                c.label = 1;
                // The label is set to 1 before the call, so a later resumption lands in case 1
                // with the cursor as its result.
                result = BuildersKt.withContext(Dispatchers.getIO(), new MediaCursorQuery(this, 0, uri, COLUMNS, null), c);
                // If the query suspended, the marker goes back to the caller, and the grouping
                // runs only on resumption.
                if (result == suspended) return suspended;
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // A LinkedHashMap keeps buckets in first-seen cursor order; items with the same bucket
        // name, including a null name, share one list.
        Map<String, List<AlbumMediaModel>> buckets = new LinkedHashMap<>();
        for (AlbumMediaModel media : read((Cursor) result)) {
            List<AlbumMediaModel> bucket = buckets.get(media.getBucketName());
            if (bucket == null) buckets.put(media.getBucketName(), bucket = new ArrayList<>());
            bucket.add(media);
        }
        List<AlbumModel> albums = new ArrayList<>();
        for (Map.Entry<String, List<AlbumMediaModel>> bucket : buckets.entrySet()) {
            albums.add(new AlbumModel(bucket.getKey(), bucket.getValue()));
        }
        // Collections.sort is stable, so albums the comparator treats as equal keep their
        // first-seen order.
        Collections.sort(albums, new MediaCountComparator());
        return albums;
    }

    /** The pictures and videos among the cursor's rows (other files are skipped); closes it. */
    static List<AlbumMediaModel> read(Cursor cursor) {
        List<AlbumMediaModel> list = new ArrayList<>();
        // A null cursor, as when the query yields none, gives an empty list, and load then returns
        // no albums.
        if (cursor == null) return list;
        try {
            while (cursor.moveToNext()) {
                String mime = cursor.getString(1);
                // Rows with no MIME type, or one that is neither image/ nor video/ (e.g.
                // application/pdf), are skipped. Only the Files table can hold such rows.
                if (mime == null || !(mime.startsWith("image/") || mime.startsWith("video/"))) continue;
                boolean video = mime.startsWith("video/");
                Uri base = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                list.add(new AlbumMediaModel(ContentUris.withAppendedId(base, cursor.getLong(0)),
                        video ? ElneTiaMediaType.VIDEO : ElneTiaMediaType.IMAGE, cursor.getLong(2), cursor.getString(3)));
            }
        } finally {
            // Closed in finally so the cursor is released even if reading a row throws.
            cursor.close();
        }
        return list;
    }
}
