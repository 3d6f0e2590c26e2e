/*
 * Serves a media account form. It loads the area list, asks the server to send an auth code, and
 * opens an image picker. The two server calls go through BasePresenter.request and come back
 * through handleSuccessReply by logic name. The picker makes no server call, and PictureSelector
 * delivers its result to the given Activity under requestCode, not to this presenter.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.GetAreaLogic;
import com.dravator.basic.dao.logic.subscribe.MediaSendAuthCodeLogic;
import com.dravator.basic.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.dravator.basic.dao.model.response.subscribe.AreaListBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.CollectMediaInfoWrapper;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;

/**
 * The forms of a media account application: areas, the phone code, and picking pictures.
 */
public class CollectMediaInfoPresenter extends BasePresenter<CollectMediaInfoWrapper.View> implements CollectMediaInfoWrapper.Presenter {

    public CollectMediaInfoPresenter(Context context, CollectMediaInfoWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void getArea() {
        // The area request takes no params, so it uses the overload of request that takes only the
        // logic class.
        request(GetAreaLogic.class);
    }

    @Override
    public void requestSendAuthCode(MediaSendAuthCodeParams params) {
        request(params, MediaSendAuthCodeLogic.class);
    }

    @Override
    public void openPictureSelector(Activity activity, int requestCode) {
        // The picker shows images only, allows one pick, also offers the camera and compresses the
        // chosen picture. The activity reads the pick in its onActivityResult for requestCode.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .isCamera(true)
                .compress(true)
                .forResult(requestCode);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // The auth code reply is a plain CommonResponse. A logic name matching neither class is
        // ignored.
        if (GetAreaLogic.class.getName().equals(logicName)) {
            mView.handleGetArea((AreaListBean) response);
        } else if (MediaSendAuthCodeLogic.class.getName().equals(logicName)) {
            mView.handleSendAuthCode((CommonResponse) response);
        }
    }
}
