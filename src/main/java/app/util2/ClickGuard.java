package app.util2;

/**
 * The double-tap guard of the forms: the same rule as ClickFilter.
 */
public class ClickGuard {

    public static boolean isFastClick() {
        return ClickFilter.isFastClick();
    }
}
