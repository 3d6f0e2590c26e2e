/*
 * Supplies the fragments of a bottom-tab ViewPager, one page per FootListBean. getItem builds each
 * page's fragment through the router, keeps the first one per position in fragmentCache and
 * records a tracking Module per position in statisticsList. instantiateItem then registers that
 * Module with ModuleRegistry under the fragment's hash code. Leaving pages are hidden rather than
 * detached and shown again when they return. getItemPosition returns POSITION_NONE, so a data
 * change makes the pager rebuild every page.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dravator.basic.dao.model.response.config.FootListBean;

import app.router.RouterHelper;
import app.tracking.Module;
import app.tracking.ModuleRegistry;
import app.util2.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FootPagerAdapter extends FragmentPagerAdapter {

    public final List<FootListBean> footList;
    public final List<Module> statisticsList;
    public final FragmentManager fragmentManager;
    /**
     * Keyed by page position; it holds the first fragment built for each position and is never
     * cleared.
     */
    public final HashMap<Integer,Fragment> fragmentCache;

    public FootPagerAdapter(@NonNull FragmentManager fragmentManager, List<FootListBean> footList) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fragmentManager;
        this.footList = footList;
        statisticsList = new ArrayList<>();
        fragmentCache = new HashMap<>();
    }

    /**
     * Returns null for a position whose fragment has not been built yet.
     */
    public Fragment getCachedFragment(int position) {
        return fragmentCache.get(position);
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        // The base class is not called, so the fragment is only hidden and stays added.
        // commitAllowingStateLoss lets this run even after the host has saved its state.
        fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    @Override
    public int getCount() {
        return footList == null ? 0 : footList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        String path;
        // Positions 0 and 4 get their own routes and every other tab uses the shared main route;
        // FOOT_INDEX tells the fragment which tab it is.
        if (position == 0) {
            path = "/main/HomeFragment";
        } else if (position == 4) {
            path = "/me/meStyleHZFragment";
        } else {
            path = "/main/MainFragment";
        }
        Fragment fragment = (Fragment) RouterHelper.getInstance().getPostcard(path)
                .withInt("FOOT_INDEX", position)
                .navigation();

        if (!fragmentCache.containsKey(position)) {
            fragmentCache.put(position, fragment);
        }

        // Tabs 1 to 3 get a fixed link code and name written into the beans of footList, which is
        // the list passed to the constructor, so the caller sees the change.
        if (position == 1) {
            footList.get(position).setOutLinkCode("MediaConvergenceXinhua-KANJIAN#/view/view-exposure?hideTopView=1");
            footList.get(position).setName("看见");
        }
        if (position == 2) {
            footList.get(position).setOutLinkCode("MediaConvergenceXinhua-ecoId/index.html?hideTopView=1");
            footList.get(position).setName("生态身份证");
        }
        if (position == 3) {
            footList.get(position).setOutLinkCode("MediaConvergenceXinhua-LIFE/index.html?hideTopView=1");
            footList.get(position).setName("生活");
        }
        
        // The entry is stored at the page's position, so index always equals position;
        // positions not yet created hold null.
        while (statisticsList.size() <= position) {
            statisticsList.add(null);
        }
        statisticsList.set(position, new Module(footList.get(position).getToolType()));
        return fragment;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The base class reuses a fragment it already finds in the manager and calls getItem only
        // otherwise. In the reuse case no Module may have been recorded, so the else branch logs
        // instead of registering.
        Fragment fragment = (Fragment)super.instantiateItem(container, position);
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();

        if (statisticsList.size() > position && statisticsList.get(position) != null) {
            ModuleRegistry.getInstance().addModule(fragment.hashCode(), statisticsList.get(position));
        } else {
            Logger.log("statistic", "instantiateItem: " + getPageTitle(position));
        }
        return fragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }



}
