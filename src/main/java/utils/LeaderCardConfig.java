package utils;

/**
 * The leader card settings from the leader config: whether its "more" link is shown.
 */
public class LeaderCardConfig {
    private static volatile boolean showMore;

    public static void setShowMore(boolean show) {
        showMore = show;
    }

    public static boolean isShowMore() {
        return showMore;
    }
}
