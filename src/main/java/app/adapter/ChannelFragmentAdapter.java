/*
 * Pager adapter with one tab per channel. Titles come from channel names, and each page is a
 * fragment created from the channel alias. Channels are only added through addChannels, which
 * appends them and refreshes the pager.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.ArrayList;
import java.util.List;

import app.message.ui.SubstationChannelFragment;

public class ChannelFragmentAdapter extends FragmentPagerAdapter {
    public final List<ChannelBean> channels = new ArrayList<>();

    public ChannelFragmentAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public void addChannels(List<ChannelBean> newChannels) {
        // Appending keeps the positions of existing channels unchanged, so pages already created
        // still match their channel.
        channels.addAll(newChannels);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no cached fragment for the position,
        // which must be below getCount.
        ChannelBean channelBean = channels.get(position);
        return SubstationChannelFragment.newInstance(channelBean.getAlias());
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).getName();
    }
}
