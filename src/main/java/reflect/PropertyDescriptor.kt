/*
 * Describes a property's const and lateinit flags; its accessors are function descriptors.
 */
package reflect

interface PropertyDescriptor<out V> : CallableDescriptor<V> {
    interface Accessor<V> : FunctionDescriptor<V>
    val isConst: Boolean
    val isLateinit: Boolean
}
