/*
 * Coroutine body that reports progress 0.1 with the flag false for the captured media item to the
 * captured listener, once per run and without suspending. A null listener is allowed and makes the
 * body return null instead of Unit.
 */
package elnetia.media;

import io.trtc.tuikit.albumpickercore.api.AlbumMediaModel;
import io.trtc.tuikit.albumpickercore.api.ElneTiaMediaProcessListener;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ProgressTenthNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ElneTiaMediaProcessListener listener;
    /**
     * Forwarded as-is to onMediaProcessing and not read anywhere else.
     */
    public final AlbumMediaModel media;

    public ProgressTenthNotifier(ElneTiaMediaProcessListener listener, AlbumMediaModel model, Continuation continuation) {
        super(2, continuation);
        this.listener = listener;
        this.media = model;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // value is ignored; the new copy keeps the same listener and media.
        return new ProgressTenthNotifier(listener, media, continuation);
    }

    /**
     * Builds a new instance on each call, reusing the captured listener and media; the scope is
     * not used.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        Continuation c = (Continuation) continuation;
        return new ProgressTenthNotifier(listener, media, c).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure carried in result is rethrown before any listener call.
        kotlin.ResultKt.throwOnFailure(result);
        ElneTiaMediaProcessListener listener = this.listener;
        kotlin.Unit unit;
        if (listener != null) {
            // 0.1 is the lowest progress among these notifiers, below the 0.5 and 1.0 the others
            // send; the flag is false here.
            listener.onMediaProcessing(media, 0.1f, false);
            unit = kotlin.Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }
}
