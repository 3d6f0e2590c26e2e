package dao;

import com.dravator.basic.dao.model.response.user.MediaFollowData;

import java.util.List;

/**
 * The locally kept followed media accounts.
 */
public interface MediaFollowDao {
    void insert(MediaFollowData data);

    void delete(String mediaId);

    void insertAll(List<MediaFollowData> list);

    void deleteAll();

    /** The follow of a media account, or null when it is not followed. */
    MediaFollowData findByMediaId(String mediaId);
}
