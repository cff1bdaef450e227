/*
 * Picks the album picker's chosen items out of the loaded albums and has them compressed. One
 * AlbumMediaLoader serves both the album query and, through MediaRepository, the processor, which
 * writes into the app cache folder. select runs as a resumable state machine: step 0 loads the
 * albums, step 1 filters, sorts and starts processing, and step 2 returns the processed list.
 * Between steps the arguments wait in the continuation's L$ fields.
 */
package elnetia.media;

import android.content.Context;
import android.net.Uri;

import io.trtc.tuikit.albumpickercore.api.AlbumMediaModel;
import io.trtc.tuikit.albumpickercore.api.AlbumModel;
import io.trtc.tuikit.albumpickercore.api.CompressQuality;
import io.trtc.tuikit.albumpickercore.api.ElneTiaMediaProcessListener;
import io.trtc.tuikit.albumpickercore.api.ElneTiaMediaType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Turns the media the user picked in the album picker (their content uris) into models and hands
 * them back processed (pictures compressed).
 */
public final class AlbumSelector {
    final AlbumMediaLoader loader;
    final MediaProcessor processor;

    public AlbumSelector(Context context) {
        loader = new AlbumMediaLoader(context);
        processor = new MediaProcessor(new MediaRepository(loader), context.getCacheDir());
    }

    /**
     * The picked media of type (null: pictures and videos), newest first, processed at quality.
     * Suspends on loading the albums, then on processing (AlbumSelectorContinuation).
     */
    public static Object select(AlbumSelector selector, ArrayList<Uri> picked, CompressQuality quality,
                                ElneTiaMediaType type, ElneTiaMediaProcessListener listener, Continuation continuation) {
        AlbumSelectorContinuation c;
        // A state object of this method's own type with label's sign bit set carries a resume, so
        // the bit is removed and its saved step is used. Any other continuation belongs to the
        // caller and is wrapped in a fresh object at step 0.
        if (continuation instanceof AlbumSelectorContinuation && (((AlbumSelectorContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            c = (AlbumSelectorContinuation) continuation;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new AlbumSelectorContinuation(selector, (ContinuationImpl) continuation);
        }
        Object result = c.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                c.L$0 = selector;
                c.L$1 = picked;
                c.L$2 = quality;
                c.L$3 = type;
                c.L$4 = listener;
                c.label = 1;
                // The two flags follow type: null gives load(true, true), IMAGE gives load(true,
                // false) and VIDEO gives load(false, true).
                result = selector.loader.load(type != ElneTiaMediaType.VIDEO, type != ElneTiaMediaType.IMAGE, c);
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
        // Both ways into this point read the arguments back from the state object, so a resumed
        // call does not need the original parameters.
        selector = c.L$0;
        picked = (ArrayList<Uri>) c.L$1;
        type = c.L$3;
        List<AlbumMediaModel> media = new ArrayList<>();
        for (AlbumModel album : (List<AlbumModel>) result) {
            for (AlbumMediaModel item : album.getMediaModels()) {
                // An item is kept only if its uri is in picked. With type null every media type
                // passes; otherwise only items of exactly that type pass.
                if (picked.contains(item.getUri()) && (type == null || item.getMediaType() == type)) media.add(item);
            }
        }
        Collections.sort(media, new DateModifiedComparator());
        // The selector and the uri list are not needed after this point, so the state object drops
        // them before the processing wait.
        c.L$0 = null;
        c.L$1 = null;
        c.label = 2;
        // count is media.size(), so the processor waits for one result from every kept item.
        result = selector.processor.process(media, (CompressQuality) c.L$2, media.size(), (ElneTiaMediaProcessListener) c.L$4, c);
        if (result == suspended) return suspended;
        return result;
    }
}
