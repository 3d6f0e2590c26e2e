package types

/**
 * A type as a code generator sees it: what ksp.errors reports a failure for.
 */
interface KsType {
    /** The qualified name of the type, as written in source. */
    val qualifiedName: String
}
