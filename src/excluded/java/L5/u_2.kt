/*
 * Coordinates a coroutine that waits in e() with a thread that calls g(), using one
 * AtomicReference slot. The slot holds null, the t_2.b() marker, the t_2.c() marker or a suspended
 * continuation. Either g() resumes a parked continuation, or it turns t_2.b() into t_2.c() so that
 * a later e() returns at once.
 */
package L5

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

internal class u_2 : M5.c_2<s_2<*>>() {

    private val a = AtomicReference<Any?>(null)

    override fun a(owner: s_2<*>): Boolean {
        // 已被占用
        if (N5.d_2.a(a) != null) {
            return false
        }
        N5.d_2.b(a, t_2.b())
        return true
    }

    override fun b(owner: s_2<*>): Array<Continuation<Unit>?> {
        N5.d_2.b(a, null)
        return M5.b_2.a
    }

    suspend fun e() {
        suspendCancellableCoroutine { cont: CancellableContinuation<Unit> ->
            if (!a.compareAndSet(t_2.b(), cont)) {
                cont.resume(Unit)
            }
        }
    }

    fun g() {
        // Every compare-and-set can lose to another thread, so each branch re-reads the slot until
        // one succeeds or nothing is left to do.
        while (true) {
            val currentOwner = N5.d_2.a(a)

            when {
                currentOwner == null -> {
                    break
                }

                currentOwner === t_2.c() -> {
                    break
                }

                currentOwner === t_2.b() -> {
                    if (a.compareAndSet(currentOwner, t_2.c())) {
                        break
                    } else {
                        // 状态发生改变，重新走流程
                        // 多线程并发冲突
                    }
                }

                else -> { // 挂起中的协程

                    // Only the thread whose swap wins resumes the continuation, so it is resumed
                    // exactly once.
                    if (a.compareAndSet(currentOwner, t_2.b())) {
                        (currentOwner as CancellableContinuation<Unit>).resume(Unit)
                        break
                    } else {
                        // 状态发生改变，重新走流程
                        // 多线程并发冲突
                    }
                }
            }
        }
    }

    fun h(): Boolean {
        // The !! throws if the slot was still null; only a previous t_2.c() gives true.
        val oldValue = a.getAndSet(t_2.b())!!
        return oldValue === t_2.c()
    }

}
