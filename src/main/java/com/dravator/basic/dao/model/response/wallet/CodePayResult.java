/*
 * Carries two int codes, payStatus and errCode, with no logic.
 */
package com.dravator.basic.dao.model.response.wallet;

public class CodePayResult {
    public int payStatus;
    public int errCode;
}
