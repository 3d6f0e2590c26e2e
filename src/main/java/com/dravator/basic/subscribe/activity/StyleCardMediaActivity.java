/*
 * Reuses SubscribeMoreActivity's screen, title and follow adapter. It overrides only request(),
 * which asks for the media accounts recommended for the card in the "styleCardId" extra.
 */
package com.dravator.basic.subscribe.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.api.SubscribeApi;

import java.util.List;

import app.network.HttpManager;
import io.reactivex.Observable;

/** The media accounts of one recommendation card ("styleCardId"), each with its follow button. */
@Route(path = "/subscribe/StyleCardMediaActivity")
public class StyleCardMediaActivity extends SubscribeMoreActivity {

    @Override
    public Observable<BaseResponse3<List<SubscribeBean>>> request() {
        return HttpManager.getInstance().createService(SubscribeApi.class).listRecommendMedia(getIntent().getStringExtra("styleCardId"));
    }
}
