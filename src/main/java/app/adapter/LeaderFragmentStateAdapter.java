/*
 * Builds the fragment for each channel page. Channels that have children get a parent fragment
 * holding those children, and the rest get a list fragment for the channel's numeric id. As a
 * state adapter it may destroy off-screen fragments and rebuild them later through getItem.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.main.fragment.LeaderListFragmentOld;
import com.dravator.basic.main.fragment.LeaderParentFragment;

import java.util.List;

public class LeaderFragmentStateAdapter extends FragmentStatePagerAdapter {

    private List<LeaderChannelBean> channels;

    public LeaderFragmentStateAdapter(@NonNull FragmentManager fm, List<LeaderChannelBean> channels) {
        super(fm);
        this.channels = channels;
    }


    @Override
    public int getCount() {
        return channels.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        LeaderChannelBean channel = channels.get(position);
        if (channel.hasChildren()) {
            return LeaderParentFragment.getInstance(channel.getChildren());
        } else {
            String channelId = channels.get(position).getId();
            int id = 0;

            // An id that doesn't parse is logged, and the id falls back to 0.
            try {
                id = Integer.parseInt(channelId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return LeaderListFragmentOld.getInstance(id);
        }

    }
}
