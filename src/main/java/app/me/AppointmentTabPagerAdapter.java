/*
 * Builds a two-page fragment pager. Both pages are created from the same ARouter path and differ
 * only in the "type" int argument, which equals the page index. Tab titles come from the fixed
 * titles array.
 */
package app.me;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

public class AppointmentTabPagerAdapter extends FragmentStatePagerAdapter {
    public final String[] titles = {"未开始", "已开始"};

    public AppointmentTabPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A new fragment is built through ARouter on every call, so page 0 gets type 0 and page 1
        // gets type 1; the result is cast straight to Fragment.
        return (Fragment) ARouter.getInstance()
                .build("/me/fragment/LiveNewAppointmentFragment")
                .withInt("type", position)
                .navigation();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // titles holds two entries to match getCount, so positions 0 and 1 are the only valid
        // indexes.
        return titles[position];
    }

    @Override
    public int getCount() {
        return 2;
    }
}
