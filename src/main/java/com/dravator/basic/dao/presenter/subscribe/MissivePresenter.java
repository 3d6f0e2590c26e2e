/*
 * Two network requests, for the form URL and for the upload, go through request with their logic
 * classes. Both answers are StringResult, and only their data string is handed to the view.
 * openCamera makes no network call: it starts the picture library's camera, and the photo comes
 * back to the activity's result callback under requestCode, not to this presenter.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.StringResult;
import com.dravator.basic.dao.logic.subscribe.GetMissiveUrlLogic;
import com.dravator.basic.dao.logic.subscribe.UploadMissiveLogic;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.subscribe.UploadMissiveParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.MissiveUrlWrapper;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;

/**
 * The letter of a government media account application: the form's URL, a photo of the signed
 * letter and its upload.
 */
public class MissivePresenter extends BasePresenter<MissiveUrlWrapper.View> implements MissiveUrlWrapper.Presenter {

    public MissivePresenter(Context context, MissiveUrlWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void requestMissiveUrl(CommonParams params) {
        request(params, GetMissiveUrlLogic.class);
    }

    @Override
    public void uploadMissive(UploadMissiveParams params) {
        // The upload answer is also a StringResult; its data string goes to handleUpLoadMissive.
        request(params, UploadMissiveLogic.class);
    }

    @Override
    public void openCamera(Activity activity, int requestCode) {
        // ofImage limits the camera to still photos, and compress(true) asks the library to
        // compress the capture. forResult starts it, with requestCode tying the result to this
        // call in the activity.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .compress(true)
                .forResult(requestCode);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        if (GetMissiveUrlLogic.class.getName().equals(logicName)) {
            // Only the data field is passed on for both answers; the rest of the StringResult is
            // not used here.
            mView.handleMissiveUrl(((StringResult) response).data);
        } else if (UploadMissiveLogic.class.getName().equals(logicName)) {
            mView.handleUpLoadMissive(((StringResult) response).data);
        }
    }
}
