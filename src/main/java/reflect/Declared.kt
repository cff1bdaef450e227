package reflect

/**
 * Marks an element that is declared in code (NamedAnnotated).
 */
interface Declared
