/*
 * Holds a name, a certificate number and a meta-info string for a verification request. The public
 * fields and the getters and setters change the same values, and nothing checks them.
 */
package com.dravator.basic.dao.model.params.appService;

public class FaceVerifyParam {
    public String name;
    public String certNo;
    public String metaInfo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getMetaInfo() {
        return metaInfo;
    }

    public void setMetaInfo(String metaInfo) {
        this.metaInfo = metaInfo;
    }
}
