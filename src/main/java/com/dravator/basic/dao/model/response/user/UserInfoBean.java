/*
 * Holds the signed-in user's identity, profile, audit states, token and media list as public
 * fields, with getters and setters for only some of them. getSexStr turns the sex code into a
 * display name through a fixed table, and convert2ModifyUserInfo builds update parameters from the
 * name and sex. The parcel layout puts the BaseResponse fields first, then eighteen values in one
 * fixed order. The token and media list are nested through their own creators.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.user.ModifyUserInfoParams;
import java.util.List;

/**
 * The signed-in user as the server returns it (login, user info) and as the app keeps it locally.
 */
public class UserInfoBean extends BaseResponse {
    /**
     * Indexed by the sex code, so its order fixes the meaning of 0, 1 and 2. Adding an entry
     * widens the range getSexStr accepts.
     */
    private static final String[] SEX_NAMES = {"保密", "男", "女"};
    public String id;
    public String username;
    public String phone;
    public int sex;
    public String m2oId;
    public String us;
    public String password;
    public String headimg;
    /**
     * Fallback text, used by getSexStr only when sex falls outside the table; it is parcelled like
     * the other strings.
     */
    public String sexStr;
    public int headimgStatus;
    public int usernameStatus;
    /**
     * Has a setter but no getter, so outside this class only the public field exposes it; it is
     * parcelled with the rest.
     */
    public String usernameUnaudit;
    public String headimgUnaudit;
    public int verifyState;
    public String realname;
    public TokenInfoBean tokenInfo;
    public List<MediaIdListBean> mediaList;
    public String mediaId;

    public UserInfoBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getM2oId() {
        return m2oId;
    }

    public void setUs(String us) {
        this.us = us;
    }

    public String getPassword() {
        return password;
    }

    public String getHeadimg() {
        return headimg;
    }

    /** The sex by name (sex 0 保密, 1 男, 2 女), as the profile shows it; sexStr when sex is none of these. */
    public String getSexStr() {
        // The bounds check guards the array read: sex 1 gives "男", while sex 3 or -1 falls through
        // to sexStr, which may be null.
        return sex >= 0 && sex < SEX_NAMES.length ? SEX_NAMES[sex] : sexStr;
    }

    public int getHeadimgStatus() {
        return headimgStatus;
    }

    public void setHeadimgStatus(int headimgStatus) {
        this.headimgStatus = headimgStatus;
    }

    public int getUsernameStatus() {
        return usernameStatus;
    }

    public void setUsernameStatus(int usernameStatus) {
        this.usernameStatus = usernameStatus;
    }

    public void setUsernameUnaudit(String usernameUnaudit) {
        this.usernameUnaudit = usernameUnaudit;
    }

    public void setHeadimgUnaudit(String headimgUnaudit) {
        this.headimgUnaudit = headimgUnaudit;
    }

    public int getVerifyState() {
        return verifyState;
    }

    public String getRealname() {
        return realname;
    }

    public TokenInfoBean getTokenInfo() {
        return tokenInfo;
    }

    public List<MediaIdListBean> getMediaList() {
        return mediaList;
    }

    public String getMediaId() {
        return mediaId;
    }

    /**
     * The editable part of the user (name and sex) as the parameters of a user info update.
     */
    public ModifyUserInfoParams convert2ModifyUserInfo() {
        // Builds a new params object on each call. Only username and sex are copied, so other
        // profile fields such as headimg are not set by this path.
        ModifyUserInfoParams params = new ModifyUserInfoParams();
        params.setUserName(username);
        params.setSex(sex);
        return params;
    }

    /**
     * Reads the eighteen fields after the base ones in exactly writeToParcel's order. With so many
     * adjacent strings, a one-sided change usually does not fail but shifts values into
     * neighbouring fields, for example password landing in headimg.
     */
    protected UserInfoBean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.username = in.readString();
        this.phone = in.readString();
        this.sex = in.readInt();
        this.m2oId = in.readString();
        this.us = in.readString();
        this.password = in.readString();
        this.headimg = in.readString();
        this.sexStr = in.readString();
        this.headimgStatus = in.readInt();
        this.usernameStatus = in.readInt();
        this.usernameUnaudit = in.readString();
        this.headimgUnaudit = in.readString();
        this.verifyState = in.readInt();
        this.realname = in.readString();
        // A null token written by writeParcelable comes back null. A non-null one is rebuilt
        // through the creator found with TokenInfoBean's class loader.
        this.tokenInfo = in.readParcelable(TokenInfoBean.class.getClassLoader());
        // Each element is rebuilt with MediaIdListBean.CREATOR; a null list stays null.
        this.mediaList = in.createTypedArrayList(MediaIdListBean.CREATOR);
        this.mediaId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.username);
        dest.writeString(this.phone);
        dest.writeInt(this.sex);
        dest.writeString(this.m2oId);
        dest.writeString(this.us);
        dest.writeString(this.password);
        dest.writeString(this.headimg);
        dest.writeString(this.sexStr);
        dest.writeInt(this.headimgStatus);
        dest.writeInt(this.usernameStatus);
        dest.writeString(this.usernameUnaudit);
        dest.writeString(this.headimgUnaudit);
        dest.writeInt(this.verifyState);
        dest.writeString(this.realname);
        dest.writeParcelable(this.tokenInfo, flags);
        dest.writeTypedList(this.mediaList);
        dest.writeString(this.mediaId);
    }

    public static final Parcelable.Creator<UserInfoBean> CREATOR = new Parcelable.Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };
}
