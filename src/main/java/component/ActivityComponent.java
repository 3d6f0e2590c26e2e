package component;

/**
 * The app-wide parts a screen may take what it needs from when it is set up.
 */
public interface ActivityComponent {
}
