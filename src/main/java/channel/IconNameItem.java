package channel;

/**
 * Something a list or search shows by its icon and name: a channel or a service.
 */
public interface IconNameItem {
    String getIcon();

    String getName();
}
