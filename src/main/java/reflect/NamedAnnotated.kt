/*
 * Adds an optional name to something that is declared and annotated.
 */
package reflect

interface NamedAnnotated<out T> : Declared, Annotated
{
    val name: String?
}
