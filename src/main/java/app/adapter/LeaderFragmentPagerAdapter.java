/*
 * Builds one list fragment per channel for a ViewPager, passing the channel id parsed as an int.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.main.fragment.LeaderListFragmentOld;

import java.util.List;

public class LeaderFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<LeaderChannelBean> channels;

    public LeaderFragmentPagerAdapter(@NonNull FragmentManager fm, List<LeaderChannelBean> channels) {
        // With this behavior only the current page's fragment is resumed, and the others are held
        // at started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.channels = channels;
    }


    @Override
    public int getCount() {
        return channels.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A non-numeric or null id makes parseInt throw, which is printed and leaves id at 0; for
        // example "12" gives 12 while "abc" gives 0.
        String channelId = channels.get(position).getId();
        int id = 0;

        try {
            id = Integer.parseInt(channelId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return LeaderListFragmentOld.getInstance(id);
    }
}
