package app.user;

import android.text.TextUtils;

import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.google.gson.Gson;

import app.util2.AppUtils;
import app.util2.SpUtils;

/**
 * The signed-in user: kept in memory and in the settings so that it survives a restart, and
 * cleared on logout. Logged in means a stored user with an id.
 */
public class UserManager {

    public static final String KEY_USER_INFO = "USER_INFO";

    private static final UserManager INSTANCE = new UserManager();
    private static final Gson GSON = new Gson();

    private UserInfoBean userInfo;
    private boolean loaded;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    private synchronized UserInfoBean stored() {
        if (!loaded) {
            loaded = true;
            String json = SpUtils.getString(AppUtils.getAppContext(), KEY_USER_INFO, "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    userInfo = GSON.fromJson(json, UserInfoBean.class);
                } catch (RuntimeException e) {
                    userInfo = null;
                }
            }
        }
        return userInfo;
    }

    /** The signed-in user; an empty user (no id) when nobody is signed in. */
    public UserInfoBean getUserInfo() {
        UserInfoBean user = stored();
        return user != null ? user : new UserInfoBean();
    }

    public UserInfoBean getUser() {
        return getUserInfo();
    }

    /** Keeps the user (after login or a change of the profile); null logs out. */
    public synchronized void setUserInfo(UserInfoBean user) {
        loaded = true;
        userInfo = user;
        if (user == null) {
            SpUtils.putString(AppUtils.getAppContext(), KEY_USER_INFO, "");
        } else {
            SpUtils.putString(AppUtils.getAppContext(), KEY_USER_INFO, GSON.toJson(user));
        }
    }

    public void saveUserInfo(UserInfoBean user) {
        setUserInfo(user);
    }

    public void setUser(UserInfoBean user) {
        setUserInfo(user);
    }

    public boolean isLogin() {
        UserInfoBean user = stored();
        return user != null && !TextUtils.isEmpty(user.getId());
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    public String getToken() {
        UserInfoBean user = stored();
        if (user == null || user.getTokenInfo() == null || user.getTokenInfo().getToken() == null) {
            return "";
        }
        return user.getTokenInfo().getToken();
    }

    public boolean hasValidToken() {
        return isLogin() && !TextUtils.isEmpty(getToken());
    }

    public boolean isLoginValid() {
        return hasValidToken();
    }

    public boolean isAuthenticated() {
        return hasValidToken();
    }

    public String getUserId() {
        UserInfoBean user = stored();
        return user == null || user.getId() == null ? "" : user.getId();
    }

    public String getPhone() {
        UserInfoBean user = stored();
        return user == null || user.getPhone() == null ? "" : user.getPhone();
    }

    public boolean isBindPhone() {
        return !TextUtils.isEmpty(getPhone());
    }

    public boolean hasBindPhone() {
        return isBindPhone();
    }

    public boolean isPhoneBound() {
        return isBindPhone();
    }

    /** The user's own media account, "" when none. */
    public String getMediaId() {
        UserInfoBean user = stored();
        return user == null || user.getMediaId() == null ? "" : user.getMediaId();
    }

    public String getMediaSourceId() {
        return getMediaId();
    }

    /** True when the media account is one of the user's own. */
    public boolean isOwnMedia(String mediaId) {
        if (TextUtils.isEmpty(mediaId) || !isLogin()) {
            return false;
        }
        if (mediaId.equals(getMediaId())) {
            return true;
        }
        UserInfoBean user = stored();
        if (user != null && user.getMediaList() != null) {
            for (MediaIdListBean media : user.getMediaList()) {
                if (media != null && mediaId.equals(media.getMediaId())) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isSelfMedia(String mediaId) {
        return isOwnMedia(mediaId);
    }

    public boolean isCurrentUser(String userId) {
        return isLogin() && !TextUtils.isEmpty(userId) && userId.equals(getUserId());
    }

    // Followed media accounts (kept in the local follow table)

    /** True when the media account is among the followed ones kept locally. */
    public boolean isFollowedMedia(String mediaId) {
        return !TextUtils.isEmpty(mediaId)
                && AppDataBase.getInstance(AppUtils.getAppContext()).mediaFollowDao().findByMediaId(mediaId) != null;
    }

    public boolean isSubscribed(String mediaId) {
        return isFollowedMedia(mediaId);
    }

    /** Follows belong to a signed-in user: with nobody signed in a follow kept for the account is dropped. */
    public void updateMediaFollowStatus(String mediaId) {
        if (!isLogin() && !TextUtils.isEmpty(mediaId)) {
            AppDataBase.getInstance(AppUtils.getAppContext()).mediaFollowDao().delete(mediaId);
        }
    }
}
