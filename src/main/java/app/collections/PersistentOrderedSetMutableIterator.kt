/*
 * Adds removal to the base iterator over a builder. Before each step it checks that the builder's
 * j().i() value still equals the one recorded at construction or after the last removal. A removal
 * is allowed only once per call to next.
 */
package app.collections

import java.util.ConcurrentModificationException
import kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSetBuilder

class PersistentOrderedSetMutableIterator(private val builder: PersistentOrderedSetBuilder<Any?>) : PersistentOrderedSetIterator(builder.i(), builder.j()), MutableIterator<Any?> {

        private var expectedModCount: Int

        private var lastKey: Any? = null

        private var canRemove: Boolean = false

        init {
            expectedModCount = builder.j().i()
        }

        private fun checkForComodification() {
            if (builder.j().i() != expectedModCount)
                throw ConcurrentModificationException()
        }

        private fun checkCanRemove() {
            if (!canRemove) throw IllegalStateException()
        }

        override fun next(): Any? {
            checkForComodification()
            return super.next().apply {
                lastKey = this
                canRemove = true
            }
        }

        override fun remove() {
            checkCanRemove()
            builder.remove(lastKey)
            lastKey = null
            canRemove = false
            // The value is read again after this iterator's own removal, so that its own change
            // does not make the next check throw.
            expectedModCount = builder.j().i()
            index--
        }

}
