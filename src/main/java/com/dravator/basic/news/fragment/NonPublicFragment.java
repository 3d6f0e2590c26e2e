/*
 * Shows where a piece of content lives when it belongs to another site. The site key and a type
 * come in as arguments, a presenter asks the server for that site, and the reply fills in the
 * site's name, logo and download link. The view is built and the request sent in onCreateView.
 * Replies land in showSite and failures in handleError, and both only touch views that were
 * already found. type 1 shows a back button and the paid tip; any other type hides the button and
 * shows the media tip.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.bridge.WebNavigator;
import app.util2.ImageLoader;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.OtherSiteLogic;
import com.dravator.basic.dao.model.params.news.OtherSiteParams;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;
import com.dravator.basic.news.R;

/**
 * Content that this app does not show: it belongs to another site of the network ("otherSite").
 * The page names that site (logo and name, loaded from the server) and offers its app's download
 * address. type 1 is paid content of that site, type 2 a media account of that site.
 */
@Route(path = "/news/NonPublicFragment")
public class NonPublicFragment extends Fragment implements IBaseView<Object> {

    public String otherSite;
    public int type;
    public OtherSiteResult site;
    public ImageView logoView;
    public TextView nameView;
    public TextView tipView;
    public TextView downloadView;
    public BasePresenter<NonPublicFragment> presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_non_public, container, false);
        // Arguments are read before the views are set up, because type decides the back button and
        // the tip text below.
        if (getArguments() != null) {
            otherSite = getArguments().getString("otherSite");
            type = getArguments().getInt("type");
        }
        logoView = root.findViewById(R.id.iv_site_logo);
        nameView = root.findViewById(R.id.tv_site_name);
        tipView = root.findViewById(R.id.tv_non_public_tip);
        downloadView = root.findViewById(R.id.tv_download);
        View backView = root.findViewById(R.id.iv_back);
        backView.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        backView.setOnClickListener(v -> requireActivity().finish());
        tipView.setText(type == 1 ? R.string.non_public_pay_tip : R.string.non_public_media_tip);
        // The handler reads site at click time, so a click before the reply, or after a reply
        // without a link, does nothing.
        downloadView.setOnClickListener(v -> {
            if (site != null && !TextUtils.isEmpty(site.getDownloadUrl())) {
                WebNavigator.openUrl(requireContext(), site.getDownloadUrl());
            }
        });
        // Hidden until showSite learns that the site has a download address.
        downloadView.setVisibility(View.GONE);
        // Success replies are cast to OtherSiteResult and go to showSite; errors go to the
        // fragment's own handleError.
        presenter = new BasePresenter<NonPublicFragment>(requireContext(), this) {
            @Override
            protected <T extends BaseResponse, P extends android.os.Parcelable> void handleSuccessReply(String logicName, T response, P paramsModel) {
                showSite((OtherSiteResult) response);
            }

            @Override
            public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
                NonPublicFragment.this.handleError(isFromBackend, logicName, code, msg);
            }
        };
        OtherSiteParams params = new OtherSiteParams();
        params.setOtherSite(otherSite);
        presenter.request(params, OtherSiteLogic.class);
        return root;
    }

    public void showSite(OtherSiteResult result) {
        site = result;
        // site is stored even for a null result, so the download click sees the latest reply. The
        // views are left alone if the reply comes after the fragment has lost its context.
        if (result == null || getContext() == null) return;
        nameView.setText(result.getName());
        ImageLoader.loadImage(ImageLoader.MODE_PLAIN, getContext(), logoView, result.getLogo());
        downloadView.setVisibility(TextUtils.isEmpty(result.getDownloadUrl()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(Object presenter) {
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        // On failure the name reads as an unknown site and the download button stays hidden.
        if (nameView != null) nameView.setText(R.string.non_public_unknown_site);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is destroyed and dropped with the view; a new one is made and a new
        // request sent when the view is created again.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }
}
