/*
 * Maps a numeric content type to its Chinese display label and returns null for any code without a
 * label. The nested switches act as one flat lookup: each default hands the same value on to the
 * next switch, so only the innermost default produces null.
 */
package app.tracking;

public class ContentTypeNames {
    /**
     * The codes that have labels are 1, 2, 4 to 11, 13 to 15, 17, 18, 21 to 27, 30 and 42. Gaps
     * such as 0, 3, 12 or 16, and any negative value, return null, so callers must handle null.
     */
    public static String getContentTypeName(int contentType) {
        switch (contentType) {
            case 1:
                return "文章";
            case 2:
                return "图片";
            case 4:
                return "视频";
            case 5:
                return "音频";
            case 6:
                return "专题";
            case 7:
                return "直播";
            case 8:
                return "投票";
            case 9:
                return "报名";
            case 10:
                return "问卷调查";
            case 11:
                return "媒体号图文";
            default:
                // Only codes the first switch did not match get here. For example, 42 misses this
                // switch and the next two, and the innermost switch matches it.
                switch (contentType) {
                    case 13:
                        return "媒体号随手拍短视频（竖视频）";
                    case 14:
                        return "媒体号视频";
                    case 15:
                        return "媒体号音频";
                    case 17:
                        return "媒体号直播";
                    case 18:
                        return "媒体号秀场直播";
                    default:
                        switch (contentType) {
                            case 21:
                                return "服务";
                            case 22:
                                return "电视频道";
                            case 23:
                                return "广播频道";
                            case 24:
                                return "电视节目";
                            case 25:
                                return "广播节目";
                            case 26:
                                return "电视资源";
                            case 27:
                                return "广播资源";
                            default:
                                switch (contentType) {
                                    case 30:
                                        return "小程序";
                                    default:
                                        switch (contentType) {
                                            case 42:
                                                return "媒体号问答";
                                            default:
                                                // Example: 3 misses every switch in turn and ends
                                                // here with null.
                                                return null;
                                        }
                                }
                        }
                }
        }
    }
}
