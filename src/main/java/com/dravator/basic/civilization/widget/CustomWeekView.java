package com.dravator.basic.civilization.widget;

import android.content.Context;
import android.view.View;

/**
 * The booking calendar's week page, handed to CalendarView by class (CalendarActivity). CalendarView
 * draws its own grid with the booked days marked, so this view adds no drawing of its own.
 */
public class CustomWeekView extends View {

    public CustomWeekView(Context context) {
        super(context);
    }
}
