/*
 * Holds a list of user entries, each with a nickname, an avatar, an m2oId string and integer fan
 * and following counts.
 */
package com.dravator.basic.dao.model.response.search;

import java.util.List;

public class SearchUserList {
    public List<SearchUserList.SearchUserItem> list;

    public static class SearchUserItem {
        public String nickName;
        public String avatar;
        public String m2oId;
        public int fansNum;
        public int followingNum;
    }
}
