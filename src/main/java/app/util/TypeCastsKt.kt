package app.util

import kotlin.reflect.KClass

/**
 * Casts the given [value] to this [KClass], throwing a [ClassCastException]
 * if [value] is not an instance of this [KClass].
 */
public fun <T : Any> KClass<T>.cast(value: Any?): T {
    // A null value is never an instance, so null always throws.
    if (!isInstance(value)) {
        throw ClassCastException("Value cannot be cast to $qualifiedName")
    }
    @Suppress("UNCHECKED_CAST")
    return value as T
}
