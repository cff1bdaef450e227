package reflect

/**
 * Describes a function or property whose call returns R.
 */
interface CallableDescriptor<out R> : NamedAnnotated<R>
{
    val isSuspend: Boolean
}
