/*
 * Lets the user pick groups from an expandable list and returns the selection to the caller.
 * initView2 shows a loading state and asks the presenter for groups with an empty CommonParams.
 * handleGetGroup either shows the empty state or builds an AuthGroupAdapter, preselecting the
 * groups passed in under "auth_group_result". Save returns the adapter's checked groups under that
 * same key with RESULT_OK, while back finishes without a result. One extra key therefore links
 * startAction, the initial selection and the returned data.
 */
package com.dravator.certification.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.subscribe.AuthGroupListBean;
import com.dravator.basic.dao.model.response.subscribe.MediaInfoGroupsBean;
import com.dravator.basic.dao.presenter.subscribe.AuthGroupPresenter;
import com.dravator.basic.dao.wrapper.subscribe.AuthGroupWrapper;
import com.dravator.modle_media_certification.R;
import com.dravator.modle_media_certification.R2;

import java.util.ArrayList;

import app.router.RouterHelper;
import adapter.AuthGroupAdapter;

@Route(path = "/mc/activity/AuthGroupActivity")
public class AuthGroupActivity extends BaseActivity<AuthGroupPresenter> implements AuthGroupWrapper.View {

    @BindView(R2.id.left_btn)
    public ImageButton left_btn;

    @BindView(R2.id.title_tv)
    public TextView title_tv;

    @BindView(R2.id.right_tv)
    public TextView right_tv;

    @BindView(R2.id.elv)
    public ExpandableListView elvGroup;

    @BindView(R2.id.empty_view)
    public EmptyLayout emptyView;

    @BindView(R2.id.v_line)
    public View vLine;

    /**
     * Stays null until a non-empty group list arrives. onClick checks for null, so save does
     * nothing before data exists or after an empty or error response.
     */
    public AuthGroupAdapter groupAdapter;

    /**
     * The caller gets the selection back in onActivityResult under requestCode. groupsResult
     * becomes the initial checked set.
     */
    public static void startAction(Activity activity, int requestCode, ArrayList<MediaInfoGroupsBean> groupsResult) {
        activity.startActivityForResult(new Intent(activity, AuthGroupActivity.class)
                .putParcelableArrayListExtra("auth_group_result", groupsResult), requestCode);
    }

    @Override
    public void setPresenter(AuthGroupWrapper.Presenter presenter) {
        // The cast means only an AuthGroupPresenter can be installed here.
        this.presenter = (AuthGroupPresenter) presenter;
    }

    @Override
    public void handleGetGroup(AuthGroupListBean authGroupListBean) {
        // A null bean, a null list and an empty list are all treated as no content, and the save
        // button and divider are hidden.
        if (authGroupListBean == null || authGroupListBean.getList() == null || authGroupListBean.getList().isEmpty()) {
            emptyView.setErrorType(EmptyLayout.NO_CONTENT);
            right_tv.setVisibility(View.GONE );
            vLine.setVisibility(View.GONE);
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            vLine.setVisibility(View.VISIBLE);
            right_tv.setVisibility(View.VISIBLE);
            // Each callback builds a new adapter, which replaces any earlier one and its checked
            // state.
            groupAdapter = new AuthGroupAdapter(authGroupListBean);
            // The preselection is always read from the launching intent, not from the previous
            // adapter.
            groupAdapter.setCheckedGroups(getIntent().getParcelableArrayListExtra("auth_group_result"));
            elvGroup.setAdapter(groupAdapter);
            // Opens the first group; this branch runs only when the list has at least one entry.
            elvGroup.expandGroup(0);
        }
    }

    @Override
    public void handleError(boolean isFromBackend, String apiName, int code, String msg) {
        // Every error, whether from the backend or not, shows the network-error state; the
        // arguments are not used.
        emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        right_tv.setVisibility(View.GONE);
        vLine.setVisibility(View.GONE);
    }

    @Override
    public void initView2() {
        // Set before the request so the loading state stays until handleGetGroup or handleError
        // replaces it.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        RouterHelper.getInstance().inject(this);
        left_btn.setVisibility(View.VISIBLE);
        // The save button is visible while loading; the empty and error paths hide it again.
        right_tv.setVisibility(View.VISIBLE);
        title_tv.setText(getString(R.string.mc_choose_group));
        right_tv.setText(getString(R.string.mc_save));
        // The group request is made once for each initView2 call.
        presenter.getGroup(new CommonParams());
    }

    @Override
    public int getContentView() {
        return R.layout.activity_auth_group;
    }

    @OnClick(value = {
            R2.id.left_btn,
            R2.id.right_tv
    })
    public void onClick(View view) {
        int id = view.getId();
        // Back is matched by resource id and save by right_tv.getId(); both compare against the
        // tapped view's id.
        if (R.id.left_btn == id) {
            finish();
        } else if (right_tv.getId() == id && groupAdapter != null) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("auth_group_result", groupAdapter.getCheckedGroups());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

}
