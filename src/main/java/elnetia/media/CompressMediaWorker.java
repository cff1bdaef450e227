/*
 * A coroutine body that compresses one item and posts it to the shared result channel.
 * MediaProcessor launches one worker per index, and each worker reads processor.media at its own
 * index, so that list must be set before launch and stay unchanged while workers run. Step 0
 * compresses, step 1 sends, and step 2 finishes after a suspended send.
 */
package elnetia.media;

import io.trtc.tuikit.albumpickercore.api.CompressQuality;
import io.trtc.tuikit.albumpickercore.api.ElneTiaMediaProcessListener;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.Channel;

/**
 * Compresses the processor's item at index (MediaRepository.compress into the processor's folder)
 * and sends the result into channel, where MediaProcessor.process collects it.
 */
public final class CompressMediaWorker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaProcessor processor;
    public final Channel channel;
    public final CompressQuality quality;
    public final int index;
    public final ElneTiaMediaProcessListener listener;
    public int label;

    public CompressMediaWorker(MediaProcessor processor, Channel channel, CompressQuality quality, int index, ElneTiaMediaProcessListener listener, Continuation continuation) {
        // Arity 2: the lambda takes a scope and a continuation.
        super(2, continuation);
        this.processor = processor;
        this.channel = channel;
        this.quality = quality;
        this.index = index;
        this.listener = listener;
    }

    /**
     * Each start gets a fresh copy with the same captured values, so its label begins at 0.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CompressMediaWorker(processor, channel, quality, index, listener, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CompressMediaWorker) create(scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                // label is set before the call so that a suspended compress resumes into step 1
                // with the compressed model.
                result = processor.repository.compress(processor.media.get(index), processor.dir, quality, listener, this);
                if (result == suspended) return suspended;
            // There is no break, so an immediate result falls through and is sent at once, just as
            // a resumed one is.
            case 1:
                ResultKt.throwOnFailure(result);
                label = 2;
                // MediaProcessor builds this channel with unlimited capacity, so send does not
                // wait for the collecting loop.
                if (channel.send(result, this) == suspended) return suspended;
                return kotlin.Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(result);
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
