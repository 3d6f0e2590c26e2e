/*
 * Holds three int fields, isChangeDevice, isBind and isPwd, each defaulting to 0.
 */
package com.dravator.basic.dao.model.response.wallet;

public class ECardStatusBean {
    public int isChangeDevice;
    public int isBind;
    public int isPwd;
}
