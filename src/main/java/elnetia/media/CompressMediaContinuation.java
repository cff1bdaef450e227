/*
 * Holds the state of a suspended MediaRepository.compress call, including a quality and a
 * listener, and re-enters compress with itself when resumed.
 */
package elnetia.media;

import io.trtc.tuikit.albumpickercore.api.ElneTiaMediaProcessListener;
import io.trtc.tuikit.albumpickercore.api.CompressQuality;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CompressMediaContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public CompressQuality L$3;
    public ElneTiaMediaProcessListener L$4;
    public long J$0;
    public Object result;
    public int label;
    public final MediaRepository repository;

    public CompressMediaContinuation(MediaRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks a resumption; compress then gets nulls for all four inputs,
        // so its values must come from this object's fields.
        this.label |= Integer.MIN_VALUE;
        return repository.compress(null, null, null, null, this);
    }
}
