/*
 * Bundles an order's WalletOrderInfo with its coupon infos and selectable cards.
 */
package com.dravator.basic.dao.model.response.wallet;

import java.util.List;

public class WalletCreateOrderBean {
    public WalletOrderInfo orderInfo;
    public List<WalletCouponInfo> couponList;
    public List<MyCardBean> cardList;
}
