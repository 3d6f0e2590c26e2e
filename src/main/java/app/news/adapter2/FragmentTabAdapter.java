/*
 * Pages a list of fragments with optional titles, and the whole list can be swapped at runtime.
 * setFragments removes the old fragments in a transaction that runs at once, then stores the new
 * list and notifies. Because getItemPosition answers POSITION_NONE, the pager then drops and
 * rebuilds every page. A page that goes off screen while still in the list is hidden by
 * destroyItem rather than destroyed, and instantiateItem shows each page it returns.
 */
package app.news.adapter2;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends FragmentStatePagerAdapter {
    /**
     * Starts empty, so the first setFragments call from the three-argument constructor has nothing
     * to remove.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public FragmentManager fragmentManager;
    public List<String> titles = new ArrayList<>();

    public FragmentTabAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
    }

    public FragmentTabAdapter(FragmentManager fragmentManager, List<Fragment> fragments, List<String> titles) {
        super(fragmentManager);
        this.titles = titles;
        this.fragmentManager = fragmentManager;
        setFragments(fragments, titles);
    }

    public void setFragments(List<Fragment> fragments, List<String> titles) {
        this.titles = titles;
        // Null only when a caller passed a null list, and then there is nothing to remove.
        if (this.fragments != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment f : this.fragments) {
                ft.remove(f);
            }
            ft.commitAllowingStateLoss();
            // Runs the removals now, so they are finished before notifyDataSetChanged makes the
            // pager add the new fragments.
            fragmentManager.executePendingTransactions();
        }
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are only hidden, not removed, so they can be shown again later
        FragmentTransaction trans = fragmentManager.beginTransaction();
        // A fragment still in the list is only hidden. One no longer in the list goes through
        // the state adapter's own destroy step.
        Fragment fragment = (Fragment) object;
        if (!fragments.contains(fragment)) {
            super.destroyItem(container, position, object);
            return;
        }
        trans.hide(fragment).commitAllowingStateLoss();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty title shows as an empty string.
        return TextUtils.isEmpty(titles.get(position)) ? "" : titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        FragmentTransaction trans = fragmentManager.beginTransaction();
        // Reverses a hide from destroyItem when a kept page comes back on screen.
        trans.show(fragment).commitAllowingStateLoss();
        return fragment;
    }
}
