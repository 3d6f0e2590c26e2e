package com.dravator.basic.dao.model.response.user;

/**
 * The door-access error row: whether it is shown, the count of errors, the page that lists them,
 * and the priority-pass entry with its page.
 */
public class AccessControlErrorBean {
    public int isOpen;
    public int errorNum;
    public String url;
    public int isPriorOpen;
    public String priorUrl;
}
