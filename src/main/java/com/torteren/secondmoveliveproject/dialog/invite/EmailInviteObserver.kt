/*
 * Wraps a function as a LiveData Observer that passes each changed value straight to it. equals
 * and hashCode use the wrapped function, so this matches any Observer that is a FunctionAdapter
 * holding the same function.
 */
package com.torteren.secondmoveliveproject.dialog.invite

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class EmailInviteObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        return (other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate)
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
