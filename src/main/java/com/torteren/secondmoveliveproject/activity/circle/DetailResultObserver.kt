/*
 * LiveData observer that passes each value to a wrapped function. Its equality and hash follow
 * that function, so two wrappers of one function count as the same observer.
 */
package com.torteren.secondmoveliveproject.activity.circle

import androidx.lifecycle.Observer

class DetailResultObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    // observers wrapping the same function are equal
    override fun equals(other: Any?): Boolean =
        other is DetailResultObserver && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
