package dao;

import com.dravator.basic.dao.model.response.user.MediaFollowData;

/**
 * The locally kept followed media accounts.
 */
public interface MediaFollowDao {
    void insert(MediaFollowData data);

    void delete(String mediaId);
}
