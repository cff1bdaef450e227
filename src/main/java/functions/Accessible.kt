package functions

import callable.Invokable

/**
 * A value of type V that is read by invoking it with no arguments (reflect.Property and its getter).
 */
interface Accessible<out V> : Invokable<V>
