package com.dravator.basic.dao.model.response.search;

import java.util.List;

/**
 * The envelope of a search list (policies, services): the success flag and a page of results.
 */
public class SearchBaseListResponse<T> {
    private boolean success;
    private Data<T> data;

    public boolean isSuccess() {
        return success;
    }

    public Data<T> getData() {
        return data;
    }

    public static class Data<T> {
        private List<T> list;

        public List<T> getList() {
            return list;
        }
    }
}
