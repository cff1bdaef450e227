package elnetia.media;

import io.trtc.tuikit.albumpickercore.api.AlbumMediaModel;
import io.trtc.tuikit.albumpickercore.api.CompressQuality;
import io.trtc.tuikit.albumpickercore.api.ElneTiaMediaProcessListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/**
 * Compresses media into dir, one worker per item (CompressMediaWorker, all at once), and collects
 * what the workers send back.
 */
public final class MediaProcessor {
    final MediaRepository repository;
    final File dir;
    /** The items of the running process; each worker takes its own by index. */
    List<AlbumMediaModel> media;

    public MediaProcessor(MediaRepository repository, File dir) {
        this.repository = repository;
        this.dir = dir;
    }

    /**
     * Processes the first count items of media at quality and returns them in media's order, then
     * tells listener that all are done. Suspends on each result and on the last report
     * (ProcessMediaContinuation).
     */
    public Object process(List<AlbumMediaModel> media, CompressQuality quality, int count, ElneTiaMediaProcessListener listener, Continuation continuation) {
        ProcessMediaContinuation c;
        if (continuation instanceof ProcessMediaContinuation && (((ProcessMediaContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            c = (ProcessMediaContinuation) continuation;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new ProcessMediaContinuation(this, continuation);
        }
        Object result = c.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.media = media;
                // Workers of this run read their items from their own processor.
                MediaProcessor run = new MediaProcessor(repository, dir);
                run.media = media;
                // Unlimited: no worker waits for the collecting loop.
                Channel channel = ChannelKt.Channel(Integer.MAX_VALUE, BufferOverflow.SUSPEND, null);
                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(c.getContext());
                for (int i = 0; i < count; i++) {
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new LaunchMediaProcessingCoroutine(run, channel, quality, i, listener, null));
                }
                c.L$0 = media;
                c.L$1 = channel;
                c.L$2 = listener;
                c.L$3 = new ArrayList();
                c.I$0 = count;
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                c.L$3.add(result);
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                return c.L$3;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (c.L$3.size() < c.I$0) {
            c.label = 1;
            result = ((Channel) c.L$1).receive(c);
            if (result == suspended) return suspended;
            c.L$3.add(result);
        }
        List order = (List) c.L$0;
        c.L$3.sort(Comparator.comparingInt(order::indexOf));
        c.label = 2;
        result = BuildersKt.withContext(Dispatchers.getMain(), new ProcessedNotifier(c.L$2, null), c);
        if (result == suspended) return suspended;
        return c.L$3;
    }
}
