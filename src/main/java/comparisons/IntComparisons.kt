/*
 * Int max and min over one required value plus varargs; with no extra values, a is returned
 * unchanged.
 */
package comparisons

/**
 * Returns the greatest of the given values.
 */
@SinceKotlin("1.4")
public fun maxOf(a: Int, vararg other: Int): Int {
    var max = a
    for (e in other) max = Math.max(max, e)
    return max
}

/**
 * Returns the smallest of the given values.
 */
@SinceKotlin("1.4")
public fun minOf(a: Int, vararg other: Int): Int {
    var min = a
    for (e in other) min = Math.min(min, e)
    return min
}
