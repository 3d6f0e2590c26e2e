package helper;

/**
 * The names of the civilization practice codes shown on PracticeDetailsActivity: the kind of a place,
 * of an activity resource and of a volunteer team. An unknown code reads "其他".
 */
public final class PracticeTypeNames {

    private static final String[] PLACE_TYPES = {"其他", "室内场地", "室外场地", "综合场地"};
    private static final String[] RESOURCE_TYPES = {"其他", "人力资源", "物资资源", "场地资源"};
    private static final String[] TEAM_TYPES = {"其他", "志愿服务队", "文艺演出队", "理论宣讲队"};

    private PracticeTypeNames() {
    }

    public static String getPlaceTypeName(int type) {
        return name(PLACE_TYPES, type);
    }

    public static String getResourceTypeName(int type) {
        return name(RESOURCE_TYPES, type);
    }

    public static String getTeamTypeName(int type) {
        return name(TEAM_TYPES, type);
    }

    private static String name(String[] names, int type) {
        return type > 0 && type < names.length ? names[type] : names[0];
    }
}
