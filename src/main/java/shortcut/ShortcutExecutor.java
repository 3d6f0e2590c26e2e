package shortcut;

/**
 * The pending shortcut request handed to the callback with a result.
 */
public interface ShortcutExecutor {
}
