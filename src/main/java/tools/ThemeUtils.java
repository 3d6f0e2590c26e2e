package tools;

import com.dravator.basic.dao.appConifg.AppThemeInstance;

/**
 * Questions about the current app theme.
 */
public class ThemeUtils {

    /** Whether lists are drawn as cards (list style 2). */
    public static boolean isCardStyle() {
        return AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2;
    }
}
