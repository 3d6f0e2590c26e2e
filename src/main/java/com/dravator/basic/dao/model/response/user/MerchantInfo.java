package com.dravator.basic.dao.model.response.user;

/**
 * The canteen merchant found by a scanned code; payments go to its id.
 */
public class MerchantInfo {
    public String merchantId;
    public String merchantName;
}
