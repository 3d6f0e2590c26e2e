package util;

/**
 * Calendar arithmetic for month views.
 */
public class DateUtils2 {

    public static boolean isLeapYear(int year) {
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    /** Days in the month (1 to 12) of a leap or common year. */
    public static int getDaysOfMonth(boolean leapYear, int month) {
        switch (month) {
            case 2:
                return leapYear ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }
}
