package com.dravator.carousel;

/**
 * A tap on a carousel page: its item and its position in the data.
 */
public interface OnItemClickListener<T> {
    void onItemClick(T data, int position);
}
