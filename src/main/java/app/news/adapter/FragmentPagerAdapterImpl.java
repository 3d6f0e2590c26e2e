/*
 * Serves a fixed list of fragments to a ViewPager, one page per list entry in list order, with
 * page titles taken by position from an optional second list.
 */
package app.news.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of given fragments, with the page titles when given.
 */
public class FragmentPagerAdapterImpl extends FragmentPagerAdapter {
    public final List<? extends Fragment> fragments;
    public final List<String> titles;

    public FragmentPagerAdapterImpl(FragmentManager fm, List<? extends Fragment> fragments) {
        this(fm, fragments, null);
    }

    public FragmentPagerAdapterImpl(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen reaches RESUMED; the
        // pages kept beside it stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages, so getItem is never asked for one.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A title list shorter than the pages leaves the later pages untitled: with 3 fragments
        // and 2 titles, page 2 gets null.
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
