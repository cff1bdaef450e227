/*
 * Yields the values of an arithmetic progression from first toward last by step and stops after it
 * returns last. Iteration ends only when next equals last exactly, so last must be a value the
 * steps reach.
 */
package ranges

import java.util.NoSuchElementException
import kotlin.collections.IntIterator

internal class IntProgressionIterator(first: Int, last: Int, val step: Int) : IntIterator() {
    val last: Int
    var hasRemaining: Boolean
    var next: Int
    init {
        this.last = last
        this.hasRemaining = if (step > 0) first <= last else first >= last
        // When the progression is empty, next is set to last, so a call to nextInt throws; e.g.
        // first 5, last 1 and step 1 give no values.
        this.next = if (hasRemaining) first else last
    }

    override fun hasNext(): Boolean = hasRemaining

    override fun nextInt(): Int {
        val value = next
        if (value == last) {
            if (!hasRemaining) throw NoSuchElementException()
            hasRemaining = false
        } else {
            next += step
        }
        return value
    }
}
