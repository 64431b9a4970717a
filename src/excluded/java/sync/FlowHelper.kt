/*
 * Collects the source and calls emit on the sink for each item.
 */
package sync

suspend fun <T> collectWhen(source: Source<T>) = source.collect { sink, _ -> sink.emit() }
