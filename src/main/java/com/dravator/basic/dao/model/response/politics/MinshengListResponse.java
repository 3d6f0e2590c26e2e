/*
 * Plain holder exposing a list of MinshengBean through a getter. It is neither Parcelable nor
 * Serializable.
 */
package com.dravator.basic.dao.model.response.politics;

import com.dravator.basic.dao.model.response.news.MinshengBean;
import java.util.List;

public class MinshengListResponse {
    private List<MinshengBean> list;

    public List<MinshengBean> getList() {
        return list;
    }
}
