/*
 * Lists the user's private letters with media accounts. request() calls listLetter with a null
 * argument, and bind() fills a row with the account's logo, its name and the letter text. open()
 * routes to the letter's detail page.
 */
package com.dravator.basic.subscribe.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.dao.model.response.subscribe.LeaveMessageBean;
import com.dravator.basic.subscribe.api.SubscribeApi;

import java.util.List;

import app.network.HttpManager;
import app.router.RouterHelper;
import io.reactivex.Observable;

/**
 * The user's private letters with the media account shown (its 私信 tab); a letter opens its
 * messages.
 */
@Route(path = "/subscribe/fragment/ServicePrivateLettersFragment")
public class ServicePrivateLettersFragment extends MediaRowListFragment<LeaveMessageBean> {

    /**
     * Takes no arguments, and nothing in this class reads any.
     */
    public static ServicePrivateLettersFragment newInstance() {
        return new ServicePrivateLettersFragment();
    }

    @Override
    protected Observable<BaseResponse3<List<LeaveMessageBean>>> request() {
        return HttpManager.getInstance().createService(SubscribeApi.class).listLetter(null);
    }

    @Override
    protected void bind(Row row, LeaveMessageBean item) {
        row.picture = item.getMediaLogo();
        row.title = item.getMediaName();
        row.text = item.getContent();
    }

    @Override
    protected void open(LeaveMessageBean item) {
        // The detail page gets the letter id, the account id and the account name as string extras
        // taken from the tapped item.
        RouterHelper.getInstance().build("/subscribe/PrivateLettersDetailActivity")
                .withString("letterId", item.getId())
                .withString("mediaId", item.getMediaId())
                .withString("mediaName", item.getMediaName())
                .navigation(getActivity());
    }
}
