/*
 * Search screen that filters a list handed to it and shows matches in a three-column grid.
 * parseExtras stores the list; initWidget themes the title bar and wires the search box. A tap on
 * the search button, or the keyboard's search action, leads to search, which does a
 * case-insensitive substring match on item names and hands the matches to the adapter. Tapping a
 * result opens a service or channel depending on the item's type.
 */
package com.dravator.basic.main.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.RouteNavigator;
import app.util.StatusBarUtils;
import app.util2.ClickFilter;
import app.util2.ToastUtils2;
import app.adapter.SubstationAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseRecyclerViewActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.ActivityLocalSearchBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import channel.IconNameItem;

import decoration.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.util2.DensityUtils;

@Route(path = "/main/GovernmentServiceSearchActivity")
public class LocalSearchActivity extends BaseRecyclerViewActivity<ActivityLocalSearchBinding> {

    /**
     * Left null when no list was supplied; search then updates only the keyword.
     */
    public ArrayList<? extends IconNameItem> searchData;
    public int themeColor;

    @Override
    public boolean parseExtras(Bundle savedInstanceState) {

        // The list to search comes with the opening intent, under "KEY_DATA". Without extras
        // searchData stays null.
        if (savedInstanceState != null) {
            //noinspection unchecked
            searchData = savedInstanceState.getParcelableArrayList("KEY_DATA");
        }
        return super.parseExtras(savedInstanceState);
    }

    @Override
    @Nullable
    public RecyclerView.ItemDecoration createItemDecoration() {
        // 8 dp is turned into pixels for the current screen density before being used as the
        // spacing.
        return new SpaceItemDecoration((int) DensityUtils.dp2px(this, 8));
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(this, 3);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // search casts the adapter back to SubstationAdapter, so this must keep returning that
        // type.
        return new SubstationAdapter(this);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        themeColor = AppThemeInstance.getInstance().getPrimaryColorValue();
        StatusBarUtils.setStatusBarColor(this, themeColor);
        StatusBarUtils.setLightStatusBarIcons(this);
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setTitleBarBackgroundColor(themeColor);
        titleBar.setTitleColor(ContextCompat.getColor(this, com.dravator.basic.core.R.color.white));
        titleBar.setLeftButton(0, R.drawable.ic_back_white, this::onBackClick);
        binding.ivClearSearchText.setOnClickListener(this::onClearClick);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear button only while the box has text, including whitespace-only
                // text.
                if (!TextUtils.isEmpty(s)) {
                    binding.ivClearSearchText.setVisibility(View.VISIBLE);
                } else {
                    binding.ivClearSearchText.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.etSearch.setOnEditorActionListener(this::onSearchEditorAction);
        binding.tvSearch.setTextColor(AppThemeInstance.getInstance().getPrimaryColorValue());
        binding.tvSearch.setOnClickListener(this::onSearchClick);
        binding.emptyLayout.setNoDataContent("暂无该搜索词相关结果");
        binding.emptyLayout.setDrawableNoData(R.drawable.icon_no_search_result);
    }

    private void onSearchClick(View v) {
        // This check is on the untrimmed text: "  " passes it, the keyboard is hidden, and search
        // then shows the toast because the trimmed query is empty.
        if (TextUtils.isEmpty(binding.etSearch.getText())) {
            ToastUtils2.show(getString(R.string.text_search_key_word));
            return;
        }
        DensityUtils.hideKeyboard(this, binding.etSearch);
        search(binding.etSearch.getText().toString().trim());
    }

    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // Routes the keyboard's search key through the button so both paths share the same checks.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            binding.tvSearch.performClick();
        }
        // Returning false leaves the action unconsumed, so the keyboard's default handling still
        // runs.
        return false;
    }

    private void onClearClick(View v) {
        binding.etSearch.setText("");
        // Clearing the text also empties the result grid.
        adapter.setList(new ArrayList<ChannelBean>());
    }

    private void onBackClick(View v) {
        finish();
    }


    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        // Rapid repeat taps are dropped after the base class has handled the click.
        if (ClickFilter.isFastClick()) {
            return;
        }
        IconNameItem bean = (IconNameItem) adapter.getItem(position);
        // The two type checks are independent; an item matching neither is ignored.
        if (bean instanceof ServiceBean) {
            RouteNavigator.handleService(this, (ServiceBean) bean);
        }
        if (bean instanceof ChannelBean) {
            ChannelBean channelBean = (ChannelBean) bean;
            // Channel type 5 opens the channel directly; every other type goes to the detail
            // screen with the channel under the "channel" key.
            if (channelBean.getChannelType() == 5) {
                RouteNavigator.openChannel(context, channelBean);
            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelable("channel", channelBean);
                RouteNavigator.navigateRoute("/main/SubstationDetailActivity", bundle);
            }
        }
    }


    public final void search(String query) {
        // HIDE_LAYOUT is set before every search, even one rejected as empty. NODATA is set only
        // when filtering finds no match.
        binding.emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (TextUtils.isEmpty(query.trim())) {
            ToastUtils2.show(getString(R.string.text_search_key_word));
        } else {
            SubstationAdapter substationAdapter = (SubstationAdapter) adapter;
            // The lowercased keyword is given to the adapter, so it matches the way the filter
            // below does.
            substationAdapter.setKeyword(query.toLowerCase(Locale.ROOT));
            if (searchData != null) {
                List<IconNameItem> result = new ArrayList<>();
                for (IconNameItem channelList : searchData) {
                    // Both sides use Locale.ROOT, so matching does not depend on the device
                    // language. Example: query "Tax" matches the name "Local TAX office", and "ax
                    // off" also matches it.
                    if (channelList.getName().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                        result.add(channelList);
                    }
                }
                // An empty result still replaces the previous list, so old matches do not stay on
                // screen.
                adapter.setList(result);
                if (result.isEmpty()) {
                    binding.emptyLayout.setErrorType(EmptyLayout.NODATA);
                }
            }
        }
    }
}
