package app.util2

/**
 * Compares two nullable values; null sorts before any non-null value.
 */
fun <T : Comparable<T>> compareNullable(t1: T?, t2: T?): Int {
    // Identical references, including two nulls, compare equal before any null check.
    if (t1 === t2) return 0
    if (t1 == null) return -1
    if (t2 == null) return 1
    return t1.compareTo(t2)
}

fun <T : Comparable<T>> naturalOrder(): Comparator<T?> {
    return kotlin.comparisons.naturalOrder<T>() as Comparator<T?>
}
