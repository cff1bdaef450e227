/*
 * Holds the state of a suspended MediaRepository.lookupModel call and re-enters lookupModel with
 * itself when resumed.
 */
package elnetia.media;

import io.trtc.tuikit.albumpickercore.api.AlbumMediaModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ModelContinuation extends ContinuationImpl {
    public MediaRepository L$0;
    public AlbumMediaModel L$1;
    public Object L$2;
    public Object L$3;
    public Object result;
    public int label;
    public final MediaRepository owner;

    public ModelContinuation(MediaRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // lookupModel gets nulls for its three inputs, so on resume its values must come from this
        // object's fields, with label's sign bit marking the resumption.
        return owner.lookupModel(null, null, null, this);
    }
}
