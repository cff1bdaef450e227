/*
 * Holds the state of a suspended MediaProcessor.process call, including a listener and an
 * ArrayList, and re-enters process with itself when resumed.
 */
package elnetia.media;

import io.trtc.tuikit.albumpickercore.api.ElneTiaMediaProcessListener;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessMediaContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public ElneTiaMediaProcessListener L$2;
    public ArrayList L$3;
    public int I$0;
    public Object result;
    public int label;
    public final MediaProcessor processor;

    public ProcessMediaContinuation(MediaProcessor processor, Continuation continuation) {
        super(continuation);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The sign bit on label marks a resumption, and the nulls and 0 passed here mean process
        // must read its inputs back from these fields.
        return processor.process(null, null, 0, null, this);
    }
}
