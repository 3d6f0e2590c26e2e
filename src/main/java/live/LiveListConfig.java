package live;

import listener.LiveShopListener;

/**
 * What the rows of a live room's lists (gifts, goods, recharges, fans) share: the list type and
 * the listener for goods taps.
 */
public class LiveListConfig {
    private final int type;
    private final LiveShopListener listener;

    public LiveListConfig(int type, LiveShopListener listener) {
        this.type = type;
        this.listener = listener;
    }

    public int getType() {
        return type;
    }

    public LiveShopListener getListener() {
        return listener;
    }
}
