package com.dravator.basic.dao.wrapper.subscribe;

import android.app.Activity;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.subscribe.UploadMissiveParams;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The letter of a government media account application: the form's URL, a photo of the signed
 * letter and its upload.
 */
public interface MissiveUrlWrapper {

    interface View extends IBaseView<Presenter> {
        void handleMissiveUrl(String url);
        void handleUpLoadMissive(String uuid);
    }

    interface Presenter {
        void requestMissiveUrl(CommonParams params);
        void uploadMissive(UploadMissiveParams params);
        void openCamera(Activity activity, int requestCode);
    }
}
