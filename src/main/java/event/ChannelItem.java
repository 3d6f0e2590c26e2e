package event;

/**
 * Wallet event: the bound device has changed (type 1 after a device verification).
 */
public class ChannelItem {
    public int type;

    public ChannelItem(int type) {
        this.type = type;
    }
}
