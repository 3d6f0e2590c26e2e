package com.dravator.basic.dao.logic;

import com.dravator.basic.common.base.BaseResponse;

/**
 * The answer of an operation whose data is one string (a URL, an id).
 */
public class StringResult extends BaseResponse {

    public String data;
}
