/*
 * Describes an accessible property, with its delegate object and a getter that is itself an
 * accessible accessor.
 */
package reflect

import functions.Accessible
import kotlin.SinceKotlin

interface Property<V> : PropertyDescriptor<V>, Accessible<V>
{
    @SinceKotlin(version = "1.1")
    val delegate: Any?
    val getter: Property.Getter<V>
    interface Getter<V> : PropertyDescriptor.Accessor<V>, Accessible<V>
}
