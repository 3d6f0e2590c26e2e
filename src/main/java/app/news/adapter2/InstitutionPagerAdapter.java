/*
 * Supplies one CqljPolicyListFragment per institution to a ViewPager, built from that
 * institution's id.
 */
package app.news.adapter2;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dravator.basic.dao.model.others.InstitutionBean;
import com.dravator.basic.news.fragment.CqljPolicyListFragment;

import java.util.List;

/**
 * 机构 pager adapter
 */
public class InstitutionPagerAdapter extends FragmentStatePagerAdapter {

    public List<InstitutionBean> institutions;

    public InstitutionPagerAdapter(@NonNull FragmentManager fm, List<InstitutionBean> institutions) {
        super(fm);
        this.institutions = institutions;
    }

    /**
     * The page count is the list size, so the list must be non-null. Because the list is read
     * directly, later changes to it show only after the adapter is notified.
     */
    @Override
    public int getCount() {
        return institutions.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return CqljPolicyListFragment.getInstance(institutions.get(position).getId());
    }
}
