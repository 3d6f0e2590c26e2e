/*
 * A plain holder of six public strings naming an event, its action, its service and its page type.
 */
package com.dravator.basic.dao.model.others.jsbridge;

public class TmEventBean {
    public String serviceId;
    public String serviceName;
    public String pageType;
    public String eventCode;
    public String eventName;
    public String eventAction;
}
