package com.dravator.basic.civilization.widget;

import android.content.Context;
import android.view.View;

/**
 * The booking calendar's month page, handed to CalendarView by class (CalendarActivity). CalendarView
 * draws its own grid with the booked days marked, so this view adds no drawing of its own.
 */
public class CustomMonthView extends View {

    public CustomMonthView(Context context) {
        super(context);
    }
}
