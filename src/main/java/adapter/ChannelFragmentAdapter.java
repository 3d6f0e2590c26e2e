package adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import app.tracking.Module;
import app.tracking.ModuleRegistry;

/**
 * Pager of channel pages. Each page may have a tracking module (its code, name and channel),
 * which is registered for the page's fragment when the page is shown and gives the page title.
 */
public class ChannelFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private List<Module> modules = new ArrayList<>();
    private Fragment currentFragment;
    private final FragmentManager fragmentManager;
    private final List<Fragment> removedFragments = new ArrayList<>();

    public ChannelFragmentAdapter(@NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fm;
    }

    /** Keeps a copy: the caller refills its own list, and the pager must see the change only here. */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments == null ? null : new ArrayList<>(fragments);
        notifyDataSetChanged();
    }

    /** Puts new pages in place of the old ones. */
    public void updateFragments(List<Fragment> fragments) {
        setFragments(fragments);
    }

    public void setModules(List<Module> modules) {
        this.modules = modules;
        notifyDataSetChanged();
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /** Pages are told apart by their fragment, so a replaced page gets its new fragment. */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = fragments.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
        if (fragments == null || !fragments.contains(object)) {
            removedFragments.add((Fragment) object);
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        super.finishUpdate(container);
        if (!removedFragments.isEmpty()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : removedFragments) {
                transaction.remove(fragment);
            }
            removedFragments.clear();
            transaction.commitNowAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return modules != null && position < modules.size() ? modules.get(position).getGroupName() : null;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        if (modules != null && position < modules.size()) {
            ModuleRegistry.getInstance().addModule(fragment.hashCode(), modules.get(position));
        }
        return fragment;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        currentFragment = (Fragment) object;
    }
}
