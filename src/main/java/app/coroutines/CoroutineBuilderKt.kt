/*
 * Starts suspend blocks at once on the current thread without dispatch, and runs a block inside a
 * ScopeCoroutine. The two undispatched starters install the completion's thread context for the
 * first step and restore it afterwards. They deliver an immediate result or a thrown exception to
 * the completion themselves. runWithCoroutineContext instead completes the scope coroutine itself.
 * It returns the unboxed value or COROUTINE_SUSPENDED, and throws a failure straight to its
 * caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

@Suppress("UNCHECKED_CAST")
fun <T> (suspend () -> T).startCoroutineUndispatched(completion: Continuation<T>) {
        // probeCoroutineCreated lets debug probes wrap the completion, and the wrapped
        // continuation is used both to start the block and to receive its result.
        val actualCompletion = probeCoroutineCreated(completion)
        val result = try {
            val context = completion.context
            val oldValue = updateThreadContext(context, null)
            try {
                startCoroutineUninterceptedOrReturn(actualCompletion)
            } finally {
                // Restoring in finally keeps the caller's thread context intact even when the
                // first step throws.
                restoreThreadContext(context, oldValue)
            }
        } catch (e: Throwable) {
            actualCompletion.resumeWith(Result.failure(e))
            return
        }
        // A suspended block resumes the completion itself later, so only an immediate result is
        // delivered here.
        if (result !== COROUTINE_SUSPENDED) actualCompletion.resumeWith(Result.success(result as T))
}

@Suppress("UNCHECKED_CAST")
fun <R, T> (suspend R.() -> T).startCoroutineUndispatchedWithReceiver(receiver: R, completion: Continuation<T>) {
        val actualCompletion = probeCoroutineCreated(completion)
        val result = try {
            val context = completion.context
            val oldValue = updateThreadContext(context, null)
            try {
                startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
            } finally {
                restoreThreadContext(context, oldValue)
            }
        } catch (e: Throwable) {
            actualCompletion.resumeWith(Result.failure(e))
            return
        }
        if (result !== COROUTINE_SUSPENDED) actualCompletion.resumeWith(Result.success(result as T))
}

internal fun <T,R> ScopeCoroutine<in T>.runWithCoroutineContext(receiver: R, block: suspend R.() -> T): Any? {
    var state: Any? = try {
        // This runs the block with this ScopeCoroutine as its completion, and an exception thrown
        // synchronously is turned into a CompletedExceptionally state.
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (state === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // makeCompletingOnce records the state on the job and may answer COMPLETING_WAITING_CHILDREN
    // while child jobs are still active.
    state = makeCompletingOnce(state)
    // still waiting for children to complete
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    // A failure is rethrown to the caller rather than handed to a continuation. Otherwise the
    // internal boxing of the value is removed.
    if (state is CompletedExceptionally) throw state.cause
    return state.unboxState()
}
