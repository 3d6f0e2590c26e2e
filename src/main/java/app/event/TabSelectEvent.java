package app.event;

/**
 * Posted on the EventBus when the creation pager shows one of its lists: 1 the shares, 2 the
 * exposures.
 */
public class TabSelectEvent {

    public final int tab;

    public TabSelectEvent(int tab) {
        this.tab = tab;
    }
}
