package ksp.errors

import com.google.devtools.ksp.symbol.KSType

/**
 * Wraps a failure that occurred for the given [KSType].
 */
@ExperimentalKsp
public class KsTypeException(
    public val ksType: KSType,
    cause: Throwable,
) : RuntimeException(cause)
