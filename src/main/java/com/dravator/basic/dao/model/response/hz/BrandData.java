package com.dravator.basic.dao.model.response.hz;

import com.dravator.basic.dao.model.response.user.BrandBean;

/**
 * The brand (merchant) figures of the user, posted (sticky) after the brand request.
 */
public class BrandData {
    public BrandBean brandDataMap;

    public BrandData(BrandBean brandDataMap) {
        this.brandDataMap = brandDataMap;
    }
}
