package com.dravator.basic.dao.model.response.user;

import java.util.List;

/** The residence (rank) choices of one template: streets under their districts, or departments. */
public class RankModilarListResult {
    private List<RankModilarData> list;

    public List<RankModilarData> getList() {
        return list;
    }
}
