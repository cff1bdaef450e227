/*
 * Holds the state of a suspended AlbumSelector.select call and, when resumed, re-enters select
 * with itself as the continuation.
 */
package elnetia.media;

import io.trtc.tuikit.albumpickercore.api.ElneTiaMediaType;

import java.io.Serializable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AlbumSelectorContinuation extends ContinuationImpl {
    public AlbumSelector L$0;
    public Serializable L$1;
    public Object L$2;
    public ElneTiaMediaType L$3;
    public Object L$4;
    public Object result;
    public int label;
    public final AlbumSelector owner;

    public AlbumSelectorContinuation(AlbumSelector owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this object as resumed, and the null arguments passed next
        // mean select must rebuild its inputs from these public fields.
        this.label |= Integer.MIN_VALUE;
        return AlbumSelector.select(owner, null, null, null, null, this);
    }
}
