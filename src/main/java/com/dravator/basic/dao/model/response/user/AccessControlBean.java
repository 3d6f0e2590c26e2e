package com.dravator.basic.dao.model.response.user;

/**
 * The door-access page of the user: the QR code that opens the doors, whom it is for, and whether
 * the app must be updated or the page shows an error instead.
 */
public class AccessControlBean {
    /** 1: the app must be updated before the code is shown. */
    public int isNeedUpdate;
    /** 0: the code is shown; otherwise errorMsg tells why not. */
    public int isError;
    public String errorMsg;
    /** 1: the code is shown in the app; otherwise the H5 access page opens. */
    public int visitType;
    public String qrCode;
    public String name;
    public String departmentName;
}
