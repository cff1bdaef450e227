package ranges

/**
 * The ints from first towards endInclusive in steps of step; last is the last one reached in whole
 * steps, so that IntProgressionIterator stops on it.
 */
open class IntProgression internal constructor(start: Int, endInclusive: Int, val step: Int) : Iterable<Int> {
    val first: Int = start
    val last: Int = when {
        step > 0 && start < endInclusive -> endInclusive - Math.floorMod(endInclusive - start, step)
        step < 0 && start > endInclusive -> endInclusive + Math.floorMod(start - endInclusive, -step)
        else -> endInclusive
    }

    override fun iterator(): IntIterator = IntProgressionIterator(first, last, step)
}
