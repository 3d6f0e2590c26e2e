package com.dravator.basic.dao.db.entities;

import com.dravator.basic.dao.model.response.user.ServiceBean;

/**
 * A row of the user's common services: the service's id and the service as it was shown.
 */
public class ServiceData {

    private String serviceId;
    private ServiceBean service;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public ServiceBean getService() {
        return service;
    }

    public void setService(ServiceBean service) {
        this.service = service;
    }

    public ServiceBean toServiceBean() {
        return service;
    }
}
