package ksp.errors

import types.KsType

/**
 * Wraps a failure that occurred for the given [KsType].
 */
@ExperimentalKsp
public class KsTypeException(
    public val ksType: KsType,
    cause: Throwable,
) : RuntimeException(cause)
