// Stands in for CalendarView (com.haibin:calendarview, not served): one month at a time as a grid of days under
// a weekday row, starting at the current month. Tapping a day selects it (OnCalendarSelectListener) unless the
// OnCalendarInterceptListener intercepts it (then onCalendarInterceptClick); in single mode tapping the selected
// day again clears it, in default mode a day is always selected. Scheme dates get a mark. scrollToPre/Next move
// a month and report it (OnMonthChangeListener). The month/week view and week bar classes given are accepted;
// this stand-in draws its own grid.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends View {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        /**
         * Never called in this stub; the library calls onCalendarOutOfRange when a tapped day lies
         * outside the range set on the view.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    private static final String[] WEEKDAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private final Calendar today = new Calendar();
    private int shownYear;
    private int shownMonth;
    private Calendar selected;
    private boolean singleMode;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private Class<?> monthViewClass;
    private Class<?> weekViewClass;
    private Class<?> weekBarClass;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarSelectListener selectListener;
    /**
     * Stored but never called here, unlike the library, which tells this listener when the view
     * switches between month and week view.
     */
    private OnViewChangeListener viewChangeListener;
    private OnCalendarInterceptListener interceptListener;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today.setYear(now.get(java.util.Calendar.YEAR));
        today.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        today.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        selected = copy(today);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        markPaint.setColor(Color.rgb(0x35, 0x7E, 0xF5));
    }

    private static Calendar copy(Calendar c) {
        return date(c.getYear(), c.getMonth(), c.getDay());
    }

    private static Calendar date(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    public void setMonthView(Class<?> cls) {
        monthViewClass = cls;
    }

    public void setWeekView(Class<?> cls) {
        weekViewClass = cls;
    }

    public void setWeekBar(Class<?> cls) {
        weekBarClass = cls;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        viewChangeListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    public void setSelectSingleMode() {
        singleMode = true;
        selected = null;
        invalidate();
    }

    public void setSelectDefaultMode() {
        singleMode = false;
        if (selected == null) selected = copy(today);
        invalidate();
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) schemes.putAll(schemeDates);
        invalidate();
    }

    /**
     * smoothScroll is ignored and the month changes at once, whereas the library pages to it with
     * an animation when the argument is true.
     */
    public void scrollToPre(boolean smoothScroll) {
        showMonth(shownMonth == 1 ? shownYear - 1 : shownYear, shownMonth == 1 ? 12 : shownMonth - 1);
    }

    public void scrollToNext(boolean smoothScroll) {
        showMonth(shownMonth == 12 ? shownYear + 1 : shownYear, shownMonth == 12 ? 1 : shownMonth + 1);
    }

    private void showMonth(int year, int month) {
        shownYear = year;
        shownMonth = month;
        invalidate();
        if (monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
        if (!singleMode) {
            boolean current = year == today.getYear() && month == today.getMonth();
            selected = current ? copy(today) : date(year, month, 1);
            if (selectListener != null) selectListener.onCalendarSelect(copy(selected), false);
        }
    }

    private int daysInShownMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Column (0 = Sunday) of the first day of the shown month. */
    private int firstColumn() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / 7f;
        textPaint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEKDAYS[i], cellWidth * (i + 0.5f), cellHeight * 0.6f, textPaint);
        }
        int first = firstColumn();
        // Only the shown month's days are drawn, so the cells before the first day and after the
        // last stay empty; the library by default also fills them with the neighbouring months'
        // days.
        for (int day = 1; day <= daysInShownMonth(); day++) {
            int cell = first + day - 1;
            float cx = cellWidth * (cell % 7 + 0.5f);
            float cy = cellHeight * (cell / 7 + 1.5f);
            Calendar c = date(shownYear, shownMonth, day);
            boolean isSelected = c.equals(selected);
            if (isSelected) {
                markPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(cx, cy, Math.min(cellWidth, cellHeight) * 0.4f, markPaint);
            }
            if (schemes.containsKey(c.toString())) {
                markPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(cx, cy + cellHeight * 0.32f, cellHeight * 0.06f, markPaint);
            }
            boolean intercepted = interceptListener != null && interceptListener.onCalendarIntercept(c);
            textPaint.setColor(isSelected ? Color.WHITE : intercepted ? Color.LTGRAY : Color.DKGRAY);
            canvas.drawText(String.valueOf(day), cx, cy + textPaint.getTextSize() / 3, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() != MotionEvent.ACTION_UP) return super.onTouchEvent(event);
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / 7f;
        if (cellWidth <= 0 || cellHeight <= 0) return true;
        int row = (int) (event.getY() / cellHeight) - 1;
        int column = (int) (event.getX() / cellWidth);
        int day = row * 7 + column - firstColumn() + 1;
        if (row < 0 || column > 6 || day < 1 || day > daysInShownMonth()) return true;
        performClick();
        onDayClicked(date(shownYear, shownMonth, day));
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void onDayClicked(Calendar c) {
        if (interceptListener != null && interceptListener.onCalendarIntercept(c)) {
            interceptListener.onCalendarInterceptClick(c, true);
            return;
        }
        if (singleMode && c.equals(selected)) {
            selected = null;
            invalidate();
            return;
        }
        selected = c;
        invalidate();
        if (selectListener != null) selectListener.onCalendarSelect(copy(c), true);
    }
}
