/*
 * Looks up MediaStore rows by uri and writes compressed JPEG copies of pictures. findModel queries
 * on the IO dispatcher and keeps the first row. lookupModel chains findModel and compress.
 * compress decodes the picture, writes the copy and runs each progress report on the main thread
 * through onMain. Each suspending method is a labeled state machine whose state object keeps its
 * arguments in L$ fields across suspensions.
 */
package elnetia.media;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import io.trtc.tuikit.albumpickercore.api.AlbumMediaModel;
import io.trtc.tuikit.albumpickercore.api.CompressQuality;
import io.trtc.tuikit.albumpickercore.api.ElneTiaMediaProcessListener;
import io.trtc.tuikit.albumpickercore.api.ElneTiaMediaType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * One media item: its MediaStore row (findModel, lookupModel) and its compressed copy (compress),
 * with progress reported on the main thread.
 */
public final class MediaRepository {
    /**
     * The same loader AlbumSelector uses; its context supplies the content resolver and the cache
     * folder.
     */
    private final AlbumMediaLoader loader;

    public MediaRepository(AlbumMediaLoader loader) {
        this.loader = loader;
    }

    /**
     * The item at uri if MediaStore holds it and it is of type (null: any), else null.
     * Suspends once, on the query (ModelLookupContinuation).
     */
    public Object findModel(Uri uri, ElneTiaMediaType type, Continuation continuation) {
        ModelLookupContinuation c;
        // This method's own state object is reused only when label's sign bit marks a resume; the
        // bit is cleared and the saved step continues.
        if (continuation instanceof ModelLookupContinuation && (((ModelLookupContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            c = (ModelLookupContinuation) continuation;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new ModelLookupContinuation(this, (ContinuationImpl) continuation);
        }
        Object result = c.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                c.label = 1;
                // The query runs on the IO dispatcher. label is set to 1 first, so a suspended
                // query resumes into step 1 with the cursor as its result.
                result = BuildersKt.withContext(Dispatchers.getIO(), new MediaCursorQuery(loader, 1, uri, AlbumMediaLoader.COLUMNS, null), c);
                if (result == suspended) return suspended;
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        List<AlbumMediaModel> rows = AlbumMediaLoader.read((Cursor) result);
        // Only the first row counts. An empty result gives null, and any further rows for the same
        // uri are ignored.
        c.L$0 = rows.isEmpty() ? null : rows.get(0);
        // Example: a video row requested with type IMAGE returns null, and so does a missing row.
        // With type null, any row that is found is returned.
        if (c.L$0 == null || (type != null && c.L$0.getMediaType() != type)) return null;
        return c.L$0;
    }

    /**
     * The item at uri, compressed into the cache folder at quality; null when MediaStore does not
     * hold it. Suspends on findModel, then on compress (ModelContinuation).
     */
    public Object lookupModel(Uri uri, CompressQuality quality, ElneTiaMediaProcessListener listener, Continuation continuation) {
        ModelContinuation c;
        if (continuation instanceof ModelContinuation && (((ModelContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            c = (ModelContinuation) continuation;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new ModelContinuation(this, (ContinuationImpl) continuation);
        }
        Object result = c.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The state object keeps this repository so that step 1 can call compress on it
                // after a resume.
                c.L$0 = this;
                c.L$2 = quality;
                c.L$3 = listener;
                c.label = 1;
                // With type null, a found item of any media type goes on to compress.
                result = findModel(uri, null, c);
                if (result == suspended) return suspended;
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // With no row, nothing is compressed and no progress is reported.
        if (result == null) return null;
        c.L$1 = (AlbumMediaModel) result;
        c.label = 2;
        // Copies go into the loader context's cache folder. label 2 makes a resumed compress
        // return its result unchanged.
        result = c.L$0.compress(c.L$1, loader.context.getCacheDir(), (CompressQuality) c.L$2, (ElneTiaMediaProcessListener) c.L$3, c);
        if (result == suspended) return suspended;
        return result;
    }

    /**
     * Writes a picture again as a JPEG at quality into dir and keeps the copy's path in the model
     * (getProcessedPath); videos and unreadable pictures are handed back as they are. Reports 0.1,
     * 0.5 and 1.0 (true when a copy was written) to listener. Returns media.
     * Suspends on each report (CompressMediaContinuation).
     */
    public Object compress(AlbumMediaModel media, File dir, CompressQuality quality, ElneTiaMediaProcessListener listener, Continuation continuation) {
        CompressMediaContinuation c;
        if (continuation instanceof CompressMediaContinuation && (((CompressMediaContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            c = (CompressMediaContinuation) continuation;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new CompressMediaContinuation(this, (ContinuationImpl) continuation);
        }
        Object result = c.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Function2 report;
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                c.L$1 = media;
                c.L$2 = dir;
                c.L$3 = quality;
                c.L$4 = listener;
                c.label = 1;
                // The first report must finish on the main thread before any decoding. There is no
                // break, so an immediate return falls into step 1, as a resume does.
                if (onMain(new ProgressTenthNotifier(listener, media, null), c) == suspended) return suspended;
            case 1:
                ResultKt.throwOnFailure(result);
                media = (AlbumMediaModel) c.L$1;
                Bitmap bitmap = null;
                // Only pictures are decoded; a video keeps bitmap null and skips the JPEG write.
                if (media.getMediaType() == ElneTiaMediaType.IMAGE) {
                    // try-with-resources closes the stream whether decoding succeeds or fails; a
                    // read error is logged and leaves bitmap null.
                    try (InputStream in = loader.context.getContentResolver().openInputStream(media.getUri())) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } catch (Exception e) {
                        Log.e("MediaRepository", "cannot read " + media.getUri() + ": " + e.getMessage());
                    }
                }
                // Videos, undecodable pictures and read errors all skip the middle report and the
                // write, and go straight to the final report.
                if (bitmap == null) {
                    report = new ProgressFinishNotifier(c.L$4, media, null);
                    break;
                }
                // The bitmap waits in the state object while the middle report runs on the main
                // thread.
                c.L$0 = bitmap;
                c.label = 2;
                if (onMain(new ProgressHalfNotifier(c.L$4, media, null), c) == suspended) return suspended;
            case 2:
                ResultKt.throwOnFailure(result);
                media = (AlbumMediaModel) c.L$1;
                bitmap = (Bitmap) c.L$0;
                // Cleared once read back, so the state object does not hold the bitmap through the
                // final report.
                c.L$0 = null;
                File out = null;
                boolean written;
                try {
                    // createTempFile puts a unique part between prefix and suffix, so parallel
                    // workers do not overwrite each other's copy.
                    out = File.createTempFile("IMG_", ".jpg", (File) c.L$2);
                    try (OutputStream os = new FileOutputStream(out)) {
                        // The chosen quality's jpegQuality becomes the JPEG quality argument, on
                        // Bitmap.compress's 0 to 100 scale.
                        written = bitmap.compress(Bitmap.CompressFormat.JPEG, c.L$3.jpegQuality, os);
                    }
                } catch (Exception e) {
                    Log.e("MediaRepository", "cannot write " + out + ": " + e.getMessage());
                    written = false;
                }
                // Only a written copy sets the processed path; otherwise the model keeps its
                // earlier value.
                if (written) {
                    media.setProcessedPath(out.getPath());
                    report = new ProgressCompleteNotifier(c.L$4, media, null);
                } else {
                    // out is null when createTempFile itself failed. Otherwise the partial or
                    // empty file is removed.
                    if (out != null) out.delete();
                    report = new ProgressFinishNotifierAlt(c.L$4, media, null);
                }
                break;
            case 3:
                ResultKt.throwOnFailure(result);
                return c.L$1;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // All three outcomes end here. The chosen final report runs on the main thread, and label
        // 3 makes a resume return the saved model.
        c.label = 3;
        if (onMain(report, c) == suspended) return suspended;
        return c.L$1;
    }

    /**
     * Runs report on the main dispatcher and suspends the caller until it completes.
     */
    private static Object onMain(Function2 report, Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getMain(), report, continuation);
    }
}
