/*
 * State-saving pager adapter over a channel list supplied by the caller, with pages titled by
 * channel name. Each page is a news fragment obtained through an ARouter route and handed a
 * reduced copy of its channel.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.ArrayList;

public class ChannelPagerAdapter2 extends FragmentStatePagerAdapter {

    public ArrayList<ChannelBean> channels;

    @SuppressLint("UseSparseArrays")
    public ChannelPagerAdapter2(FragmentManager fm, ArrayList<ChannelBean> mChannelBeans) {
        super(fm);
        channels = mChannelBeans;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages; getItem and getPageTitle index the list directly.
        return channels != null ? channels.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        ChannelBean channelBean = channels.get(position);
        Bundle bundle = new Bundle();
        //只传递简单字段
        ChannelBean channelBeanTemp = new ChannelBean();
        // Only id and jsonPath are copied into the fresh bean, so the page receives just these two
        // fields and not the whole channel.
        channelBeanTemp.setId(channelBean.getId());
        channelBeanTemp.setJsonPath(channelBean.getJsonPath());
        bundle.putParcelable("channel", channelBeanTemp);
        // The route result is an Object cast to Fragment, so the route must resolve to a fragment;
        // the bundle carries the reduced channel under the key "channel".
        Fragment fragment = (Fragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/news/fragment/NewsFragment").with(bundle)
                .navigation();
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).getName();
    }
}
