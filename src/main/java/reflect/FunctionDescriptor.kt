/*
 * Describes a callable function by its modifier flags, and can also be invoked.
 */
package reflect

import callable.Invokable

interface FunctionDescriptor<R> : CallableDescriptor<R>, Invokable<R>
{
    val isExternal: Boolean
    val isInfix: Boolean
    val isInline: Boolean
    val isOperator: Boolean
    override val isSuspend: Boolean
}
