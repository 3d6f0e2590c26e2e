package com.dravator.basic.dao.model.events;

/**
 * The colour blended from the carousel behind the top bar, or a reset to the default colours.
 */
public class CarouselColorStateEvent {
    private int color;
    private boolean reset;

    public CarouselColorStateEvent() {
    }

    public CarouselColorStateEvent(int color) {
        this.color = color;
    }

    public CarouselColorStateEvent(boolean reset) {
        this.reset = reset;
    }

    public int getColor() {
        return color;
    }

    public boolean isReset() {
        return reset;
    }
}
