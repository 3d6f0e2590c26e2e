/*
 * Supplies two tabs, each a LiveAppointmentFragment built through ARouter with the tab position
 * passed as the int extra type. The titles array sets both the page count and each tab's title, so
 * position 0 gets the first title and type 0.
 */
package app.me;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class LiveAppointmentPagerAdapter extends FragmentStatePagerAdapter {

    public final String[] titles = {"未开始","已开始"};

    public LiveAppointmentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return (Fragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/fragment/LiveAppointmentFragment")
                .withInt("type", position)
                .navigation();
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
