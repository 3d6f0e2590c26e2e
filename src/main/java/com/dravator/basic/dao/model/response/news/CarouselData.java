package com.dravator.basic.dao.model.response.news;

/**
 * An item that can be shown as a page of a carousel: its image, its video, its title, and whether
 * the title is hidden.
 */
public interface CarouselData {
    String getCarouselVideo();

    String getCarouselImg();

    String getCarouselTitle();

    boolean isNotShowCarouseTitle();
}
