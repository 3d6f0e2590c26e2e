/*
 * Wraps a list of CouponBean entries; it is null until something assigns it.
 */
package com.dravator.basic.dao.model.response.wallet;

import java.util.List;

public class CouponListBean {
    public List<CouponBean> list;
}
