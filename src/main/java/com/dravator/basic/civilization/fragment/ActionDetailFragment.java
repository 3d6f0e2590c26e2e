/*
 * Loads one practice activity by the "action_id" argument and fills the detail views. It reports
 * each state to an ActionDetailsActivity host: hidden when loaded, no content when the response
 * has no data, network error on failure. The loaded action stays in a field so that setShare,
 * called from the host's title bar, can share it. Before the load finishes, or if it fails,
 * setShare does nothing.
 */
package com.dravator.basic.civilization.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.activity.ActionDetailsActivity;
import com.dravator.basic.civilization.api.CivilizationApi;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.practice.PraticeActionBean;

import app.channel.DateFormatter;
import app.network.BaseObserver;
import app.network.HttpManager;
import app.util.ShareDialogHelper;
import app.util2.ImageLoader;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The detail of one practice activity ("action_id"): cover, title, time, place and what it is about.
 * ActionDetailsActivity shows its loading state until the activity is loaded and shares it from the
 * title bar (setShare).
 */
@Route(path = "/civilization/ActionDetailFragment")
public class ActionDetailFragment extends BaseFragment {

    /**
     * Stays null until a response with data arrives; a failed load leaves it as it was.
     */
    public PraticeActionBean action;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_civilization_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String id = getArguments() == null ? null : getArguments().getString("action_id");
        // The request runs on the io scheduler and is observed on the main thread, so onSuccess
        // can touch views directly.
        HttpManager.getInstance().createService(CivilizationApi.class).getPracticeAction(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse3<PraticeActionBean>>() {
                    @Override
                    public void onSuccess(BaseResponse3<PraticeActionBean> data) {
                        // A null response and a response without data both end as a null action,
                        // which shows the no-content state.
                        action = data == null ? null : data.getData();
                        showAction();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // The error state replaces whatever was showing; the action field keeps
                        // any earlier value.
                        showEmptyView(EmptyLayout.NETWORK_ERROR);
                    }
                });
    }

    /**
     * Fills the views from the action field and switches the host's empty layout to the matching
     * state.
     */
    public void showAction() {
        if (action == null) {
            showEmptyView(EmptyLayout.NO_CONTENT);
            return;
        }
        showEmptyView(EmptyLayout.HIDE_LAYOUT);
        ImageView cover = rootView.findViewById(R.id.iv_detail_cover);
        ImageLoader.load(ImageLoader.MODE_CROP, getContext(), cover, action.getCoverImg());
        // The loader is always called, but an empty cover url hides the image view, so the title
        // moves to the top.
        cover.setVisibility(TextUtils.isEmpty(action.getCoverImg()) ? View.GONE : View.VISIBLE);
        ((TextView) rootView.findViewById(R.id.tv_detail_title)).setText(action.getTitle());
        ((TextView) rootView.findViewById(R.id.tv_detail_time)).setText(DateFormatter.formatTime(action.getPublishTime()));
        ((TextView) rootView.findViewById(R.id.tv_detail_place)).setText(action.getAddress());
        ((TextView) rootView.findViewById(R.id.tv_detail_content)).setText(action.getContent());
    }

    public void showEmptyView(int type) {
        // Any other host gets no state changes.
        if (getActivity() instanceof ActionDetailsActivity) {
            ((ActionDetailsActivity) getActivity()).showEmptyView(type);
        }
    }

    /** Shares the loaded activity: its title, text, cover and page. */
    public void setShare() {
        // Does nothing before the action has loaded or once the fragment is detached.
        if (action == null || getActivity() == null) {
            return;
        }
        ShareInfo info = new ShareInfo();
        info.setShareTitle(action.getTitle());
        // The activity's full content text is used as the share summary.
        info.setShareSummary(action.getContent());
        info.setSharePic(action.getCoverImg());
        info.setShareUrl(action.getShareUrl());
        ShareDialogHelper.getInstance().showShareSheetWithFlag(getActivity(), info, false);
    }
}
