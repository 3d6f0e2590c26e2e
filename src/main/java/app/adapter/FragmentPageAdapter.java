/*
 * Backs a ViewPager with a list of fragments that setFragments replaces all at once.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class FragmentPageAdapter extends FragmentPagerAdapter {
    public FragmentManager fragmentManager;
    public List<Fragment> fragments = new ArrayList<>();

    public FragmentPageAdapter(FragmentManager fm) {
        super(fm);
        fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and request again every page on notifyDataSetChanged,
        // so a swapped list shows at once.
        return POSITION_NONE;
    }

    /**
     * 当fragment数目的变化的时候，重新设定fragments
     */
    public void setFragments(List<Fragment> newFragments) {
        // The old fragments are removed and the removal runs at once, so the pager cannot find and
        // reuse an old fragment under the same position tag once the new list is in place.
        if (fragments != null && fragmentManager.getFragments().size() > 0) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment f : fragments) {
                ft.remove(f);
            }
            ft.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        fragments.clear();
        fragments.addAll(newFragments);
        notifyDataSetChanged();
    }
}
