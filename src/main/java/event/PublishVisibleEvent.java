package event;

/**
 * Something that decides the publish button on the "me" page has changed: a creation page was
 * scrolled, or a works or exposure list was loaded.
 */
public class PublishVisibleEvent {
}
