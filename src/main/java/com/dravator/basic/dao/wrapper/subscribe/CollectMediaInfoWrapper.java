/*
 * Declares the contract for the media account application forms. The Presenter loads areas, sends
 * a phone code, and opens a picture selector on a given Activity with an int request code. The
 * View receives the areas, the code reply, a registration check and an uploaded icon's URL; the
 * last two have no request method named for them.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import android.app.Activity;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.dravator.basic.dao.model.response.subscribe.AreaListBean;
import com.dravator.basic.dao.model.response.subscribe.CheckRegisterResponse;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The forms of a media account application: areas, the phone code, and picking pictures.
 */
public interface CollectMediaInfoWrapper {

    interface View extends IBaseView<Presenter> {
        void handleGetArea(AreaListBean bean);
        void handleSendAuthCode(CommonResponse response);
        void handleCheckRegister(CheckRegisterResponse response);
        void handleUploadMediaIcon(String url);
    }

    interface Presenter {
        void getArea();
        void requestSendAuthCode(MediaSendAuthCodeParams params);
        void openPictureSelector(Activity activity, int requestCode);
    }
}
