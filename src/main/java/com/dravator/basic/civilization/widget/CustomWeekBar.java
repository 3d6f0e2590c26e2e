package com.dravator.basic.civilization.widget;

import android.content.Context;
import android.view.View;

/**
 * The booking calendar's the weekday bar, handed to CalendarView by class (CalendarActivity). The calendar
 * stand-in draws its own grid with the booked days marked, so this view adds no drawing of its own.
 */
public class CustomWeekBar extends View {

    public CustomWeekBar(Context context) {
        super(context);
    }
}
