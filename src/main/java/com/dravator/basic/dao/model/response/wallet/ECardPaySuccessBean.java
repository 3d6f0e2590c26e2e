/*
 * Carries an int errCode and an smsId string, nothing more.
 */
package com.dravator.basic.dao.model.response.wallet;

public class ECardPaySuccessBean {
    public int errCode;
    public String smsId;
}
