package callable

/**
 * Something that can be invoked and returns R (reflect.FunctionDescriptor).
 */
interface Invokable<out R>
