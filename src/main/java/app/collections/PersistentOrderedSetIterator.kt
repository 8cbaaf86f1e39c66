/*
 * Walks the elements of a map whose values are LinkedElement links, starting at the given key and
 * following each entry's next. The public index counts the elements returned so far, and hasNext
 * compares it with the map size.
 */
package app.collections

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

open class PersistentOrderedSetIterator(
    private var next: Any?,
    private val map: Map<Any?, Any?>
) : Iterator<Any?> {

        var index: Int = 0

        private fun ensureHasNext() {
            if (!hasNext()) throw NoSuchElementException()
        }

        override fun hasNext(): Boolean = index < map.size

        override fun next(): Any? {
            ensureHasNext()
            val nextKey = next
            index++
            val nextLinkedValue = map[nextKey]
            // A null lookup means the current key is not found in the map, so the chain cannot be
            // followed and iteration stops.
            if (nextLinkedValue == null)
                throw ConcurrentModificationException("Hash code of an element ($next) has changed after it was added to the persistent set.")
            else {
                next = (nextLinkedValue as LinkedElement).next
                return nextKey
            }
        }

}
