/*
 * Runs caller-supplied blocks under a coroutine Mutex and reports size and emptiness from an
 * UpdateBuffer created with 0, while its updates flow completes without emitting. withLock only
 * tries the lock and tells the block whether it got it; transact suspends until the lock is free.
 */
package sync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex

class FileBackedStore(
    private val filePath: String
) : Store {
    private val mutex = Mutex()
    private val counter = UpdateBuffer(0)

    // Never emits anything.
    private val updateFlow: Flow<Unit> = flow {
    }

    override suspend fun getSize(): Int {
        return counter.size()
    }

    override suspend fun isEmpty(): Int {
        return counter.isEmpty()
    }

    // The block runs whether or not the lock could be taken; it is told which.
    override suspend fun <R> withLock(block: suspend (isLockOwner: Boolean) -> R): R {
        // tryLock returns false at once if the lock is held, so the block may then run alongside
        // the holder.
        val isLockOwner = mutex.tryLock()
        try {
            return block(isLockOwner)
        } finally {
            // Unlock only when acquired, since unlocking a Mutex this caller does not hold throws.
            if (isLockOwner) mutex.unlock()
        }
    }

    override suspend fun <R> transact(block: suspend () -> R): R {
        mutex.lock()
        try {
            return block()
        } finally {
            mutex.unlock()
        }
    }

    override val updates: Flow<Unit>
        get() = updateFlow
}
