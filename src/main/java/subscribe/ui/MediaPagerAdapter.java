/*
 * Backs a fragment pager with a replaceable list of page fragments and a parallel list of titles,
 * so page i shows fragments[i] under titles[i]. Replacing the fragments first removes the old ones
 * from the fragment manager, then refills the list and notifies the pager, which rebuilds every
 * page because each fragment reports POSITION_NONE.
 */
package subscribe.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class MediaPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    public FragmentManager fragmentManager;

    public MediaPagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentManager = fm;
    }

    public List<String> getTitles() {
        return titles;
    }

    public void setFragments(List<Fragment> newFragments) {
        if (fragments != null) {
            if (fragmentManager.getFragments().size() > 0) {
                FragmentTransaction mTransaction = fragmentManager.beginTransaction();
                for (Fragment fragment : fragments) {
                    mTransaction.remove(fragment);
                }
                mTransaction.commitAllowingStateLoss();
                // Runs the removal at once, so the old fragments are gone from the manager before
                // the new list is installed and the pages are rebuilt.
                fragmentManager.executePendingTransactions();
            }
        }
        if (newFragments != null) {
            fragments.clear();
            fragments.addAll(newFragments);
            notifyDataSetChanged();
        }
    }

    public void setTitles(List<String> titles) {
        // Titles are kept by reference and indexed by page position, so the list needs at least as
        // many entries as there are fragments.
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
