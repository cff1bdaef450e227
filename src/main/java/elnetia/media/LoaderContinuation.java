/*
 * Holds the state of a suspended AlbumMediaLoader.load call and re-enters load with itself when
 * resumed.
 */
package elnetia.media;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoaderContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AlbumMediaLoader loader;

    public LoaderContinuation(AlbumMediaLoader loader, ContinuationImpl continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Both flags are passed as false on every resume, whatever the first call used.
        return loader.load(false, false, this);
    }
}
