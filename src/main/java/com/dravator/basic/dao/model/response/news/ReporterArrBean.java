/*
 * Holds a reporter's name, head image and media id as plain strings, and supports Java
 * serialization but not Parcel.
 */
package com.dravator.basic.dao.model.response.news;

public class ReporterArrBean implements java.io.Serializable {
    public String reporterName;
    public String reporterHeadImg;
    public String reporterMediaId;

    public String getReporterName() {
        return reporterName;
    }

    public String getReporterHeadImg() {
        return reporterHeadImg;
    }

    public String getReporterMediaId() {
        return reporterMediaId;
    }
}
