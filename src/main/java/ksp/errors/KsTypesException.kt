package ksp.errors

import com.google.devtools.ksp.symbol.KSType

/**
 * Wraps a failure that occurred for the given collection of [KSType] instances.
 */
@ExperimentalKsp
public class KsTypesException(
    public val ksTypes: List<KSType>,
    cause: Throwable,
) : RuntimeException(cause)
