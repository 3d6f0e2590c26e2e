/*
 * Lists the service permissions from CertificationApi.listServiceAuthority as checkable rows and
 * keeps the checked codes in a set shared by the fragment and its inner adapter. initWidget fills
 * that set from the argument before any row is bound, so codes that were already chosen show as
 * checked once the list arrives. Each tap flips one code, redraws that row and reports the new
 * selection string to the DataObserver. Load success and failure are reported to it too, and every
 * call is guarded because the observer may be unset.
 */
package com.dravator.certification.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.response.subscribe.MediaInfoGroupsBean;
import com.dravator.certification.api.CertificationApi;
import com.dravator.modle_media_certification.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.network.BaseObserver;
import app.network.HttpManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The service permissions an application asks for, each checkable. The selection starts from the
 * "serviceAuthority" argument and goes to the DataObserver as the codes each followed by ","
 * (AuthPermissionListActivity drops the last one before sending), "" when nothing is checked.
 */
@Route(path = "/mc/activity/AuthPermissionListFragment")
public class AuthPermissionListFragment extends BaseFragment {

    /** The host screen: the selection and whether the list could be loaded. */
    public interface DataObserver {
        void serviceItemSelect(String serviceAuthority);

        void loadDataError();

        void loadSuccess();
    }

    public DataObserver dataObserver;
    /**
     * A LinkedHashSet drops duplicate codes and keeps insertion order, so the reported string
     * lists the codes in the order they were added.
     */
    public final Set<String> selected = new LinkedHashSet<>();
    public PermissionAdapter adapter;

    public void setDataObserver(DataObserver dataObserver) {
        this.dataObserver = dataObserver;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_auth_permission_list;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        // With no arguments, or no value under the key, authority is null and parsing is skipped.
        String authority = getArguments() == null ? null : getArguments().getString("serviceAuthority");
        if (!TextUtils.isEmpty(authority)) {
            // Example: "a,,b," splits into "a", "" and "b", since split drops trailing empty
            // pieces. The empty piece is skipped, leaving {a, b}.
            for (String code : authority.split(",")) {
                if (!TextUtils.isEmpty(code)) {
                    selected.add(code);
                }
            }
        }
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_permission);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PermissionAdapter();
        // The code of the tapped row's item is the key that gets toggled; position is passed on so
        // only that row is redrawn.
        adapter.setOnItemClickListener((a, view, position) -> toggle(adapter.getItem(position).getCode(), position));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        HttpManager.getInstance().createService(CertificationApi.class).listServiceAuthority()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse3<List<MediaInfoGroupsBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse3<List<MediaInfoGroupsBean>> data) {
                        // A null response or null data shows an empty list but still counts as a
                        // successful load for the observer.
                        adapter.setList(data == null || data.getData() == null ? new ArrayList<>() : data.getData());
                        if (dataObserver != null) {
                            dataObserver.loadSuccess();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // super.onError keeps BaseObserver's own error handling before the host is
                        // told.
                        super.onError(e);
                        if (dataObserver != null) {
                            dataObserver.loadDataError();
                        }
                    }
                });
    }

    public void toggle(String code, int position) {
        // remove returns false when the code was absent, so one call either unchecks or checks.
        // Example: with {a, b}, toggling b leaves {a} and reports "a,"; then toggling c gives {a,
        // c} and "a,c,".
        if (!selected.remove(code)) {
            selected.add(code);
        }
        // Only the tapped row is bound again; convert reads the set, so its checkbox follows the
        // new state.
        adapter.notifyItemChanged(position);
        if (dataObserver != null) {
            dataObserver.serviceItemSelect(getServiceAuthority());
        }
    }

    public String getServiceAuthority() {
        // Every code is followed by a comma, the last one included, and an empty set gives "".
        StringBuilder builder = new StringBuilder();
        for (String code : selected) {
            builder.append(code).append(",");
        }
        return builder.toString();
    }

    /**
     * An inner, non-static class, so convert can read the fragment's selected set.
     */
    public class PermissionAdapter extends BaseQuickAdapter<MediaInfoGroupsBean, BaseViewHolder> {

        public PermissionAdapter() {
            super(R.layout.item_auth_permission);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, MediaInfoGroupsBean item) {
            holder.setText(R.id.tv_permission_name, item.getName());
            CheckBox checkBox = holder.getView(R.id.cb_permission);
            // The check state is worked out from the set on every bind, so a recycled row does not
            // keep another row's check.
            checkBox.setChecked(selected.contains(item.getCode()));
        }
    }
}
