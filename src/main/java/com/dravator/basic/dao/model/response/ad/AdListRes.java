/*
 * Groups a list of AdItem entries with an int position.
 */
package com.dravator.basic.dao.model.response.ad;

import java.util.List;

public class AdListRes {
    public List<AdItem> adList;
    public int position;
}
