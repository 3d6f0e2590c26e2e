package event;

/**
 * Wallet event: the bound device has changed (type 1 after a device verification).
 */
public class DeviceChangedEvent {
    public int type;

    public DeviceChangedEvent(int type) {
        this.type = type;
    }
}
