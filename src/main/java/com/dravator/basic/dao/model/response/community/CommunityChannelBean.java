/*
 * Describes one community channel by path, name, code and page style. It can nest further beans of
 * the same type through its list, which forms a tree.
 */
package com.dravator.basic.dao.model.response.community;

import java.util.List;

public class CommunityChannelBean {
    private String path;
    private String name;
    private String code;
    private int pageStyle;
    /** The child plates, when the bean answers a plate's child list. */
    private List<CommunityChannelBean> list;

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public int getPageStyle() {
        return pageStyle;
    }

    public List<CommunityChannelBean> getList() {
        return list;
    }
}
