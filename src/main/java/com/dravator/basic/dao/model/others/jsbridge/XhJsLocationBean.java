/*
 * Holds a location as strings: longitude, latitude, province, city, area, full address, short
 * address and a free parameter string. Every field is public and also has a plain getter and
 * setter, so both routes read and change the same value. Coordinates are kept as text, so the
 * caller must do any numeric parsing or range check.
 */
package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsLocationBean {
    /**
     * Longitude and latitude stay null until set; no default coordinate is supplied.
     */
    public String longitude;
    public String latitude;
    public String provinces;
    public String city;
    public String area;
    public String address;
    public String parameter;
    public String simpleAddress;

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getProvinces() {
        return provinces;
    }

    public void setProvinces(String provinces) {
        this.provinces = provinces;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public String getSimpleAddress() {
        return simpleAddress;
    }

    public void setSimpleAddress(String simpleAddress) {
        this.simpleAddress = simpleAddress;
    }
}
