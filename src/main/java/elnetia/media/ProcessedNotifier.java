/*
 * Coroutine body that calls onMediaProcessed on the captured listener once per run and never
 * suspends. A null listener is allowed: nothing is called and the body returns null rather than
 * Unit.
 */
package elnetia.media;

import io.trtc.tuikit.albumpickercore.api.ElneTiaMediaProcessListener;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ProcessedNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ElneTiaMediaProcessListener listener;

    public ProcessedNotifier(ElneTiaMediaProcessListener listener, Continuation continuation) {
        super(2, continuation);
        this.listener = listener;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored because the body uses no receiver.
        return new ProcessedNotifier(listener, continuation);
    }

    /**
     * Builds a new instance on each call, reusing the captured listener; the scope is not used.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        Continuation c = (Continuation) continuation;
        return new ProcessedNotifier(listener, c).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure carried in result is rethrown here, before the listener is called.
        kotlin.ResultKt.throwOnFailure(result);
        ElneTiaMediaProcessListener listener = this.listener;
        kotlin.Unit unit;
        // Whether the body returns null or Unit is the only trace of which branch ran.
        if (listener != null) {
            listener.onMediaProcessed();
            unit = kotlin.Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }
}
