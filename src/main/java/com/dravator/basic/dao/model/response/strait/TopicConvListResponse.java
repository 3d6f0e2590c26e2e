/*
 * Each Topic is a plain id and name pair with public fields and getters; the list is null until
 * filled, not empty.
 */
package com.dravator.basic.dao.model.response.strait;

import java.util.List;

/** The topics of a forum plate. */
public class TopicConvListResponse {
    public List<Topic> list;

    public List<Topic> getList() {
        return list;
    }

    public static class Topic {
        public String id;
        public String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
