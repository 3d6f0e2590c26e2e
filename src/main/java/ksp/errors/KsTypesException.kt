package ksp.errors

import types.KsType

/**
 * Wraps a failure that occurred for the given collection of [KsType] instances.
 */
@ExperimentalKsp
public class KsTypesException(
    public val ksTypes: List<KsType>,
    cause: Throwable,
) : RuntimeException(cause)
