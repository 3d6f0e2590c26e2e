package channel;

/**
 * Something a list or search shows by its name: a channel or a service.
 */
public interface ChannelItem {
    String getName();
}
