/*
 * Reverses natural order by swapping the operands: compare(1, 2) calls 2.compareTo(1), which is
 * positive. reversed() yields NaturalOrder.
 */
package comparisons

internal object ReverseOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        @Suppress("UNCHECKED_CAST")
        return (b as Comparable<Any?>).compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrder
}
