/*
 * Runs a suspending block at once in the caller's thread, without a dispatcher, and routes its
 * outcome to a completion. startCoroutine installs the completion's thread context around that
 * first run and reports an immediate value or error to the completion. runInContext makes the
 * JobContinuation its own completion, so an immediate result passes through tryResume and
 * completeResume and is returned or thrown to the caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine.dispatch

import app.continuation.CompletedExceptionally
import app.continuation.RESUME_TOKEN
import app.continuation.unboxState
import coroutine.internal.JobContinuation
import coroutine.internal.restoreThreadContext
import coroutine.internal.updateThreadContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.jvm.internal.probeCoroutineResumed
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException

object CoroutineStarter {

    fun <R, T> startCoroutine(block: suspend R.() -> T, receiver: R, completion: Continuation<T>) {
        val actualCompletion = probeCoroutineCreated(completion)

        // Errors from the context update or the block's first segment land in the catch below and
        // become a failed completion instead of escaping.
        val value: Any? = try {
            val ctx = actualCompletion.context
            val oldValue = updateThreadContext(ctx, null)
            try {
                probeCoroutineResumed(actualCompletion)
                block.startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
            } finally {
                restoreThreadContext(ctx, oldValue)
            }
        } catch (e: Throwable) {
            // A DispatchException is unwrapped so the completion sees the underlying error, not
            // the wrapper.
            val cause = if (e is DispatchException) e.cause else e
            actualCompletion.resumeWith(Result.failure(cause))
            return
        }
        // On suspension nothing is resumed here.
        if (value != COROUTINE_SUSPENDED) {
            @Suppress("UNCHECKED_CAST")
            actualCompletion.resumeWith(Result.success(value as T))
        }
    }

    fun <R, T> JobContinuation<T>.runInContext(value: R, block: suspend R.() -> T): Any? =
        runAndHandle(handleTimeout = true, value, block)

    private fun <R, T> JobContinuation<T>.runAndHandle(
        handleTimeout: Boolean,
        value: R,
        block: suspend R.() -> T
    ): Any? {
        // Errors become a result value, so tryResume below handles both outcomes; a
        // DispatchException instead completes this continuation and rethrows through
        // failWithCause.
        val result: Any? = try {
            block.startCoroutineUninterceptedOrReturn(value, this)
        } catch (e: DispatchException) {
            failWithCause(e)
        } catch (e: Throwable) {
            CompletedExceptionally(e)
        }
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        // RESUME_TOKEN from tryResume makes the caller see a suspension instead of a value.
        val state = tryResume(result)

        when (state) {
            RESUME_TOKEN -> return COROUTINE_SUSPENDED
            else -> {
                completeResume()
                if (state is CompletedExceptionally) {
                    // With handleTimeout true the cause is always rethrown; otherwise a
                    // TimeoutCancellationException from this same continuation is not, and the
                    // block's own result is thrown or returned.
                    if (handleTimeout || isNotOwnTimeout(state.cause)) {
                        throw state.cause
                    }
                    if (result is CompletedExceptionally) {
                        throw result.cause
                    }
                    return result
                } else {
                    return unboxState(state)
                }
            }
        }
    }

    /** True unless the cause is a timeout raised by this very coroutine. */
    private fun JobContinuation<*>.isNotOwnTimeout(cause: Throwable) =
        cause !is TimeoutCancellationException || cause.coroutine !== this

    /**
     * Typed Nothing so it can be the value of the catch branch above.
     */
    private fun JobContinuation<*>.failWithCause(e: DispatchException): Nothing {
        completeWith(CompletedExceptionally(e.cause))
        throw e.cause
    }
}
