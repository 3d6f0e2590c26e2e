/*
 * Supplies a FragmentStatePagerAdapter with pages from a list of fragments.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed, while the other pages
 * stop at started. setFragments swaps the list reference and asks the pager to refresh.
 */
package ui.dialog;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentListStatePagerAdapter  extends FragmentStatePagerAdapter {
    public List<Fragment> fragments;
    public FragmentListStatePagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments ) {
        super(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    /**
     * Stores the given list itself, so later changes to it show up in getCount and getItem.
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
