package events;

/**
 * The wallet reloads its cards; the card pages go back to the first card.
 */
public class WalletRefreshEvent {
}
