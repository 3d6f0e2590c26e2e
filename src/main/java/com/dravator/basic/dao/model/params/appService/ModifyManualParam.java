/*
 * Holds a personal-details form as plain values: real name, nationality, employment, ID type and
 * number, four image strings, and a review status with a reason. Every field is public, so it can
 * be read or written directly as well as through the accessors, which cover every field except
 * status and reason. Nothing validates any field, so empty or null values pass straight through.
 */
package com.dravator.basic.dao.model.params.appService;

public class ModifyManualParam {
    public String realName;
    public String nationality;
    public String employment;
    public String idType;
    public String idNum;
    /**
     * The four image fields are plain strings. The code that fills them decides what form each
     * string takes.
     */
    public String idPhotoImg;
    public String handheldPhotoImg;
    public String workingCertificateImg;
    public String employmentInformationImg;
    /** The review state of an abroad application: 0 under review, 1 passed, 2 refused. */
    public int status;
    /**
     * Like status, reason has no accessor; both are read and written only as public fields.
     */
    public String reason;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getEmployment() {
        return employment;
    }

    public void setEmployment(String employment) {
        this.employment = employment;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public String getIdPhotoImg() {
        return idPhotoImg;
    }

    public void setIdPhotoImg(String idPhotoImg) {
        this.idPhotoImg = idPhotoImg;
    }

    public String getHandheldPhotoImg() {
        return handheldPhotoImg;
    }

    public void setHandheldPhotoImg(String handheldPhotoImg) {
        this.handheldPhotoImg = handheldPhotoImg;
    }

    public String getWorkingCertificateImg() {
        return workingCertificateImg;
    }

    public void setWorkingCertificateImg(String workingCertificateImg) {
        this.workingCertificateImg = workingCertificateImg;
    }

    public String getEmploymentInformationImg() {
        return employmentInformationImg;
    }

    public void setEmploymentInformationImg(String employmentInformationImg) {
        this.employmentInformationImg = employmentInformationImg;
    }
}
