package com.dravator.basic.civilization.widget;

import android.content.Context;
import android.view.View;

/**
 * The booking calendar's weekday bar, handed to CalendarView by class (CalendarActivity). CalendarView
 * draws its own grid with the booked days marked, so this view adds no drawing of its own.
 */
public class CustomWeekBar extends View {

    public CustomWeekBar(Context context) {
        super(context);
    }
}
