/*
 * Holds a list of shopItem entries, each with display strings and a tag list.
 */
package com.dravator.basic.dao.model.response.wallet;

import java.util.List;

/**
 * A shop of the e-card merchant list.
 */
public class ShopListBean {
    public List<shopItem> list;

    public static class shopItem {
        public String imgUrl;
        public String name;
        public String address;
        public String star;
        public List<TagItem> tagList;
    }

    /**
     * Declared beside shopItem, not inside it; each shopItem's tagList holds these.
     */
    public static class TagItem {
        public String name;
    }
}
