/*
 * Shows the user's media-account applications in a list fetched from CertificationApi.listAudit,
 * with an empty-state label when nothing comes back. initWidget builds the RecyclerView and
 * adapter before initData starts the request, because the success callback writes into both.
 * Tapping a row routes to the detail screen for a result. When that result carries a non-empty
 * "read_TAG", loadAudits runs again and replaces the whole list.
 */
package com.dravator.certification.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.response.subscribe.AuthInfoResponse;
import com.dravator.certification.api.CertificationApi;
import com.dravator.modle_media_certification.R;

import java.util.ArrayList;
import java.util.List;

import app.network.BaseObserver;
import app.network.HttpManager;
import app.router.RouterHelper;
import app.util2.ImageLoader;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The user's media-account applications with their audit state (AuthInfoActivity). A record opens
 * AuthInfoDetailActivity, which marks it read and answers 1000 with its id under "read_TAG"; the
 * list is then loaded again.
 */
@Route(path = "/mc/activity/AuthInfoFragment")
public class AuthInfoFragment extends BaseFragment {

    /**
     * Request code given to the router for the detail screen; onActivityResult reloads only for
     * this code.
     */
    public static final int REQUEST_DETAIL = 1000;

    public RecyclerView recyclerView;
    public TextView tvEmpty;
    public AuditAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_auth_info;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        recyclerView = rootView.findViewById(R.id.rv_auth_info);
        tvEmpty = rootView.findViewById(R.id.tv_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AuditAdapter();
        // getItem reads the adapter's current list at the tapped position, so the click opens the
        // record that row is showing now.
        adapter.setOnItemClickListener((a, view, position) -> openDetail(adapter.getItem(position)));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadAudits();
    }

    public void loadAudits() {
        // The request runs on the io scheduler and its result arrives on the main thread, where
        // the adapter and the empty label may be touched. onError is not overridden here, so a
        // failed load leaves the list as it was.
        HttpManager.getInstance().createService(CertificationApi.class).listAudit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse3<List<AuthInfoResponse>>>() {
                    @Override
                    public void onSuccess(BaseResponse3<List<AuthInfoResponse>> data) {
                        // A null response or null data becomes an empty list, which shows the
                        // empty label instead of failing on isEmpty.
                        List<AuthInfoResponse> list = data == null || data.getData() == null ? new ArrayList<>() : data.getData();
                        // setList replaces the content, so a reload after the detail screen does
                        // not append the same records again.
                        adapter.setList(list);
                        tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    public void openDetail(AuthInfoResponse info) {
        // The whole record goes as a Parcelable under "AuthInfoResponse". Navigation with
        // getActivity() and REQUEST_DETAIL starts the screen for a result from the host activity,
        // not from this fragment.
        RouterHelper.getInstance().build("/mc/activity/AuthInfoDetailActivity")
                .withParcelable("AuthInfoResponse", info)
                .navigation(getActivity(), REQUEST_DETAIL);
    }

    /** AuthInfoActivity hands the detail screen's answer on to here. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload needs the matching code, an Intent and a non-empty "read_TAG". resultCode is
        // not checked. If the screen closes without setting a result, the Intent is null and
        // nothing happens.
        if (requestCode == REQUEST_DETAIL && data != null && !TextUtils.isEmpty(data.getStringExtra("read_TAG"))) {
            loadAudits();
        }
    }

    /** One application: icon, name, time and its audit state ("0" under review, "1" passed, "2" refused). */
    public static class AuditAdapter extends BaseQuickAdapter<AuthInfoResponse, BaseViewHolder> {

        public AuditAdapter() {
            super(R.layout.item_auth_info);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, AuthInfoResponse item) {
            ImageLoader.load(ImageLoader.MODE_CIRCLE, getContext(), holder.getView(R.id.iv_media_head), item.getMediaIconUrl(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
            holder.setText(R.id.tv_media_name, item.getMediaName());
            holder.setText(R.id.tv_media_time, item.getModifyTime());
            String status;
            // The status is compared as a string. Any value other than "1" or "2", including null,
            // shows the under-review text.
            if ("1".equals(item.getAuditStatus())) {
                status = getContext().getString(R.string.mc_audit_passed);
            } else if ("2".equals(item.getAuditStatus())) {
                status = getContext().getString(R.string.mc_audit_refused);
            } else {
                status = getContext().getString(R.string.mc_audit_reviewing);
            }
            holder.setText(R.id.tv_audit_status, status);
        }
    }
}
