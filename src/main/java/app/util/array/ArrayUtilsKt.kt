/*
 * Array helpers: one builds an all-null array with the reference array's runtime element type; the
 * other rejects an end index above the size.
 */
package app.util.array

@Suppress("UNCHECKED_CAST")
@PublishedApi
internal fun <T> newNullArray(reference: Array<T>, size: Int): Array<T?> {
  val componentClass = reference.javaClass.componentType as Class<T>
  val result = java.lang.reflect.Array.newInstance(componentClass, size) as Array<T?>
  return result
}

@PublishedApi
internal fun checkToIndex(toIndex: Int, size: Int) {
  // A toIndex equal to size passes, since it is treated as an exclusive end.
  if (toIndex > size) {
    throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
  }
}
