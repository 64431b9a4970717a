/*
 * Bridges a Play services Task into a coroutine: a finished task is read at once, while a pending
 * one suspends until its completion listener resumes the caller.
 */
package app.tasks

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> Task<T>.await(): T = awaitInternal(this, null)

private suspend fun <T> awaitInternal(task: Task<T>, cancellationTokenSource: CancellationTokenSource?): T =
    if (task.isComplete) {
        // A stored exception is rethrown before the cancelled flag is checked, so a task that has
        // both reports its exception.
        task.exception?.let { cause -> throw cause } ?: if (task.isCanceled) {
            throw CancellationException("Task $task was cancelled normally.")
        } else {
            task.result
        }
    } else {
        suspendCancellableCoroutine { cont ->

            // The listener runs on the thread that completes the task
            task.addOnCompleteListener(DirectExecutor) {
                when  {
                    it.exception != null -> cont.resumeWithException(it.exception!!)
                    // Cancelling the continuation makes the suspended caller see a
                    // CancellationException, like the completed-and-cancelled branch above.
                    it.isCanceled -> cont.cancel()
                    else  -> cont.resume(it.result)
                }
            }
            // When a token source is given, cancelling the waiting coroutine also cancels the task
            // through that token.
            cancellationTokenSource?.let { token -> cont.invokeOnCancellation { token.cancel() } }
        }
    }
