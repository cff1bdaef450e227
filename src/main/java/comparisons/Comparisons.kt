/*
 * Null-aware comparison plus a reverse-order comparator factory that shares the ReverseOrder
 * singleton.
 */
package comparisons

/**
 * Compares two nullable values; `null` is considered less than any value.
 */
public fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int {
    // The identity check comes first, so two nulls compare equal before the null ordering below.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1

    @Suppress("UNCHECKED_CAST")
    return (a as Comparable<Any>).compareTo(b)
}

/**
 * Returns a comparator that imposes the reverse of the natural ordering.
 */
public fun <T : Comparable<T>> reverseOrder(): Comparator<T> {
    @Suppress("UNCHECKED_CAST")
    return ReverseOrder as Comparator<T>
}
