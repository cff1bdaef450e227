/*
 * A closed range of integers with step 1, whose start and endInclusive read the progression's
 * first and last.
 */
package ranges

class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1), ClosedRange<Int> {
    /**
     * 范围的起始值，包含在范围内。
     */
    override val start: Int get() = first
    /**
     * 范围的结束值，包含在范围内。
     */
    override val endInclusive: Int get() = last

    override fun contains(value: Int): Boolean = first <= value && value <= last

    /**
     * Empty whenever first exceeds last; e.g. 5..3 contains nothing.
     */
    override fun isEmpty(): Boolean = first > last

    /**
     * All empty ranges are equal whatever their bounds, and hashCode gives each of them -1 to stay
     * consistent with this.
     */
    override fun equals(other: Any?): Boolean = other is IntRange && (isEmpty() && other.isEmpty() ||
            first == other.first && last == other.last)

    override fun hashCode(): Int = if (isEmpty()) -1 else (31 * first + last)

    override fun toString(): String = "$first..$last"

    companion object {
        /**
         * 表示一个空范围 `1..0`.
         */
        val EMPTY: IntRange = IntRange(1, 0)
    }
}
