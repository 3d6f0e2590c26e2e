/*
 * Pager for a leader's profile. When details are enabled it has two pages: an intro built from the
 * detail HTML, then the leader's news. Otherwise it has only the news page.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.main.fragment.LeaderIntroFragment;

import app.message.ui.LeaderNewsContentFragment;

public class LeaderPagerAdapter extends FragmentStatePagerAdapter {


    public final LeaderDetailBean leader;
    public String detailHtml;
    /**
     * Both fields are read once in the constructor, so later changes to the bean do not change the
     * page count.
     */
    public boolean isShowDetail;

    public LeaderPagerAdapter(@NonNull FragmentManager fm, LeaderDetailBean leader) {
        super(fm);
        this.leader = leader;
        // With a null leader both fields keep their defaults, so the pager shows a single news
        // page built with a null leader.
        if (leader != null) {
            detailHtml = leader.getDetailHtml();
            isShowDetail = (leader.getIsShowDetail() == 1);
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (isShowDetail) {
            if (position == 0) {
                return LeaderIntroFragment.newInstance(detailHtml);
            }
            return LeaderNewsContentFragment.newInstance(leader);
        } else {
            return LeaderNewsContentFragment.newInstance(leader);
        }

    }

    @Override
    public int getCount() {
        // For example, getIsShowDetail 1 gives page 0 as the intro and page 1 as news; any other
        // value gives only page 0 as news.
        return isShowDetail ? 2 : 1;
    }
}
