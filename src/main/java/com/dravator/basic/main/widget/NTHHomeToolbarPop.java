/*
 * Popup menu built from a remote channel list. The constructor fetches the list for the given code
 * and hands it to MenuAdapter, which draws a name and icon per row. A row tap looks up the
 * ChannelBean at that position, closes the popup, and opens the bean's link in the web page.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.main.R;

import app.bridge.WebNavigator;
import app.channel.ChannelUtil;
import razerdp.basepopup.BasePopupWindow;

/**
 * The home tab's "+" menu: the entries of the channel list named by its code (each a name, an
 * icon and a link), shown under the "+" icon; a tap opens the entry's link and closes the menu.
 */
public class NTHHomeToolbarPop extends BasePopupWindow {
    public final MenuAdapter menuAdapter = new MenuAdapter();

    public NTHHomeToolbarPop(Context context, String code) {
        super(context);
        // findViewById works here because the base popup has already inflated pop_home_toolbar
        // through onCreateContentView during super().
        RecyclerView rvMenu = (RecyclerView) findViewById(R.id.rv_menu);
        rvMenu.setLayoutManager(new LinearLayoutManager(context));
        rvMenu.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener((adapter, view, position) -> onMenuClick(position));
        ChannelListParams params = new ChannelListParams();
        params.setCode(code);
        // Every new popup starts a fresh asynchronous load, so the menu shows no rows until the
        // callback arrives.
        ChannelUtil.loadChannelList(context, params, new ChannelUtil.ChannelListCallback() {
            @Override
            public void onChannelListLoaded(ChannelListResult channelListResult) {
                // setList replaces the rows as a whole, so a second load does not append
                // duplicates.
                menuAdapter.setList(channelListResult.getList());
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_home_toolbar);
    }

    /**
     * position indexes menuAdapter's current data, which is the list last set by the load
     * callback.
     */
    private void onMenuClick(int position) {
        ChannelBean channelBean = menuAdapter.getData().get(position);
        // The popup is closed before navigating, so it is not left open behind the opened page.
        dismiss();
        WebNavigator.open(getContext(), "", channelBean.getLinkUrl(), "", null);
    }

    public static class MenuAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {
        public MenuAdapter() {
            super(R.layout.item_home_toolbar_menu);
        }

        @Override
        protected void convert(BaseViewHolder holder, ChannelBean item) {
            holder.setText(R.id.tv_name, item.getName());
            // Icons load through Glide into iv_icon, bound to the adapter's context.
            Glide.with(getContext()).load(item.getIcon()).into((android.widget.ImageView) holder.getView(R.id.iv_icon));
        }
    }
}
