package ksp.errors

/**
 * Marks experimental API that callers have to opt in to.
 */
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn(
    message = "This API is experimental." +
            "It may be changed in the future without notice or might be removed."
)
/**
 * Binary retention keeps the opt-in marker visible to callers compiled in other modules.
 */
public annotation class ExperimentalKsp
