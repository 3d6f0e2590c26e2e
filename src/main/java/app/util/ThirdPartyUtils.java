package app.util;

import android.content.Context;

import com.dravator.basic.dao.model.params.user.ThirdLoginParams;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * The third-party account (WeChat, QQ, Weibo) that the share SDK's sign-in hands back, as the
 * login screens send it to check its binding and to sign in with it.
 */
public final class ThirdPartyUtils {

    private ThirdPartyUtils() {
    }

    public static ThirdLoginParams buildThirdLoginParams(Context context, SHARE_MEDIA platform, Map<String, String> data) {
        ThirdLoginParams params = new ThirdLoginParams();
        params.thirdType = platform == SHARE_MEDIA.WEIXIN ? "wx" : platform == SHARE_MEDIA.QQ ? "qq" : "wb";
        params.openId = data.get("openid") != null ? data.get("openid") : data.get("uid");
        params.unionId = data.get("unionid");
        params.nickName = data.get("name");
        params.headImg = data.get("iconurl");
        return params;
    }
}
