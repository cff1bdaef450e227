/*
 * Adapts a Kotlin function to the LiveData Observer interface so a lambda can be passed to
 * observe; onChanged forwards each value to it.
 */
package com.torteren.secondmoveliveproject.activity.circle

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as a LiveData observer; equality follows the wrapped function
class LiveDataObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> =
        function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }

        return false
    }

    /**
     * Hashes the same function that equals compares, keeping equal observers in the same hash
     * bucket.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
