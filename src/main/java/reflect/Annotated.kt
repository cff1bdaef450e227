package reflect

/**
 * Marks an element that can carry annotations (NamedAnnotated).
 */
interface Annotated
