/*
 * Loads one show by the id in the arguments and fills the detail layout from it on the main
 * thread. initData starts the request. On success the result is stored in the shared field show
 * and showDetail runs, which either asks the host activity for the no-content state or hides that
 * state and fills the views. On failure it asks for the network-error state. setShare reads the
 * same field, so it does nothing until a non-null show has arrived.
 */
package com.dravator.basic.civilization.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.activity.ActionShowDetailsActivity;
import com.dravator.basic.civilization.api.CivilizationApi;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.practice.ActionShowBean;

import app.channel.DateFormatter;
import app.network.BaseObserver;
import app.network.HttpManager;
import app.util.ShareDialogHelper;
import app.util2.ImageLoader;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The detail of one activity show ("action_id"): organiser, title, time, its text and first picture.
 * ActionShowDetailsActivity shows its loading state until it is loaded and shares it (setShare).
 */
@Route(path = "/civilization/ActionShowDetailsFragment")
public class ActionShowDetailsFragment extends BaseFragment {

    /**
     * Null until a request succeeds with data; it also stays null when the response or its data is
     * null, which showDetail treats as no content.
     */
    public ActionShowBean show;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_civilization_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing arguments bundle gives a null id, which is still passed to getActionShow.
        String id = getArguments() == null ? null : getArguments().getString("action_id");
        // The request runs on the io scheduler and both callbacks on the main thread, which they
        // need because each of them touches views.
        HttpManager.getInstance().createService(CivilizationApi.class).getActionShow(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse3<ActionShowBean>>() {
                    @Override
                    public void onSuccess(BaseResponse3<ActionShowBean> data) {
                        show = data == null ? null : data.getData();
                        showDetail();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // The error reaches super.onError first; only then is the network-error
                        // state asked for.
                        showEmptyView(EmptyLayout.NETWORK_ERROR);
                    }
                });
    }

    public void showDetail() {
        if (show == null) {
            showEmptyView(EmptyLayout.NO_CONTENT);
            return;
        }
        showEmptyView(EmptyLayout.HIDE_LAYOUT);
        ImageView cover = rootView.findViewById(R.id.iv_detail_cover);
        // Only the first attachment's path is loaded; with a null or empty list the cover is set
        // to GONE, so no blank picture space is left above the title.
        boolean hasPicture = show.getContentAttachList() != null && !show.getContentAttachList().isEmpty();
        cover.setVisibility(hasPicture ? View.VISIBLE : View.GONE);
        if (hasPicture) {
            ImageLoader.load(ImageLoader.MODE_CROP, getContext(), cover, show.getContentAttachList().get(0).getPath());
        }
        ((TextView) rootView.findViewById(R.id.tv_detail_title)).setText(show.getTitle());
        ((TextView) rootView.findViewById(R.id.tv_detail_time)).setText(DateFormatter.formatTime(show.getCreatetime()));
        ((TextView) rootView.findViewById(R.id.tv_detail_place)).setText(show.getOrganizerName());
        ((TextView) rootView.findViewById(R.id.tv_detail_content)).setText(show.getIntroduceText());
    }

    public void showEmptyView(int type) {
        // In any other host activity the empty-state calls do nothing, so loading, empty and error
        // states are not shown there.
        if (getActivity() instanceof ActionShowDetailsActivity) {
            ((ActionShowDetailsActivity) getActivity()).showEmptyView(type);
        }
    }

    /** Shares the loaded show: its title, text, first picture and page. */
    public void setShare() {
        // Before the show has arrived, or once the fragment has no activity, a share request is
        // ignored.
        if (show == null || getActivity() == null) {
            return;
        }
        ShareInfo info = new ShareInfo();
        info.setShareTitle(show.getTitle());
        info.setShareSummary(show.getIntroduceText());
        info.setShareUrl(show.getShareUrl());
        ShareDialogHelper.getInstance().showShareSheetWithFlag(getActivity(), info, false);
    }
}
