/*
 * Coroutine body that, run in a CoroutineScope, launches one CompressMediaWorker on the IO
 * dispatcher and returns Unit without waiting for it. The processor, channel, quality, index and
 * listener are fixed at construction and handed unchanged to each worker it launches. invoke
 * copies this instance through create, which also stores the receiver scope, and runs the copy at
 * once, so the instance it was called on is never run itself.
 */
package elnetia.media;

import io.trtc.tuikit.albumpickercore.api.ElneTiaMediaProcessListener;
import io.trtc.tuikit.albumpickercore.api.CompressQuality;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.Channel;

public final class LaunchMediaProcessingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final MediaProcessor processor;

    public final Channel channel;
    public final CompressQuality quality;
    public final int index;
    public final ElneTiaMediaProcessListener listener;

    public LaunchMediaProcessingCoroutine(MediaProcessor processor, Channel channel, CompressQuality quality, int index, ElneTiaMediaProcessListener listener, Continuation continuation) {
        // Arity 2 fits Function2: a receiver scope plus the continuation.
        super(2, continuation);
        this.processor = processor;
        this.channel = channel;
        this.quality = quality;
        this.index = index;
        this.listener = listener;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LaunchMediaProcessingCoroutine coroutine = new LaunchMediaProcessingCoroutine(processor, channel, quality, index, listener, continuation);
        // Keeps the receiver scope, because invokeSuspend casts it and launches the worker in it;
        // without it a null scope would be passed.
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LaunchMediaProcessingCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The suspended marker is read but not used, because this body never suspends.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(result);
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.scope;
        // The returned Job is dropped, so cancelling the enclosing scope is the way to stop the
        // worker, and failures in it surface through that scope rather than through this return
        // value.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new CompressMediaWorker(processor, channel, quality, index, listener, null));
        return kotlin.Unit.INSTANCE;
    }
}
