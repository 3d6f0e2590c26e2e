package dao;

import com.dravator.basic.dao.db.entities.ServiceData;

import java.util.List;

/**
 * The locally kept common services (the user's service shortcuts).
 */
public interface ServiceDao {
    List<ServiceData> getAll();

    void insertAll(List<ServiceData> services);

    void deleteById(String serviceId);
}
