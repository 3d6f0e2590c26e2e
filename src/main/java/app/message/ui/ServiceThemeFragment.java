/*
 * Shows service groups on a tinted background. The first group is drawn as a fixed header row of
 * services that scroll sideways, and every later group goes to the group adapter as a list row.
 * The groups arrive as a parcelable list in the fragment arguments, which initBundle reads and
 * initData splits. Tapping a header service routes it through RouteNavigator. Refresh and
 * load-more are both switched off, so the list does not change once shown.
 */
package app.message.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ServiceThemeGroupAdapter;
import app.adapter.ServiceThemeHeaderAdapter;
import app.news.list.BaseRecyclerFragment;
import app.util.RouteNavigator;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

@Route(path = "/main/ServiceThemeFragment")
public class ServiceThemeFragment extends BaseRecyclerFragment<FragmentBaseRecyclerViewBinding> {
    /**
     * initBundle replaces this with the argument list. It stays empty when there are no arguments,
     * and it can become null if the arguments lack the key, which initData checks before use.
     */
    public List<ServiceGroupBean> serviceGroups = new ArrayList<>();
    /**
     * initData sets this from the first group before createGroupView copies it into the header's
     * title.
     */
    public String groupTitle = "";

    /**
     * For a fragment route, ARouter's navigation() creates the fragment and attaches the postcard
     * extras as its arguments, so the list lands under the key that initBundle reads.
     */
    public static ServiceThemeFragment newInstance(ArrayList<ServiceGroupBean> list) {
        Postcard postcard = ARouter.getInstance().build("/main/ServiceThemeFragment");
        postcard.withParcelableArrayList("serviceList", list);
        return (ServiceThemeFragment) postcard.navigation();
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (getArguments() != null) {
            serviceGroups = getArguments().getParcelableArrayList("serviceList");
        }
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        // A zero drag rate keeps the refresh header from being pulled down at all, on top of
        // refresh being disabled.
        refreshLayout.setHeaderMaxDragRate(0.0F);
        viewBinding.getRoot().setBackgroundColor(ContextCompat.getColor(context, R.color.color_0A38365A));
        if (serviceGroups != null && serviceGroups.size() > 0) {

            // Example: with three groups, group 0 becomes the header and groups 1 and 2 become the
            // two list rows. With a single group, only the header is shown.
            ServiceGroupBean groupBean = serviceGroups.get(0);
            List<ServiceBean> services = groupBean.getServiceList();
            // This must be set before createGroupView runs, because that method reads groupTitle
            // for the header text.
            groupTitle = groupBean.getGroupname();

            // Without this check, each repeated initData would stack another copy of the header.
            if (adapter.getHeaderLayout() == null) {
                //初次显示才添加头View
                View headerView = createGroupView(services);
                adapter.addHeaderView(headerView);
            }
            if (serviceGroups.size() > 1) {
                // subList(1, size) leaves out only the header group. The call is skipped when
                // there is one group, since no rows would remain.
                adapter.setList(serviceGroups.subList(1, serviceGroups.size()));
            }
        }
    }

    public final View createGroupView(List<ServiceBean> services) {
        // Because the parent is null, the layout's root layout params are not applied here; the
        // view gets its params when it is added as a header.
        View tempView = LayoutInflater.from(context).inflate(R.layout.item_service_theme, null);

        // The shared group layout has a more link and spacing that do not suit a header, so the
        // link is hidden and the paddings are set in code.
        tempView.findViewById(R.id.tv_more).setVisibility(View.GONE);
        tempView.setPadding(0, 0, 0, SizeUtils.dp2px(20.0F));
        tempView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        TextView tvTitle = tempView.findViewById(R.id.tv_title);
        tvTitle.setPadding(0, SizeUtils.dp2px(9.0F), 0, 0);

        // An empty service list hides the content block and leaves only the title visible.
        if (services.size() == 0) {
            tempView.findViewById(R.id.cl_root).setVisibility(View.GONE);
        }
        tvTitle.setText(groupTitle);
        BaseQuickAdapter headerAdapter = new ServiceThemeHeaderAdapter();

        RecyclerView rvCommon = tempView.findViewById(R.id.recycler_four);
        rvCommon.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        rvCommon.setAdapter(headerAdapter);
        headerAdapter.setList(services);
        rvCommon.setNestedScrollingEnabled(false);
        // position indexes the same services list that was given to the header adapter, so
        // openService can look the service up directly.
        headerAdapter.setOnItemClickListener((adapter, view, position) -> {
            openService(services, adapter, view, position);
        });
        return tempView;
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        // The adapter is created once and then reused, so the base class and initData work on the
        // same instance.
        if (adapter == null) {
            adapter = new ServiceThemeGroupAdapter();
        }
        return adapter;
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // The divider has zero size and a transparent drawable and is also drawn after the last
        // item, so rows get no visible separation.
        return new HorizontalDividerItemDecoration.Builder(context).sizeResId(R.dimen.dimen0).drawable(R.color.trans).showLastDivider().build();
    }

    /**
     * Picks the tapped service by position and lets RouteNavigator decide how to open it.
     */
    private void openService(List list, BaseQuickAdapter adapter, View view, int position) {
        RouteNavigator.handleService(context, (ServiceBean) list.get(position));
    }

}
