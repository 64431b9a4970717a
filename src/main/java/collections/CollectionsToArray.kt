/*
 * Copies a collection's elements into an array by walking its iterator and treating size only as a
 * hint: if the iterator yields fewer elements, the array is trimmed, and if it yields more, the
 * array grows. The second overload fills the caller's array when it is large enough and marks the
 * end with null.
 */
package collections

private val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)

fun collectionToArray(c: Collection<*>): Array<Any?> {
    val size = c.size
    if (size == 0) return EMPTY_ARRAY

    val it = c.iterator()
    if (!it.hasNext()) return EMPTY_ARRAY

    var result = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            if (!it.hasNext()) return result
            // grow capacity adaptively (≈ x1.5)
            var newSize = (i * 3 + 1).ushr(1)
            // This branch is reached only when the grown size no longer exceeds i. Capacity is
            // then capped at Int.MAX_VALUE - 2, or an OutOfMemoryError is thrown if the array is
            // already at that cap.
            if (newSize <= i) {
                // handle overflow / edge-cases
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else if (!it.hasNext()) {
            return result.copyOf(i)
        }
    }
}

fun collectionToArray(c: Collection<*>, a: Array<Any?>): Array<Any?> {
    val size = c.size
    if (size == 0) {
        if (a.isNotEmpty()) a[0] = null
        return a
    }

    val it = c.iterator()
    if (!it.hasNext()) {
        if (a.isNotEmpty()) a[0] = null
        return a
    }

    // a larger array keeps the component type of the given one
    var result: Array<Any?> = if (size <= a.size) a else (java.lang.reflect.Array.newInstance(a.javaClass.componentType, size) as Array<Any?>)
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            if (!it.hasNext()) return result
            var newSize = (i * 3 + 1).ushr(1)
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else if (!it.hasNext()) {
            if (result === a) {
                a[i] = null // terminate like Java
                return a
            }
            return result.copyOf(i)
        }
    }
}
