/*
 * Holds the state of a suspended MediaRepository.findModel call and re-enters findModel with
 * itself when resumed.
 */
package elnetia.media;

import io.trtc.tuikit.albumpickercore.api.AlbumMediaModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ModelLookupContinuation extends ContinuationImpl {
    public AlbumMediaModel L$0;
    public Object result;
    public int label;
    public final MediaRepository owner;

    public ModelLookupContinuation(MediaRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Both inputs are null on resume; the sign bit set on label marks the call as a
        // resumption.
        return owner.findModel(null, null, this);
    }
}
