/*
 * Starts coroutines through their interceptor with cancellable resumption. Any exception thrown
 * while starting goes to a completion continuation and is then rethrown, and all three starters
 * share resumeWithException for that path.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

// Hands the failure to the completion, then rethrows it.
fun resumeWithException(completion: Continuation<*>, e: Throwable)
{
    completion.resumeWith(kotlin.Result.Companion.failure(e))
    // Because of the rethrow, a start that fails never returns normally to the caller, even though
    // the completion has already been failed.
    throw e
}

@InternalCoroutinesApi
fun <T> (suspend () -> T).startCoroutineCancellable(completion: Continuation<T>) =
    try {
        // The coroutine is created without interception, and intercepted() then wraps it so the
        // first step goes through the context's dispatcher instead of running directly on the
        // calling thread.
        createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithException(completion, e)
    }

fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
    receiver: R, completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null) =
    try {
        // onCancellation is passed on so the caller can react if the job is cancelled before the
        // dispatched first step runs.
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        resumeWithException(completion, e)
    }

fun Continuation<Unit>.startCoroutineCancellable(fatalCompletion: Continuation<*>) =
    try {
        // The receiver is an already created continuation, so only interception and dispatch
        // remain. Failures go to fatalCompletion, not to this continuation.
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithException(fatalCompletion, e)
    }
